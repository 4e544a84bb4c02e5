/*
 * Law firm modelled as an Office, adding contact person fields, a detail-view flag and a list of
 * credit cards. JAXB field access binds the private fields themselves to XML rather than the
 * getters. newEdit and newOnDetail prepare the inherited address before an edit.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement()
public class LawFirm extends Office {

    private static final long serialVersionUID = 8870034318397221092L;
    private boolean detailView;
    private String contactFirstName;
    private String contactLastName;
    private String contactPhone;

    /**
     * Sets an empty office name, so a blank firm reports "" instead of null.
     */
    public LawFirm() {
        super();
        setOfficeName("");
    }

    public LawFirm(long id, String name) {
        super(id, name);
    }

    public LawFirm(String name) {
        super(name);
        setOfficeName(name);
    }
	
    /**
     * Field initializers run before each constructor body, so every new instance starts with an
     * empty list, whichever constructor is used.
     */
    private List<CreditCard> creditCards = new ArrayList<CreditCard>();

	public List<CreditCard> getCreditCards() {
		return creditCards;
	}
	public void setCreditCards(List<CreditCard> creditCards) {
		this.creditCards = creditCards;
	}
	
    public boolean isDetailView() {
        return detailView;
    }

    public void setDetailView(boolean defaultView) {
        detailView = defaultView;
    }

    /**
     * Always replaces the address with a new Address and discards any existing one.
     */
    public void newEdit() {
        setAddress(new Address());
    }

    /**
     * Creates an Address only when none is set, so existing address data is kept.
     */
    public void newOnDetail() {
        if (getAddress() == null)
            setAddress(new Address());
    }

    public void setContactFirstName(String contactFirstName) {
        this.contactFirstName = contactFirstName;
    }

    public String getContactFirstName() {
        return contactFirstName;
    }

    public void setContactLastName(String contactLastName) {
        this.contactLastName = contactLastName;
    }

    public String getContactLastName() {
        return contactLastName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactPhone() {
        return contactPhone;
    }

}
