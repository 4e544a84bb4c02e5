/*
 * Serializable progress report over a list of jobs, comparing a weighted count of their states
 * against three steps per job.
 */
package com.dalnolia.gwt.efilingcore.shared.activity;

import java.util.ArrayList;

public class JobStatus extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private ArrayList<Job> jobs;

    public ArrayList<Job> getJobs() {
        return jobs;
    }

    public int jobSize() {
        return jobs.size();
    }

    public JobStatus() {
        jobs = new ArrayList<Job>();
    }

    /**
     * Replaces the list outright, so addJob, jobSize and the progress methods then act on the list
     * passed in.
     */
    public void setJobs(ArrayList<Job> jobs) {
        this.jobs = jobs;
    }

    // each job counts three steps towards completion
    public int totalSize() {
        int size = getJobs().size();
        int totalSize = size * 3;
        return totalSize;
    }

    public void addJob(Job job) {
        jobs.add(job);
    }

    /**
     * Weights each job by state: WAITING_TO_RUN counts 1, WAITING_TO_FINALIZE 2, FINALIZED 3, and
     * STOPPED or RETRY 0. With one FINALIZED job and one WAITING_TO_RUN job this returns 4,
     * against a totalSize of 6.
     */
    public int getProgressValue() {
        int progress = 0;
        for (Job job : jobs) {
            switch (job.state) {
            case RETRY:
                break;
            case STOPPED:
                break;
            case WAITING_TO_RUN:
                progress = ++progress;
                break;
            case WAITING_TO_FINALIZE:
                progress += 2;
                break;
            case FINALIZED:
                progress += 3;
                break;
            default:
                break;
            }
        }
        return progress;
    }

    public static enum State {
        WAITING_TO_RUN, WAITING_TO_FINALIZE, FINALIZED, STOPPED, RETRY
    };

}
