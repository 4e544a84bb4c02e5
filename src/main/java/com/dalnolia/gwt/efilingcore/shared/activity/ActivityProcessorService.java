/*
 * Contract for starting activities and queuing deferred work for them, each call returning a
 * FutureResponse to track it. The three futureProcess overloads accept a fresh parameter, an
 * earlier future or a group of futures, and getActivityInfo reports a run's state by processor id.
 */
package com.dalnolia.gwt.efilingcore.shared.activity;

import com.dalnolia.gwt.efilingcore.server.param.ActionParam;
import com.dalnolia.gwt.efilingcore.server.param.FutureResponse;
import com.dalnolia.gwt.efilingcore.server.param.ParamResponse;

public interface ActivityProcessorService {

    String start(Activity<? extends ParamResponse> activity, ActionParam param); 

    public FutureResponse futureProcess(String sessionKey, Activity activity, ActionParam<? extends ParamResponse> param);
    public FutureResponse futureProcess(String sessionKey, Activity activity, FutureResponse futureRespsonse);

    public FutureResponse futureProcess(String sessionKey, Activity activity, FutureList futureList);
    

    public ActivityInfo getActivityInfo(String procId);

}
