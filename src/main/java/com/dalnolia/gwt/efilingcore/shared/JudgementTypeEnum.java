/*
 * Judgement types as one-letter constants, each with a display description from getDescription.
 */
package com.dalnolia.gwt.efilingcore.shared;

public enum JudgementTypeEnum {
    J("Judgment"),
    D("Dismissal");
    private String description;
    JudgementTypeEnum(String desc){
        this.description = desc;
    }
    public String getDescription(){
        return description;
    }
}
