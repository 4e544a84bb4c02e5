/*
 * Wraps futures so that several can go to futureProcess as one argument; the list reference is
 * kept as given, so later changes to it show in getFutureResponses.
 */
package com.dalnolia.gwt.efilingcore.shared.activity;

import com.dalnolia.gwt.efilingcore.server.param.FutureResponse;

import java.util.List;

public class FutureList{
    private List<? extends FutureResponse> futureResponses;
    
    public FutureList(List<? extends FutureResponse> futureResponses) {
        this.futureResponses = futureResponses;
    }

    public List<? extends FutureResponse> getFutureResponses() {
        return futureResponses;
    }
    
}
