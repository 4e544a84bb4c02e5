/*
 * Empty class that declares no fields or methods of its own.
 */
package com.peldabex.restifycore.endpoint;

public class SuccessEndpoint {
}
