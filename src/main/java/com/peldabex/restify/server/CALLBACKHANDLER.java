/*
 * Keeps one class-wide event bus where handlers are registered per event; register is static
 * synchronized, so it locks on the class and concurrent registrations are added one at a time.
 */
package com.peldabex.restify.server;

import com.peldabex.restifycore.event.Event;
import com.peldabex.restifycore.event.EventBus;
import com.peldabex.restifycore.event.HashMapEventBus;

public final class CALLBACKHANDLER {

    private static EventBus registry = new HashMapEventBus();

    public static final synchronized <H> void register(Event<H> EVENT, H handler) {
        registry.addHandler(EVENT, handler);
    }

}
