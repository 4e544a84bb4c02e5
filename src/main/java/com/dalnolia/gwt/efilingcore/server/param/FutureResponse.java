package com.dalnolia.gwt.efilingcore.server.param;

/**
 * Holds the information needed to retrieve the correct future.
 */
public class FutureResponse extends BaseResponse {
	
	/**
	 * Used to lookup the future from a processor
	 */
	private String key;
	/**
	 * Used to lookup the future from a processor
	 */
	private String processorId;
	/**
	 * Raw content only. key and processorId are set separately and are never parsed from it.
	 */
	private String content;
	
	public FutureResponse() {
	}

	public FutureResponse(String content) {
		this.content = content;
	}

	@Override
	public String getContent() {
		return content;
	}

	public String getProcessorId() {
		return processorId;
	}

	public void setProcessorId(String processorId) {
		this.processorId = processorId;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
	
	
	

}
