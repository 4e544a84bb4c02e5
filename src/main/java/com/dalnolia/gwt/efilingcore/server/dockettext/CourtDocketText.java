/*
 * Docket text for a court filing, registered under the id "CourtNewFiling". populate first lets
 * the parent classes sort the documents and copy the filed date, then takes up to two filers from
 * the filing's FilerList as signers and keeps the filing's docket text. Docketify serializes it to
 * JSON, and DocketTextParser later reads back the filed date, text, first signer and documents.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

import com.dalnolia.gwt.efilingcore.client.text.NameId;
import com.dalnolia.gwt.efilingcore.server.docket.AsDocketText;
import com.dalnolia.gwt.efilingcore.shared.Filing;
import com.dalnolia.gwt.efilingcore.shared.filing.CourtFiling;
import com.dalnolia.gwt.efilingcore.shared.filing.FilerList;

import java.util.Date;

@AsDocketText(id="CourtNewFiling")
public class CourtDocketText extends EFiledDocketText {

  private static final long serialVersionUID = 8962529614359733866L;

  private NameId signer1;
  private NameId signer2;
  private String text;

  protected CourtDocketText() {

  }

  /**
   * DocketifyFactory uses this constructor to create the instance it registers; the date is set
   * directly instead of coming from a filing.
   */
  protected CourtDocketText(Date filedDate) {
    super();
    this.setFiledDate(filedDate);
  }

  @Override
  public void populate(Filing filing) {
    super.populate(filing);

    // Any Filing that is not a CourtFiling fails here with ClassCastException.
    CourtFiling courtFiling = (CourtFiling) filing;
    populateFilers(courtFiling);
    setCourtDocketText(courtFiling);
  }

  protected void populateFilers(CourtFiling courtFiling) {
    FilerList filerList = courtFiling.getFilerList();
    // With one filer only signer1 is set, with none both signers stay null, and filers after the
    // second are ignored.
    if (filerList.size() >= 1) {
      this.setSigner1(new NameId(filerList.get(0).getFilerName(),
          filerList.get(0).getFilerId()));
    }
    if (filerList.size() >= 2) {
      this.setSigner2(new NameId(filerList.get(1).getFilerName(),
          filerList.get(1).getFilerId()));
    }
  }

  protected void setCourtDocketText(CourtFiling courtFiling) {
    this.setText(courtFiling.getDocketText());
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public NameId getSigner1() {
    return signer1;
  }

  public void setSigner1(NameId signer1) {
    this.signer1 = signer1;
  }

  public NameId getSigner2() {
    return signer2;
  }

  public void setSigner2(NameId signer2) {
    this.signer2 = signer2;
  }

}
