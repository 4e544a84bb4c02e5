/*
 * Receives an activity's outcome: a typed result on success, or the thrown error on failure.
 */
package com.dalnolia.gwt.efilingcore.shared.activity;

import com.dalnolia.gwt.efilingcore.server.param.ParamResponse;

public interface ActivityCallback<T extends ParamResponse> extends Callback {
    public void onSuccess(T result);

    public void onError(Throwable caught);
}
