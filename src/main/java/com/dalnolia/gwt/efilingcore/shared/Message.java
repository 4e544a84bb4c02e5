/*
 * Bean for a dated message with type, text, priority, application name, a start and end date, and
 * a detail-view flag. The last dot-separated part of the type string decides which of the three
 * is-checks is true. The date-string getters return "" for an unset date and otherwise drop any
 * trailing fraction. newEdit always resets the text to empty, while newOnDetail only fills a null
 * text.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.Date;

public class Message extends Domain {
    private String messageType;
    private String message;
    private Date startDate;
    private Date endDate;
    private String messageClass;
    private boolean detailView;
    private int priority;
    private String applicationName;

    public Message() {
        super();
    }

    public Message(String text) {
        this.message = text;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void newEdit() {
        setMessage(new String());
    }

    public void newOnDetail() {
        if (getMessage() == null)
            setMessage(new String());
    }

    public void setDetailView(boolean defaultView) {
        detailView = defaultView;
    }

    public boolean isDetailView() {
        return detailView;
    }

    public void setMessageClass(String messageClass) {
        this.messageClass = messageClass;
    }

    public String getMessageClass() {
        return messageClass;
    }

    /**
     * Cuts from the last dot onward when that dot is past index 0, so "10:15:00.0" becomes
     * "10:15:00". Text with no dot, or with its only dot at index 0, is returned unchanged.
     */
    private String formatDateTime(String dt) {
        return dt.lastIndexOf(".") > 0 ? dt.substring(0, dt.lastIndexOf(".")) : dt;
    }

    public String getStartDateStr() {
        return getStartDate() == null ? "" : formatDateTime(getStartDate().toString());
    }

    public String getEndDateStr() {
        return getEndDate() == null ? "" : formatDateTime(getEndDate().toString());
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    /**
     * Returns the part after the last dot, so "a.b.HelpItem" gives "HelpItem". With no dot,
     * lastIndexOf gives -1 and the whole string comes back. messageType must be non-null here and
     * in the three checks below.
     */
    public String getMessageTypeStr(){
    	String s = getMessageType();
    	return s.substring(s.lastIndexOf(".") + 1, s.length());
    }
    
    public boolean isNewsItem(){
    	return getMessageTypeStr().equals("NewsItem");
    }
    
    public boolean isHelpItem(){
    	return getMessageTypeStr().equals("HelpItem");
    }
    
    public boolean isErrorMessage(){
    	return getMessageTypeStr().equals("ErrorMessage");
    }
}
