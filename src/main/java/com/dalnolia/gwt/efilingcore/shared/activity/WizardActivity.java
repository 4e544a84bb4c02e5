/*
 * Activity that, when processed, queues a case-number validation as deferred work and returns a
 * SimpleResponse at once without waiting for it.
 */
package com.dalnolia.gwt.efilingcore.shared.activity;

import com.dalnolia.gwt.efilingcore.server.param.ActionParam;
import com.dalnolia.gwt.efilingcore.server.param.SimpleResponse;

public class WizardActivity extends BaseActivity<SimpleResponse> {
    
    public static final String NAMED= "WizardActivity";

    private static final long serialVersionUID = 1L;

    @Override
    public String named() {
        return NAMED;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public SimpleResponse processThis(String userId, ActionParam<SimpleResponse> param) {
        
        CaseNumberValidateActivity caseNumberActivity = new CaseNumberValidateActivity();
        futureProcess(userId, caseNumberActivity, param);
        
        return new SimpleResponse("");
    }

    @Override
    public void submit() {
    }

    @Override
    public ActivityItem getItem() {
        return null;
    }

}
