/*
 * Filing subtype that adds a single private Filer field with no accessors.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class NewCaseWizard extends Filing{

    private static final long serialVersionUID = 1L;
    private Filer filerAttorney;
}
