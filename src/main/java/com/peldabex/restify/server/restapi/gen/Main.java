package com.peldabex.restify.server.restapi.gen;

import com.peldabex.restify.server.Greeting2ServiceImpl;
import com.peldabex.restify.server.GreetingServiceEventlyImpl;
import com.peldabex.restify.server.GreetingServiceImpl;
import com.peldabex.restify.server.codemodel.GUICERESTFACTORY;
import com.peldabex.restify.server.webhook.WebhookServiceImpl;

import java.io.File;

/**
 * Generates REST client sources for four service implementations. All of them go into this package
 * name and the same output directory: the first argument, else the folder "C:\\temp\\restapi" (on
 * Linux one folder of that name in the working directory), created when missing.
 */
public class Main {
    public static void main(String[] args) {
        String out = args.length > 0 ? args[0] : "C:\\temp\\restapi";
        new File(out).mkdirs();
        GUICERESTFACTORY.generate(GreetingServiceImpl.class, Main.class.getPackage().getName(), out);
        
        GUICERESTFACTORY.generate(Greeting2ServiceImpl.class, Main.class.getPackage().getName(), out);
        
        GUICERESTFACTORY.generate(GreetingServiceEventlyImpl.class, Main.class.getPackage().getName(), out);
        
        GUICERESTFACTORY.generate(WebhookServiceImpl.class, Main.class.getPackage().getName(), out);

    }
}
