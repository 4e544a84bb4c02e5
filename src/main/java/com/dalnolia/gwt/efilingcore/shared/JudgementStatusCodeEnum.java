/*
 * Judgement status codes, one or two letters each, mapped to display descriptions returned by
 * getDescription.
 */
package com.dalnolia.gwt.efilingcore.shared;

public enum JudgementStatusCodeEnum {
    G("Granted"),
    GS("Granted Specific"),
    S("Satisfied"),
    V("Vacated");
    private String description;
    JudgementStatusCodeEnum(String desc){
        this.description = desc;
    }
    public String getDescription(){
        return description;
    }
}
