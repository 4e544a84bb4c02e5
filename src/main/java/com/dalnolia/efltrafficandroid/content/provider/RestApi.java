/*
 * Extends the async callback with access to results and query tasks.
 */
package com.dalnolia.efltrafficandroid.content.provider;

public interface RestApi<R> extends AsyncCallback<R> {

    public R getResult();
    public Runnable newQueryTask(final String f, final String parameters);

    

}
