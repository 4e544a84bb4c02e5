package com.dalnolia.gwt.efilingcore.server.pipeline;

public interface Uri {

	/**
	 * Returns the Uri constructed as "[content-type]://[path]"
	 * 
	 * @return The Uri as string
	 */
	public String getUri();
	
	/**
	 * Returns just the path
	 * 
	 * @return the path as a string
	 */
	public String getPath();
	
}
