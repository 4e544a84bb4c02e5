/*
 * Serializable ordered holder of activities that hands back the stored element equal to a given
 * one.
 */
package com.dalnolia.gwt.efilingcore.shared.activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityList implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<Activity> activityList;
    
    
    public ActivityList() {
        activityList = new ArrayList<Activity>();
    }
    
    public void add(Activity activity){
        activityList.add(activity);
    }

    /**
     * Finds the element by equals; an activity that is not in the list makes indexOf return -1, so
     * this lookup throws IndexOutOfBoundsException.
     */
    public Activity get(Activity activity){
        return activityList.get(activityList.indexOf(activity));
        
    }
}
