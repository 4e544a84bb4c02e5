/*
 * Judgement methods as one-letter constants, each carrying a display description from
 * getDescription.
 */
package com.dalnolia.gwt.efilingcore.shared;

public enum JudgementMethodEnum {
    T("Trial/Hearing"),
    D("Default"),
    C("Consent");
    private String description;
    JudgementMethodEnum(String desc){
        this.description = desc;
    }
    public String getDescription(){
        return description;
    }
}
