/*
 * Contract for a named unit of work that turns an action parameter into a typed response and
 * carries a processor id tying it to a processing run.
 */
package com.dalnolia.gwt.efilingcore.shared.activity;

import com.dalnolia.gwt.efilingcore.server.param.ActionParam;
import com.dalnolia.gwt.efilingcore.server.param.ParamResponse;

import java.io.Serializable;

public interface Activity<T extends ParamResponse> extends Serializable{
    
    public T process(String userId, ActivityCallback<T> callBack, ActionParam<T> param);
    boolean isActive();
    public String named();
    public ActivityItem getItem();
    public String getProcessorId();
    public void setProcessorId(String procId);
}
