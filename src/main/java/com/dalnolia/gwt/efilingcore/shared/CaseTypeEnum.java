/*
 * Case type codes, each paired with a display description.
 */
package com.dalnolia.gwt.efilingcore.shared;

public enum CaseTypeEnum {


    MF("Mortgage Foreclosure"),
    CT("Civil Tort"),
    PL("Plenary"),
    CC("Civil Collections"),
    MI("Misc.");

    private String description;

    private CaseTypeEnum(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Looks up by description rather than constant name, and case-sensitively: "Civil Tort" gives
     * CT, while "CT" or null gives null.
     */
    public static CaseTypeEnum parseCaseType(String caseType) {
        for (CaseTypeEnum cte : CaseTypeEnum.values())
            if (cte.description.equals(caseType)) return cte;
        return null;
    }

}
