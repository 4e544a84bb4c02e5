/*
 * Unchecked exception whose message is fixed default text, optionally followed by a caller detail
 * in parentheses.
 */
package com.peldabex.restifycore;

import java.io.Serializable;

public class IncompatibleRestServiceCallbackException extends RuntimeException implements Serializable {

    private static final String DEFAULT_MESSAGE = "This REST application is out of date, please make sure the REST" +
            " server implements Callback methods.";
    private static final long serialVersionUID = 1L;

    public IncompatibleRestServiceCallbackException() {
        super(DEFAULT_MESSAGE);
    }

    public IncompatibleRestServiceCallbackException(String msg) {
        super(DEFAULT_MESSAGE + " ( " + msg + " )");
    }

    /**
     * Unlike the one-argument form, msg becomes the whole message and the default text is dropped.
     */
    public IncompatibleRestServiceCallbackException(String msg, Throwable e) {
        super(msg, e);
    }
}
