/*
 * Defines the value objects passed as PdfInfo varargs to the generators and stamps. Consumers pick
 * items out of the mixed array by instanceof checks and casts, so each kind of value is its own
 * class even where the fields are the same. StringValuedInfo holds one string, and
 * NameIdValuedInfo adds an id and formats as "name (id)". StringValueListInfo collects
 * StringValuedInfo items. Its list subclasses offer String... constructors that wrap each name in
 * the matching single-value type. List getters return the backing lists, so adding to a returned
 * list changes the holder.
 */
package com.dalnolia.gwt.efilingcore.server.pdf;

import com.dalnolia.gwt.efilingcore.shared.CaseNumber;
import com.dalnolia.gwt.efilingcore.shared.Filer;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no methods; it serves only as the common type of the stamp info varargs.
 */
public interface PdfInfo {

  /**
   * Keeps the case number as a string; the CaseNumber constructor extracts it, and toCaseNumber
   * rebuilds an object through CaseNumber.valueOf.
   */
  public static final class CaseNumberInfo implements PdfInfo {
    private String caseNumber;

    public CaseNumberInfo(String caseNumber) {
      this.caseNumber = caseNumber;
    }

    public CaseNumberInfo(CaseNumber caseNumber) {
      this.caseNumber = caseNumber.getCaseNumber();
    }

    public String getCaseNumber() {
      return caseNumber;
    }

    public CaseNumber toCaseNumber() {
      return CaseNumber.valueOf(caseNumber);
    }

  }

  public static final class EServiceFilingRepListPdfInfo implements PdfInfo {
    /**
     * Returned directly by getEServiceFilingRepList, so callers see and can change this list.
     */
    private List<EServiceFilingRepPdfInfo> list = new ArrayList<EServiceFilingRepPdfInfo>();

    public void add(EServiceFilingRepPdfInfo eserviceRepInfo) {
      list.add(eserviceRepInfo);
    }

    public List<EServiceFilingRepPdfInfo> getEServiceFilingRepList() {
      return list;
    }

  }

  // **************************************************
  // Stamp values
  // **************************************************
  public static abstract class StringValuedInfo implements PdfInfo {
    private String value;

    public StringValuedInfo(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

  }

  public static abstract class StringValueListInfo implements PdfInfo {
    private List<StringValuedInfo> stringValues = new ArrayList<StringValuedInfo>();

    public StringValueListInfo() {
    }

    /**
     * Adds the given items in argument order, so the list order matches the call order.
     */
    public StringValueListInfo(StringValuedInfo... stringValues) {
      for (StringValuedInfo stringValue : stringValues) {
        add(stringValue);
      }
    }

    public void add(StringValuedInfo stringValue) {
      stringValues.add(stringValue);
    }

    /**
     * Follows ArrayList.get, so an index outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    public StringValuedInfo getValue(int index) {
      return stringValues.get(index);
    }

    public List<StringValuedInfo> getStringValuedList() {
      return stringValues;
    }

  }

  /**
   * The name is stored as the inherited string value, so getValue() returns the name and getId()
   * the separate id.
   */
  public static abstract class NameIdValuedInfo extends StringValuedInfo {
    private String id;

    public NameIdValuedInfo(String name, String id) {
      super(name);
      this.id = id;
    }

    public String getId() {
      return id;
    }

    @Override
    public String toString() {
      // E.g. name "A. Lawyer" and id "1234" give "A. Lawyer (1234)", the form shown in the
      // notice's e-service rows.
      return getValue() + " (" + getId() + ")";
    }

  }

  public static final class PartyPdfInfo extends StringValuedInfo {
    public PartyPdfInfo(String value) {
      super(value);
    }

  }

  public static final class AttorneyPdfInfo extends NameIdValuedInfo {

    public AttorneyPdfInfo(String name, String id) {
      super(name, id);
    }

  }

  public static final class DocumentPdfInfo extends StringValuedInfo {

    public DocumentPdfInfo(String value) {
      super(value);
    }

  }

  public static final class PlaintiffPdfInfo extends StringValuedInfo {
    public PlaintiffPdfInfo(String value) {
      super(value);
    }
  }

  public static final class DefendantPdfInfo extends StringValuedInfo {
    public DefendantPdfInfo(String value) {
      super(value);
    }

  }

  /**
   * It has the same content as CourtTypeInfo but is a separate class, so the two court types can
   * be told apart by type in one info array.
   */
  public static final class CourtTypeInfo2 extends StringValuedInfo {
    public CourtTypeInfo2(String value) {
      super(value);
    }
  }

  public static final class CourtTypeInfo extends StringValuedInfo {
    public CourtTypeInfo(String value) {
      super(value);
    }
  }

  public static final class FilerInfo implements PdfInfo {

    private Filer filer;

    public FilerInfo(Filer filer) {
      this.filer = filer;
    }

    public Filer getFiler() {
      return filer;
    }

  }

  /**
   * A separate class from FilerInfo, so PdfStamp.getFiler and getFiler2 can each find their own
   * filer in the same array.
   */
  public static final class FilerInfo2 implements PdfInfo {

    private Filer filer;

    public FilerInfo2(Filer filer) {
      this.filer = filer;
    }

    public Filer getFiler() {
      return filer;
    }

  }

  /**
   * Pairs an attorney with the party they serve; the notice prints the attorney's "name (id)" form
   * next to the party value.
   */
  public static final class EServiceFilingRepPdfInfo implements PdfInfo {

    private AttorneyPdfInfo attorney;
    private StringValuedInfo party;

    public EServiceFilingRepPdfInfo(AttorneyPdfInfo attorney, StringValuedInfo party) {
      this.attorney = attorney;
      this.party = party;
    }

    public AttorneyPdfInfo getAttorney() {
      return attorney;
    }

    public StringValuedInfo getParty() {
      return party;
    }
  }

  public static abstract class PartyListPdfInfo extends StringValueListInfo {
    public PartyListPdfInfo() {
      super();
    }

    /**
     * Takes a plain array rather than varargs; subclasses pass their varargs arrays straight
     * through.
     */
    public PartyListPdfInfo(StringValuedInfo[] stringValues) {
      super(stringValues);
    }

  }

  public static final class PlaintiffListPdfInfo extends PartyListPdfInfo {
    public PlaintiffListPdfInfo() {
      super();
    }

    public PlaintiffListPdfInfo(StringValuedInfo... plaintiffs) {
      super(plaintiffs);
    }

    /**
     * Wraps each name in a PlaintiffPdfInfo in argument order, e.g. ("Doe", "Roe") gives two
     * items, DOE before ROE when printed in the caption.
     */
    public PlaintiffListPdfInfo(String... plaintiffs) {
      super();
      for (String plaintiffName : plaintiffs) {
        add(new PlaintiffPdfInfo(plaintiffName));
      }
    }
  }

  public static final class DefendantListPdfInfo extends PartyListPdfInfo {
    public DefendantListPdfInfo() {
      super();
    }

    public DefendantListPdfInfo(StringValuedInfo[] defendants) {
      super(defendants);
    }

    /**
     * Wraps each name in a DefendantPdfInfo in argument order.
     */
    public DefendantListPdfInfo(String... defendants) {
      super();
      for (String defendantName : defendants) {
        add(new DefendantPdfInfo(defendantName));
      }
    }

  }

  public static final class DocumentListStampInfo extends StringValueListInfo {
    public DocumentListStampInfo() {
      super();
    }

    public DocumentListStampInfo(StringValuedInfo... documents) {
      super(documents);
    }

    /**
     * Wraps each document name in a DocumentPdfInfo in argument order; the notice prints them one
     * per line.
     */
    public DocumentListStampInfo(String... documents) {
      super();
      for (String documentName : documents) {
        add(new DocumentPdfInfo(documentName));
      }
    }

  }

}
