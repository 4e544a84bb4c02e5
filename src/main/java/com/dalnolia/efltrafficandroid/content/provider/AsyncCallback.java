package com.dalnolia.efltrafficandroid.content.provider;

/**
 * Callback for the result of an asynchronous request.
 */
public interface AsyncCallback<T> {

    /**
     * Method called when asynchronous request was successful.
     * 
     * @param result
     *            Parsed entity returned from request.
     */
    public void onSuccess(T result);

    /**
     * Method called when asynchronous request failed.
     * 
     * @param exception
     *            Exception that caused the failure of request.
     */
    public void onFailure(Throwable exception);

}
