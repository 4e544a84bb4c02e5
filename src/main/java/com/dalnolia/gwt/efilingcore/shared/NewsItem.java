/*
 * Message subtype that keeps its news text in its own field, separate from the inherited message
 * text.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class NewsItem extends Message {

	private static final long serialVersionUID = 5631228328612312598L;
	private String newsItemMessage;

    public NewsItem() {
        super();
    }

    public String getNewsItemMessage() {
        return newsItemMessage;
    }

    public void setNewsItemMessage(String newsItemMessage) {
        this.newsItemMessage = newsItemMessage;
    }
    
    /**
     * Reports newsItemMessage, not the inherited message text. Null fields print as null, and the
     * dates use Date.toString without the trimming in getStartDateStr.
     */
    public String toString(){
    	return "applicationName:" + this.getApplicationName() +
    		   ", priority:" + this.getPriority() +
    		   ",message:" + this.getNewsItemMessage() +
    		   ", start date:" + this.getStartDate() +
    		   ", end date:" + this.getEndDate();
    }
}
