/*
 * Endpoint subclass that adds no members, inheriting all state and behaviour.
 */
package com.peldabex.restifycore.endpoint;

public class StatusEndpoint extends Endpoint {

}
