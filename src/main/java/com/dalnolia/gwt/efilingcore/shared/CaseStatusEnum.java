/*
 * Case status values, each with a display description that can differ from its constant name; for
 * example, CLOSE shows as "Closed".
 */
package com.dalnolia.gwt.efilingcore.shared;

public enum CaseStatusEnum {


    REAL("Real"),
    PENDING("Pending"),
    OPEN("Open"),
    CLOSE("Closed");

    private String description;

    CaseStatusEnum(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

}
