package com.peldabex.restify.server.restapi.gen;

import com.peldabex.restify.server.Greeting2ServiceImpl;
import com.peldabex.restify.server.GreetingServiceEventlyImpl;
import com.peldabex.restify.server.GreetingServiceImpl;
import com.peldabex.restify.server.codemodel.GUICERESTFACTORY;
import com.peldabex.restify.server.webhook.WebhookServiceImpl;

/**
 * Generates REST client sources for four service implementations. All of them go into this package
 * name and the same Windows output directory.
 */
public class Main {
    public static void main(String[] args) {
        GUICERESTFACTORY.generate(GreetingServiceImpl.class, Main.class.getPackage().getName(), "C:\\temp\\restapi");
        
        GUICERESTFACTORY.generate(Greeting2ServiceImpl.class, Main.class.getPackage().getName(), "C:\\temp\\restapi");
        
        GUICERESTFACTORY.generate(GreetingServiceEventlyImpl.class, Main.class.getPackage().getName(), "C:\\temp\\restapi");
        
        GUICERESTFACTORY.generate(WebhookServiceImpl.class, Main.class.getPackage().getName(), "C:\\temp\\restapi");

    }
}
