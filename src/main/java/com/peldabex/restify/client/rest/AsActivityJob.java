/*
 * Runtime annotation with no target limit. It names a job and sets its callback style.
 */
package com.peldabex.restify.client.rest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AsActivityJob {
    /**
     * Used when no name is given.
     */
    String name() default "default-job";

    CALLBACKTYPE callbackType() default CALLBACKTYPE.DIRECT;
}
