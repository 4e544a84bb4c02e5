/*
 * Holds one filing case: its court, type, case number and status, the courtView fields, and the
 * parties, docket entries and documents attached to it. Plaintiffs, defendants and any other party
 * kinds share one parties list. The plaintiff, defendant, caption and attorney views are
 * recomputed from that list on each call rather than stored.
 * _matchAndReplaceDefendantAddressWithCVDefandants copies service addresses from a second party
 * list onto defendants by matching their company name or their person name. equals and hashCode
 * rest on the Domain superclass plus courtViewId.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

public class Case extends Domain {

    private static final long serialVersionUID = 860489809437233653L;

    static Logger logger = Logger.getLogger(Case.class);

    private String courtViewCaseCode;

    private Court court;
    private String caseType;


    private String caseDescription;
    private String supportIssues;
    private String relatedCases;
    private boolean fax;
    private String faxNumber;

    private Caption caption;

    /**
     * Kept apart from parties: getPlaintiffs, getDefendants, getCaption and the attorney filters
     * read only parties, so entries here never appear in them.
     */
    private List<Party> otherParties = new ArrayList<Party>();


    /**
     * Status is kept as a plain string. CaseStatusEnum does not override toString, so the default
     * is the constant name "OPEN", and close() writes "CLOSE"; a comparison against a description
     * such as "Closed" will not match.
     */
    private String status = CaseStatusEnum.OPEN.toString();
    private CourtViewId courtViewId;
    /**
     * One list for every party kind. addParty, addPlaintiff and addDefendant all append here, and
     * the role-specific getters pick entries out by runtime type.
     */
    private List<Party> parties = new ArrayList<Party>();
    private List<DocketEntry> docketEntries = new ArrayList<DocketEntry>();
    private List<Docket> dockets = new ArrayList<Docket>();
    private CaseNumber caseNumber;

    private List<Document> documents = new ArrayList<Document>();

    private int courtViewSeq;
    /**
     * Transient, so Java serialization drops it; it is null until setCourtViewCaseIds is called
     * and null again after deserialization.
     */
    private transient List<Integer> courtViewCaseIds;

    private Filer filer;
    private Payment payment;
    private PortalUser createdBy;



    public void setCaption(Caption caption) {
        this.caption = caption;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public List<DocketEntry> getDocketEntries() {
        return docketEntries;
    }

    public void setDocketEntries(List<DocketEntry> docketEntries) {
        this.docketEntries = docketEntries;
    }

    public Court getCourt() {
        return court;
    }

    public void setCourt(Court court) {
        this.court = court;
    }

    public List<Party> getOtherParties() {
        return otherParties;
    }

    public void setOtherParties(List<Party> otherParties) {
        this.otherParties = otherParties;
    }

    public boolean isFax() {
        return fax;
    }

    public void setFax(boolean fax) {
        this.fax = fax;
    }

    public String getSupportIssues() {
        return supportIssues;
    }

    public void setSupportIssues(String supportIssues) {
        this.supportIssues = supportIssues;
    }

    public String getRelatedCases() {
        return relatedCases;
    }

    public void setRelatedCases(String relatedCases) {
        this.relatedCases = relatedCases;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public void setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
    }

    public PortalUser getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(PortalUser createdBy) {
        this.createdBy = createdBy;
    }


    /**
     * Defaults to an empty string, but as a transient field that initializer does not run on Java
     * deserialization, so a deserialized case holds null here. getCaseTypeDescription reads it
     * only when caseType is null.
     */
    public transient String caseCodeDescription = "";

    public String getCaseCodeDescription() {
        return caseCodeDescription;
    }

    public void setCaseCodeDescription(String caseCodeDescription) {
        this.caseCodeDescription = caseCodeDescription;
    }

    public Filer getFiler() {
        return filer;
    }

    public void setFiler(Filer filer) {
        this.filer = filer;
    }

    public List<Party> getParties() {
        return parties;
    }

    /**
     * Stores the caller's list itself, so later addParty calls write into that list, and changes
     * the caller makes to it show up here.
     */
    public void setParties(List<Party> parties) {
        this.parties = parties;
    }

    public CourtViewId getCourtViewId() {
        return courtViewId;
    }

    public void setCourtViewId(CourtViewId courtViewId) {
        this.courtViewId = courtViewId;
    }

    public boolean isCourtViewPopulated() {
        return false;
    }

    public String getCourtViewCaseCode() {
        return courtViewCaseCode;
    }

    public void setCourtViewCaseCode(String courtViewCaseCode) {
        this.courtViewCaseCode = courtViewCaseCode;
    }

    public int getCourtViewSeq() {
        return courtViewSeq;
    }

    public void setCourtViewSeq(int courtViewSeq) {
        this.courtViewSeq = courtViewSeq;
    }

    public List<Integer> getCourtViewCaseIds() {
        return courtViewCaseIds;
    }

    public void setCourtViewCaseIds(List<Integer> courtViewCaseIds) {
        this.courtViewCaseIds = courtViewCaseIds;
    }

    public void addParty(Party party) {
        parties.add(party);
    }

    public void setDocuments(List<Document> documents) {
        this.documents = documents;
    }

    public List<Document> getDocuments() {
        return documents;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void close() {
        setStatus(CaseStatusEnum.CLOSE.name());
    }

    public CaseNumber getCaseNumber() {
        return caseNumber;
    }

    public void setCaseNumber(CaseNumber caseNumber) {
        this.caseNumber = caseNumber;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getCaseDescription() {
        return caseDescription;
    }

    public void setCaseDescription(String caseDescription) {
        this.caseDescription = caseDescription;
    }


    public void addDocketEntry(DocketEntry docketEntry) {
        docketEntries.add(docketEntry);
    }

    /**
     * A null case number makes the case pending; isPending is defined as the exact negation, so
     * the two never disagree.
     */
    public boolean isReal() {
        return getCaseNumber() != null && !getCaseNumber().equals("");
    }

    public boolean isPending() {
        return !isReal();
    }

    /**
     * Rebuilds the text from the first plaintiff and first defendant on every call, writes it into
     * the stored caption and returns that same object, so setCaption must have been called first.
     * With plaintiffs Smith and Jones and defendant Bank the text is "et al Smith VS Bank". With
     * no plaintiffs it starts with " VS ", and with no parties at all it is empty.
     */
    public Caption getCaption() {

        String captionVal = "";
        
        List<Plaintiff> plaintiffs = getPlaintiffs();
        List<Defendant> defendants = getDefendants();

        if (plaintiffs.size() > 0) {
            Party firstPlaintiff = plaintiffs.get(0);
            if (plaintiffs.size() > 1)
                captionVal += "et al ";
            captionVal += firstPlaintiff.getName();

        }

        if (defendants.size() > 0) {
            Party firstDefendant = defendants.get(0);
            captionVal += " VS ";
            captionVal += firstDefendant.getName();
            if (defendants.size() > 1)
                captionVal += " et al";
        }

        caption.setText(captionVal);
        return caption;
    }

    /**
     * Returns a fresh read-only snapshot filtered from parties in list order; add defendants
     * through addDefendant, not through this list.
     */
    public List<Defendant> getDefendants() {
        List<Defendant> defendants = new ArrayList<Defendant>();
        for (Party party : parties) {
            if (party instanceof Defendant) {
                defendants.add((Defendant) party);
            }
        }
        return Collections.unmodifiableList(defendants);
    }

    /**
     * Copies the service addresses of matching CourtView parties onto this case's defendants.
     *
     * @param cvParties
     */
    public void _matchAndReplaceDefendantAddressWithCVDefandants(List<Party> cvParties) {
        // Each defendant is checked against every entry of cvParties; defendants with no match
        // keep their current service addresses.
        for (Party party : parties) {
            if (party instanceof Defendant) {
                matchAndMapPartyFromPartyBO(party, cvParties);
            }
        }
    }

    protected void matchAndMapPartyFromPartyBO(Party party, List<Party> cvParties) {
        // The loop does not stop at the first hit, so when several entries match, the last one's
        // service addresses are the ones left on the party.
        for (Party partyCV : cvParties) {
            if (isMatchingParty(party, partyCV)) {
                party.setServiceAddresses(partyCV.getServiceAddresses());
            }
        }

    }

    /**
     * The company path applies only when the party is a company and the other party has a company
     * name: the party's name must start with it, so "Acme Bank NA" matches "Acme Bank". Otherwise
     * first name, middle initial and last name are joined with no separator and compared ignoring
     * case, so John Q Doe and JOHN q DOE both reduce to johnqdoe.
     */
    private boolean isMatchingParty(Party party, Party cvParty) {
        boolean result = true;
        if (party.isAsCompany() && cvParty.getCompanyName() != null) {
            if (party.getCompanyName().startsWith(cvParty.getCompanyName()))
                return result;
        } else {
            final String name = party.getFirstName() + party.getMiddleInitial() + party.getLastName();
            final String nameCV = cvParty.getFirstName() + cvParty.getMiddleInitial() + cvParty.getLastName();
            if (name.equalsIgnoreCase(nameCV))
                return result;
        }
        return false;
    }

    public List<Plaintiff> getPlaintiffs() {
        List<Plaintiff> plaintiffs = new ArrayList<Plaintiff>();
        for (Party party : parties) {
            if (party instanceof Plaintiff) {
                plaintiffs.add((Plaintiff) party);
            }
        }
        return Collections.unmodifiableList(plaintiffs);
    }

    /**
     * Walks parties in order and returns a new mutable list of those the attorney represents;
     * getUnRepresentedParties returns the complement.
     */
    public List<Party> getRepresentatedParties(Attorney attorney) {
        List<Party> parties = getParties();
        List<Party> result = new ArrayList<Party>();
        for (Party party : this.parties) {
            if (party.isPartyRepresentedByAttorney(attorney)) result.add(party);

        }
        return result;

    }


    /**
     * Summarizes only the id, the number, and the party and docket entry counts; the contents of
     * those lists are not printed.
     */
    @Override
    public String toString() {
        final String s = "[CourtViewId=" + getCourtViewId() + "] [CaseNumber=" + caseNumber + " Parties(" + getParties().size() + ")  " +
                "DocketEntries(" + docketEntries.size() + ")";
        return s;
    }

    public void addPlaintiff(Plaintiff plaintiff) {
        parties.add(plaintiff);
    }

    public void addDefendant(Defendant defendant) {
        parties.add(defendant);
    }

    /**
     * With caseType "MF" and description "Mortgage Foreclosure" this gives "MF - Mortgage
     * Foreclosure"; a null caseType falls back to caseCodeDescription.
     */
    public String getCaseTypeDescription() {
        return getCaseType() == null ? caseCodeDescription : getCaseType() + " - " + getCaseDescription();
    }

    public List<Party> getUnRepresentedParties(Attorney attorney) {
        List<Party> parties = getParties();
        List<Party> result = new ArrayList<Party>();
        for (Party party : this.parties) {
            if (!party.isPartyRepresentedByAttorney(attorney)) result.add(party);

        }
        return result;

    }

    /**
     * True as soon as one party is not represented by the attorney; an empty party list gives
     * false.
     */
    public boolean isAllowFileOnAppearance(Attorney attorney) {
        List<Party> parties = getParties();
        for (Party party : parties) {
            if (!party.isPartyRepresentedByAttorney(attorney)) {
                return true;
            }
        }

        return false;

    }

    /**
     * Mixes the superclass hash with courtViewId so that it stays consistent with equals, which
     * needs both super.equals and an equal courtViewId. Two cases with null ids compare equal on
     * that field.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((courtViewId == null) ? 0 : courtViewId.hashCode());
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (!(obj instanceof Case))
            return false;
        Case other = (Case) obj;
        if (courtViewId == null) {
            if (other.courtViewId != null)
                return false;
        } else if (!courtViewId.equals(other.courtViewId))
            return false;
        return true;
    }

}
