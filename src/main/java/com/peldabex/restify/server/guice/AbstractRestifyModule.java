/*
 * Plain Guice module, not tied to servlets, that binds the same qualified HTTP serialization
 * writer and reader and then runs an empty registerResource hook for subclasses. configure is
 * final, so serialization is always bound before any resource binding a subclass adds.
 */
package com.peldabex.restify.server.guice;

import com.peldabex.restify.server.codemodel.HttpSerializationReader;
import com.peldabex.restify.server.codemodel.HttpSerializationWriter;
import com.peldabex.restifycore.HttpRequestSerializationWriter;
import com.peldabex.restifycore.HttpSerializationStreamReader;
import com.peldabex.restifycore.SerializationReader;
import com.peldabex.restifycore.SerializationWriter;
import com.google.inject.AbstractModule;

public abstract class AbstractRestifyModule extends AbstractModule {

    @Override 
    protected final void configure() {
        this.registerSerialization();
        this.registerResource();
    }

    protected void registerSerialization() {
        bind(SerializationWriter.class).
            annotatedWith(HttpSerializationWriter.class).to(HttpRequestSerializationWriter.class);
            
        bind(SerializationReader.class).
            annotatedWith(HttpSerializationReader.class).to(HttpSerializationStreamReader.class);

    }

    /**
     * Empty by default; subclasses add their own bindings here.
     */
    protected void registerResource() {

    }
}
