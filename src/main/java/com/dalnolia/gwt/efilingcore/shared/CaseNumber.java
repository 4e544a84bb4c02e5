/*
 * Parses a four-part, dash-separated case number such as "45D04-1001-MF-00504" into its segments.
 * It then rebuilds the stored string with an upper-cased type and a sequence padded to at least
 * five digits. Getters expose each segment, and a second string form drops the sequence's leading
 * zeros.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class CaseNumber
        
        extends Domain {

    private static final long serialVersionUID = -5611215863837202853L;

    private String courtAbbr;
    private String caseType;
    private String seqNumber;
    private String firstSegement;
    private String yearMoth;
    private String seqNumberNoFrontZeros;

    /**
     * Leaves caseNumber empty and every segment null, so isEmpty is true and the segment getters
     * return null.
     */
    protected CaseNumber() {
    }

    public CaseNumber(String caseNumber) {
        setCaseNumber(caseNumber);
    }

    public static CaseNumber valueOf(String caseNumber) {
        return new CaseNumber(caseNumber);
    }

    protected String caseNumber = "";

    public String getCaseNumber() {
        return caseNumber;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;

        // The input must be non-null, have at least four segments and a first segment of five or
        // more characters, and its fourth segment must parse as an int; otherwise split, substring
        // or parseInt throws.
        String[] segments = caseNumber.split("-");

		/* 45D04-1001-MF-00504 */

        firstSegement = segments[0];
        // characters 2-5 of the first segment hold the court abbreviation
        courtAbbr = segments[0].substring(2, 5);


        yearMoth = segments[1];
        caseType = segments[2];


        caseType = caseType.toUpperCase();
        seqNumber = segments[3];


        // parseInt drops leading zeros, so "00504" becomes "504".
        seqNumberNoFrontZeros = "" + Integer.parseInt(seqNumber);


        // pad the sequence to five digits
        while (seqNumber.length() < 5) {
            seqNumber = "0" + seqNumber;
        }

        // Rebuilt from the parts, so "45D05-1201-ct-1" is stored as "45D05-1201-CT-00001".
        this.caseNumber = firstSegement + "-" + yearMoth + "-" + caseType + "-" +
                seqNumber;

    }


    public String toString() {
        return getCaseNumber();
    }

    public boolean isEmpty() {
        return getCaseNumber() == null || getCaseNumber().equals("");
    }

    public String getCourtAbbr() {
        return courtAbbr;
    }

    public String getCaseType() {
        return caseType;
    }

    public String getSeqNumber() {
        return seqNumber;
    }

    public String getYearMonth() {
        return yearMoth;
    }

    /**
     * e.g. 45D04
     */
    public String getFirstSegement() {
        return firstSegement;
    }

    /**
     * The sequence number without leading zeros.
     */
    public String getSeqNumberNoFrontZeros() {
        return seqNumberNoFrontZeros;
    }

    /**
     * The case number with the leading zeros stripped from the sequence.
     */
    public String toCaseNumberSeqNumberNoFrontZero() {
        return firstSegement + "-" + yearMoth + "-" + caseType + "-" +
                seqNumberNoFrontZeros;
    }

    /**
     * Prints sample parses; the second prints the one-digit sequence padded to "00001".
     */
    public static void main(String[] args) {
        CaseNumber caseNumber = CaseNumber.valueOf("45D04-1001-MF-00504");
        System.out.println("casen court " + caseNumber.getCourtAbbr());

        CaseNumber cn = CaseNumber.valueOf("45D05-1201-CT-1");

        System.out.println("Full CaseNumber is " + cn.getCaseNumber());

    }

}
