/*
 * Declares an empty public class with no fields or methods.
 */
package com.peldabex.restifycore;

public class TestApt {

}
