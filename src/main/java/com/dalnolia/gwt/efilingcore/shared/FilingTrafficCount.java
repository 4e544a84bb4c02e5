/*
 * Holds eight TrafficCount values, one for each category named by the fields: new cases, new
 * filings, court filings, clerk filings, clerk print-capture filings, clerk-processed new cases,
 * clerk-processed new filings and admin. Each value is a plain mutable reference that stays null
 * until its setter runs. The class does no counting, totalling or checking of its own.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class FilingTrafficCount {
    /**
     * These fields are package-private, so classes in this package can read or assign them
     * directly without the getters and setters; either route reaches the same value.
     */
    TrafficCount newCase;
    TrafficCount newFiling;
    TrafficCount courtFiling;
    TrafficCount clerkFiling;
    TrafficCount clerkPrintCaptureFiling;
    TrafficCount clerkProcessNewCase;
    TrafficCount clerkProcessNewFiling;
    TrafficCount admin;

    
    public TrafficCount getNewCase() {
        return newCase;
    }

    public void setNewCase(TrafficCount newCase) {
        this.newCase = newCase;
    }

    public TrafficCount getNewFiling() {
        return newFiling;
    }

    public void setNewFiling(TrafficCount newFiling) {
        this.newFiling = newFiling;
    }

    public TrafficCount getCourtFiling() {
        return courtFiling;
    }

    public void setCourtFiling(TrafficCount courtFiling) {
        this.courtFiling = courtFiling;
    }

    public TrafficCount getClerkFiling() {
        return clerkFiling;
    }

    public void setClerkFiling(TrafficCount clerkFiling) {
        this.clerkFiling = clerkFiling;
    }

    public TrafficCount getClerkPrintCaptureFiling() {
        return clerkPrintCaptureFiling;
    }

    public void setClerkPrintCaptureFiling(TrafficCount clerkPrintCaptureFiling) {
        this.clerkPrintCaptureFiling = clerkPrintCaptureFiling;
    }

    public TrafficCount getClerkProcessNewCase() {
        return clerkProcessNewCase;
    }

    public void setClerkProcessNewCase(TrafficCount clerkProcessNewCase) {
        this.clerkProcessNewCase = clerkProcessNewCase;
    }

    public TrafficCount getClerkProcessNewFiling() {
        return clerkProcessNewFiling;
    }

    public void setClerkProcessNewFiling(TrafficCount clerkProcessNewFiling) {
        this.clerkProcessNewFiling = clerkProcessNewFiling;
    }

    public TrafficCount getAdmin() {
        return admin;
    }

    public void setAdmin(TrafficCount admin) {
        this.admin = admin;
    }

    
}
