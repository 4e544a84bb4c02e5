/*
 * Activity that answers at once with an ImmediateResponse instead of queuing work; WizardActivity
 * creates it and hands it to the processor service.
 */
package com.dalnolia.gwt.efilingcore.shared.activity;

import com.dalnolia.gwt.efilingcore.server.param.ActionParam;
import com.dalnolia.gwt.efilingcore.server.param.ImmediateResponse;

public class CaseNumberValidateActivity extends BaseActivity<ImmediateResponse> {
    
    public static final String NAMED= "CaseNumberValidateActivity";
    private static final long serialVersionUID = 1L;


    @Override
    public String named() {
        return NAMED;
    }

    @Override
    public ActivityItem getItem() {
        return null;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public ImmediateResponse processThis(String userId, ActionParam<ImmediateResponse> param) {
        return immediate(userId, param);
    }

}
