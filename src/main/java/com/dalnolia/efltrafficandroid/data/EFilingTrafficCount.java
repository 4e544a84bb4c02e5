/*
 * Holds success and failure counts of filings per filing category, together with the session they
 * were fetched under. Each entry is a FilingCount pairing a category name with a Count; entries
 * stay in a list in the order added, and the addXCount methods append and return this so calls can
 * be chained. The getXCount methods look entries up by name, while getItem reads by position. All
 * three classes implement Serializable, so an instance can go through Java serialization as a
 * whole.
 */
package com.dalnolia.efltrafficandroid.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EFilingTrafficCount implements Serializable {

    private static final long serialVersionUID = -8048708748411060118L;

    public static final String NEW_CASE = "New Case";
    public static final String NEW_FILING = "New Filing";
    public static final String CLERK_NEW_FILING = "Clerk New Filing";
    public static final String CLERK_PRINTCAPTURE = "Clerk PrintCapture";
    public static final String COURT_NEW_FILING = "Court New Filing";

    /**
     * Duplicates are allowed: adding the same category twice keeps both entries, and a lookup by
     * name returns the earlier one.
     */
    private List<FilingCount> filingCountList = new ArrayList<FilingCount>();
    private SessionInfo session;

    public EFilingTrafficCount() {
    }

    public EFilingTrafficCount(SessionInfo session) {
        this.session = session;
    }

    /**
     * Appends in argument order; a null item is stored as given and makes a later name lookup
     * throw NullPointerException when the loop reaches it.
     */
    public void add(FilingCount... filingCounts) {
        for (FilingCount item : filingCounts) {
            filingCountList.add(item);
        }
    }

    /**
     * Example: addNewCaseCount(5, 2).addNewFilingCount(1, 0) leaves two entries, New Case 5/2
     * followed by New Filing 1/0.
     */
    public EFilingTrafficCount addNewCaseCount(int success, int failure) {

        this.filingCountList.add(new FilingCount(NEW_CASE, new Count(success, failure)));
        return this;
    }
    
    public EFilingTrafficCount addNewFilingCount(int success, int failure) {

        this.filingCountList.add(new FilingCount(NEW_FILING, new Count(success, failure)));
        return this;
    }
    
    public EFilingTrafficCount addClerkNewFilingCount(int success, int failure) {

        this.filingCountList.add(new FilingCount(CLERK_NEW_FILING, new Count(success, failure)));
        return this;
    }

    public EFilingTrafficCount addClerkPrintCaptureCount(int success, int failure) {

        this.filingCountList.add(new FilingCount(CLERK_PRINTCAPTURE, new Count(success, failure)));
        return this;
    }
    
    public EFilingTrafficCount addCourtNewFilingCount(int success, int failure) {

        this.filingCountList.add(new FilingCount(COURT_NEW_FILING, new Count(success, failure)));
        return this;
    }
    
    public FilingCount getNewCaseCount() {
        return getFilingCount(NEW_CASE);
    }

    public FilingCount getNewFilingCount() {
        return getFilingCount(NEW_FILING);
    }
    
    public FilingCount getClerkNewFilingCount() {
        return getFilingCount(CLERK_NEW_FILING);
    }

    public FilingCount getClerkPrintCaptureCount() {
        return getFilingCount(CLERK_PRINTCAPTURE);
    }

    public FilingCount getCourtNewFilingCount() {
        return getFilingCount(COURT_NEW_FILING);
    }
    
    /**
     * The index is the insertion position; an index outside the list throws
     * IndexOutOfBoundsException from the list.
     */
    public FilingCount getItem(int indx) {
        return filingCountList.get(indx);
    }

    /**
     * Compares names ignoring case and returns the first match. With no match it returns a fresh
     * FilingCount with an empty name and counts 0/0 that is not added to the list, so changes made
     * to it are not kept.
     */
    FilingCount getFilingCount(String name) {

        FilingCount filingCount = new FilingCount();
        for (FilingCount fc : this.filingCountList) {
            if (fc.getName().equalsIgnoreCase(name)) {
                return fc;
            }
        }

        return filingCount;
    }

    public static class Count implements Serializable {
        private int successful;
        private int failed;

        /**
         * Leaves both counts at 0.
         */
        public Count() {

        }

        public Count(int successful, int failed) {
            this.successful = successful;
            this.failed = failed;
        }

        /**
         * @return the successful
         */
        public int getSuccess() {
            return successful;
        }

        /**
         * @param successful
         *            the successful to set
         */
        public void setSuccess(int successful) {
            this.successful = successful;
        }

        /**
         * @return the failed
         */
        public int getFailure() {
            return failed;
        }

        /**
         * @param failed
         *            the failed to set
         */
        public void setFailure(int failed) {
            this.failed = failed;
        }

        @Override
        public String toString() {
            // Renders as success/failure, e.g. 5/2.
            return this.successful + "/" + this.failed;
        }
    }

    public static class FilingCount implements Serializable {
        private String name;
        private Count count;

        /**
         * This empty entry with 0/0 counts is what getFilingCount returns when a name is not
         * found.
         */
        public FilingCount() {
            this.name = "";
            this.count = new Count();
        }

        public FilingCount(String name, Count count) {
            this.name = name;
            this.count = count;
        }

        /**
         * @return the name
         */
        public String getName() {
            return name;
        }

        /**
         * @param name
         *            the name to set
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * @return the count
         */
        public Count getCount() {
            return count;
        }

        /**
         * @param count
         *            the count to set
         */
        public void setCount(Count count) {
            this.count = count;
        }

        @Override
        public String toString() {
            // Uses Count.toString, e.g. "New Case: 5/2".
            return this.getName() + ": " + this.getCount();
        }
    }

    /**
     * @return the session
     */
    public SessionInfo getSession() {
        return session;
    }

    /**
     * @param session
     *            the session to set
     */
    public void setSession(SessionInfo session) {
        this.session = session;
    }

}
