/*
 * Record of a queued job, tied to a case number, a user, a filing and a queued event, with a text
 * status. It has only getters and setters, and nothing validates values or enforces an order of
 * calls.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class JobInfo extends Domain {
    /**
     * Status values this class defines; setStatus still accepts any string, these two or null.
     */
    public static final String STATUS_PROCESSED = "PROCESSED";
    public static final String STATUS_PROCESSING = "PROCESSING";

    private static final long serialVersionUID = -8960060719619257552L;
    private String jobId;
    private String caseNumber;
    private String status;
    /**
     * These primitive ids are 0 when never set, so a stored 0 cannot be told apart from an unset
     * id.
     */
    private long userId;
    private long filingId;
    private long queuedEventId;

    public JobInfo() {
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public void setFilingId(long filingId) {
        this.filingId = filingId;
    }

    public long getFilingId() {
        return filingId;
    }

    public void setQueuedEventId(long queuedEventId) {
        this.queuedEventId = queuedEventId;
    }

    public long getQueuedEventId() {
        return queuedEventId;
    }


}
