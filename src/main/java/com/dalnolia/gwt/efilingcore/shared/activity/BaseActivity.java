/*
 * Base for activities. process runs the subclass's processThis and routes any exception to the
 * callback, while the futureProcess helpers forward deferred work to the injected
 * ActivityProcessorService. Subclasses supply named and processThis, and call the helpers from
 * processThis to queue child activities. This activity's processor id is handed down to children
 * passed with an earlier future, so they join the same run.
 */
package com.dalnolia.gwt.efilingcore.shared.activity;

import com.dalnolia.gwt.efilingcore.server.param.ActionParam;
import com.dalnolia.gwt.efilingcore.server.param.FutureResponse;
import com.dalnolia.gwt.efilingcore.server.param.ImmediateResponse;
import com.dalnolia.gwt.efilingcore.server.param.ParamResponse;
import com.google.inject.Inject;

import java.util.List;

public abstract class BaseActivity<T extends ParamResponse> implements Activity<T> {
    
    public static final String NAMED = "";
    /**
     * Injected by Guice, and it must be injected before any futureProcess helper runs, because
     * every helper calls through it.
     */
    @Inject private ActivityProcessorService futureProcessor;
    
    private static final long serialVersionUID = 1L;

    private String processorId;
    
    public abstract T processThis(String userId, ActionParam<T> param);

    @Override
    public final T process(String userId, ActivityCallback<T> callBack, ActionParam<T> param) {
        T paramResponse=null;
        
        try {
            paramResponse = processThis(userId, param);
        } catch (Exception ex) {
            callBack.onError(ex);
        }
        return paramResponse;
    }

    @Override
    public abstract String named();

    @Override
    public ActivityItem getItem() {
        return null;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    protected static FutureList futureList(List<? extends FutureResponse> futureResponses){
        FutureList futureList = new FutureList(futureResponses);
        return futureList;
    }
    
    public void submit(){};

    /**
     * Returns null here, so a subclass that delegates to it gets an immediate response only if it
     * overrides this.
     */
    protected ImmediateResponse immediate(String userId, ActionParam<T> param){
        return null;
    };
    
    /**
     * Unlike the FutureResponse overload, this one passes the activity on without giving it a
     * processor id.
     */
    protected FutureResponse futureProcess(String sessionKey, Activity activity, ActionParam<T> param) {
        FutureResponse futureRespsonse = futureProcessor.futureProcess(sessionKey, activity, param);
        return futureRespsonse;
    }

    protected FutureResponse futureProcess(String sessionKey, Activity activity, FutureList futureList) {
        FutureResponse futureRespsonse = futureProcessor.futureProcess(sessionKey, activity, futureList);
        return futureRespsonse;
    }

    protected FutureResponse futureProcess(String sessionKey, Activity activity, FutureResponse futureRespsonse) {
        // a child activity without its own id inherits this activity's processor id
        String procId = activity.getProcessorId();
        if (procId == null) {
            activity.setProcessorId(getProcessorId());
        }
        FutureResponse futureRespsonse1 = futureProcessor.futureProcess(sessionKey, activity, futureRespsonse);
        return futureRespsonse1;
    }

    @Override
    public String getProcessorId() {
        return processorId;
    }

    @Override
    public void setProcessorId(String procId) {
        this.processorId = procId;
    }
    
}
