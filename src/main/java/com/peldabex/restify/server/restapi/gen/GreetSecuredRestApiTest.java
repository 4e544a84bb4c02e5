/*
 * Lets Guice build the client, taking its host URL from the binding named "test.host".
 */
package com.peldabex.restify.server.restapi.gen;

import com.google.inject.Inject;
import com.google.inject.name.Named;

public class GreetSecuredRestApiTest extends GreetSecuredRestApi {

    @Inject
    public GreetSecuredRestApiTest(@Named("test.host") String hostUrl) {
        super(hostUrl);
    }
}
