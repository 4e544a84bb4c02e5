package com.dalnolia.gwt.efilingcore.server.pipeline;

/**
 * Methods for Job execution
 * 
 * @param <T>
 */
public abstract class Job0<T> extends Job<T> {

    private static final long serialVersionUID = 951850681860721384L;
    
    /**
     * PipelineDelegate finds this reflectively as a public method named run.
     */
    public abstract Value<T> run();

}
