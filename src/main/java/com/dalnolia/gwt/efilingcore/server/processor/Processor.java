package com.dalnolia.gwt.efilingcore.server.processor;

import java.io.Serializable;

/**
 * Base interface for Processor, all other other interface should be extend this Marker. 
 * @see TextProcessor, ObjectProcessor, ObjectProcessor2
 */
public interface Processor extends Serializable{
}
