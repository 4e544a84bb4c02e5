/*
 * Serializable status record for an activity run, returned by processor id from
 * ActivityProcessorService; a new one starts in START.
 */
package com.dalnolia.gwt.efilingcore.shared.activity;

import java.io.Serializable;

public class ActivityInfo implements Serializable{

    private static final long serialVersionUID = 1L;
    private State state;

    public ActivityInfo() {
        this.state = State.START;
    }
    
    
    public State getActivityState() {
        return state;
    }
    
    public static enum State{
        START,
        COMPLETED_SUCCESS,
        ERROR
    }
}
