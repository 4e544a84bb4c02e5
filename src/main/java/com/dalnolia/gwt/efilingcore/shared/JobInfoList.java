/*
 * Domain wrapper that carries an ArrayList of JobInfo as one object.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;

public class JobInfoList extends Domain {
    private static final long serialVersionUID = 8634986960933241721L;

    /**
     * Starts empty; the constructor and the setter both store the caller's list itself, so later
     * changes by either side are shared.
     */
    private ArrayList<JobInfo> jobInfoList = new ArrayList<JobInfo>();

    public JobInfoList() {
    }
    public JobInfoList(ArrayList<JobInfo> jobInfoList){
        this.jobInfoList = jobInfoList;
    }
    public ArrayList<JobInfo> getJobInfoList() {
        return jobInfoList;
    }

    public void setJobInfoList(ArrayList<JobInfo> jobInfoList) {
        this.jobInfoList = jobInfoList;
    }


}
