/*
 * Office record extending Domain: name, address, phone, fax, email, abbreviation, a registration
 * code with an approval flag, and a member list. The two naming constructors pass the name to
 * Domain and also store it as officeName, while the no-arg constructor leaves officeName null.
 * toString and getDisplayAddress build text from the address, and the member list is changed by
 * appending.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Office extends Domain implements Serializable{
    private static final long serialVersionUID = -2542135226508995871L;
    private String officeName;
    private Address address;
    private String phone;
    private String fax;
    private String regCode;
    private boolean regApproved;
    /**
     * Starts empty, so addMember works on a new object. After setOfficeMembers(null), addMember
     * throws NullPointerException.
     */
    private List<OfficeMember> officeMembers = new ArrayList<OfficeMember>();
    private String officeEmail;
    private String officeAbbr;

    public Office(){}
    
    public Office(long id, String name){
    	super(id, name);
    	setOfficeName(name);
    }

    
    public Office(String name){
    	super(name);
    	setOfficeName(name);
    }
    
    public Address getAddress() {
        return address;
    }
    public void setAddress(Address address) {
        this.address = address;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getFax() {
        return fax;
    }
    public void setFax(String fax) {
        this.fax = fax;
    }
    public String getRegCode() {
        return regCode;
    }
    public void setRegCode(String regCode) {
        this.regCode = regCode;
    }
    public void setRegApproved(boolean regAccepted) {
        this.regApproved = regAccepted;
    }
    public boolean isRegApproved() {
        return regApproved;
    }
    
    /**
     * Joins name and address with one space; string concatenation renders a null name or address
     * as the text null.
     */
    public String toString()  {
        return getOfficeName() + " " + getAddress();
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public List<OfficeMember> getOfficeMembers() {
        return officeMembers;
    }

    public void setOfficeMembers(List<OfficeMember> officeMembers) {
        this.officeMembers = officeMembers;
    }
    /**
     * Appends to whichever list is currently held, without a duplicate check. After
     * setOfficeMembers, that is the caller's own list, so the caller sees the new member too.
     */
    public void addMember(OfficeMember officeMember){
        officeMembers.add(officeMember);
    }

    public String getOfficeEmail() {
        return officeEmail;
    }

    public void setOfficeEmail(String officeEmail) {
        this.officeEmail = officeEmail;
    }
    /**
     * Returns "" when no address is set; otherwise it returns the address's own text from
     * getAddressStr.
     */
    public String getDisplayAddress() {
        return getAddress()==null ?"":getAddress().getAddressStr();
    }

    public void setOfficeAbbr(String officeAbbr) {
        this.officeAbbr = officeAbbr;
    }

    public String getOfficeAbbr() {
        return officeAbbr;
    }
}
