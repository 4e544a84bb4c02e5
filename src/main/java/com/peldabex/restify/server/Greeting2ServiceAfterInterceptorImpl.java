/*
 * Adds after-call hooks to Greeting2ServiceInterceptor: each hook receives the call's arguments
 * plus its result and logs the result to standard output, while the before-call methods are
 * inherited unchanged.
 */
package com.peldabex.restify.server;

import com.peldabex.restify.client.Comment;
import com.peldabex.restify.client.Greeting2ServiceAfterInterceptor;

public class Greeting2ServiceAfterInterceptorImpl extends Greeting2ServiceInterceptor 
            implements Greeting2ServiceAfterInterceptor{

    public Greeting2ServiceAfterInterceptorImpl() {

    }

    

   

    /**
     * Overload with an extra result argument; only the result is printed, not the input.
     */
    @Override
    public void greetServer(String input, String result) throws IllegalArgumentException {
        System.out.println("*************** INTERCEPTED  AFTER **************");
        System.out.println("AFTER AFTER AFTER");
        System.out.println("AFTERInterceptor for greetServer Result: " + result);
        

    }



    /**
     * Does nothing with either argument, so a register call passes through without output.
     */
    @Override
    public void register(String name, String registeredName) {

    }



    @Override
    public void addComment(int id, Comment comment, Comment resultComment) {
        System.out.println("*************** INTERCEPTED  AFTER **************");
        System.out.println("AFTER AFTER AFTER");
        System.out.println("AFTERInterceptor for addComment Result: " + resultComment);
        
        
    }

    
}
