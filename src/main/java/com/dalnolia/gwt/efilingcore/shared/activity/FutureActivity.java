/*
 * Base for activities whose result is a FutureResponse, meaning deferred work; subclasses still
 * supply named and processThis.
 */
package com.dalnolia.gwt.efilingcore.shared.activity;

import com.dalnolia.gwt.efilingcore.server.param.FutureResponse;

public abstract class FutureActivity extends BaseActivity<FutureResponse> {

    private static final long serialVersionUID = 1L;

    
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public ActivityItem getItem() {
        return null;
    }

}
