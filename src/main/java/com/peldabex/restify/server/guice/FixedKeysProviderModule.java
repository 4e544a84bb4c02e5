/*
 * Guice module that binds KeysProvider to FixedKeysProvider, so any injected KeysProvider gets
 * that implementation.
 */
package com.peldabex.restify.server.guice;

import com.peldabex.restify.server.guice.credential.FixedKeysProvider;
import com.peldabex.restifycore.credential.KeysProvider;
import com.google.inject.AbstractModule;

public class FixedKeysProviderModule extends AbstractModule{

    @Override
    protected void configure() {
        bind(KeysProvider.class).to(FixedKeysProvider.class);       
    }
}
