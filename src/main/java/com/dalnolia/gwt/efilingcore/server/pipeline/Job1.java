package com.dalnolia.gwt.efilingcore.server.pipeline;

/**
 * Methods for Job execution
 *
 * @param <T>
 * @param <T1>
 */
public abstract class Job1<T, T1> extends Job<T> {

    private static final long serialVersionUID = 342465312208943814L;
    
    /**
     * PipelineDelegate finds this reflectively as a public method named run.
     */
    public abstract Value<T> run(T1 arg1);

}
