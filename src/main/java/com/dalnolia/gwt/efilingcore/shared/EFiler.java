/*
 * Serializable types that report through isEFiler whether they act as an e-filer.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

public interface EFiler extends Serializable{
	boolean isEFiler();
}
