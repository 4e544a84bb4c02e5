/*
 * Abstract Event subtype that adds no members; subclasses still implement dispatch and getType.
 */
package com.peldabex.restifycore.event;

public abstract class WebEvent<H> extends Event<H> {

}
