/*
 * Empty class whose only content is a @RestApi annotation named test.
 */
package com.peldabex.restify.client;

import com.peldabex.restify.client.rest.RestApi;

@RestApi(name = "test")
public class TestApt {

}
