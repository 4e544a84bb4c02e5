/*
 * Builds a notice-of-electronic-filing PDF and returns a shared Document describing the written
 * file. generate stores the given stamp info in the inherited stampInfoList before building
 * anything, because the inherited getters used by the section builders read from it. It then
 * writes a three-column caption table and a two-column notice table through a PdfWriter. The
 * notice rows come from the addFilingBy, addDocumentList and addEServiceFilingRepresentation
 * hooks, in that order. Subclasses choose the target file and stream, may release the stream in
 * closeOutputStream, and supply the description copied into the returned Document.
 */
package com.dalnolia.gwt.efilingcore.server.pdf;

import com.dalnolia.gwt.efilingcore.shared.Document;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.OutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.logging.Logger;

public abstract class PdfFileGen extends PdfFile implements FileGen, Serializable {

  private static final long serialVersionUID = 1L;
  Logger logger = Logger.getLogger(PdfFileGen.class.getName());

  /**
   * Helvetica bold fonts in decreasing point sizes; sectionFont (14pt) is the one used here for
   * the notice title, the e-service heading and the party name lists.
   */
  Font titleFont = new Font(Font.HELVETICA, 18F, Font.BOLD);
  Font sectionFont = new Font(Font.HELVETICA, 14F, Font.BOLD);
  Font timestampFont = new Font(Font.HELVETICA, 12F, Font.BOLD);
  Font smallBoldFont = new Font(Font.HELVETICA, 10F, Font.BOLD);
  Font realSmallFont = new Font(Font.HELVETICA, 9F, Font.BOLD);

  String separator = "/";

  @Override
  public com.dalnolia.gwt.efilingcore.shared.Document generate(Date filingDate, PdfInfo... stampInfoList) {
    // Must be assigned first, since the caption and section builders below read their values
    // through inherited getters backed by this array.
    this.stampInfoList = stampInfoList;

    com.lowagie.text.Document pdfDocument = new com.lowagie.text.Document();
    // Obtained outside the try so that both catch blocks can include the target URL in their log
    // lines and exception messages.
    FileUrl fileUrlOut = createGenFileUrl();

    try {
      // Binding the writer to the document has to happen before open(); content added afterwards
      // is encoded into the subclass's stream.
      PdfWriter.getInstance(pdfDocument, createOutputStream(fileUrlOut));

      pdfDocument.open();

      pdfDocument.add(getCaption());

      // Relative widths of 1 and 3 give the label column 1/(1+3) = 25% of the table width and the
      // value column 75%.
      PdfPTable noticeTable = new PdfPTable(new float[] { 1.0f, 3.0f });
      noticeTable.setWidthPercentage(100f);
      // These defaults apply to cells added with addCell(String), such as the label/value pairs
      // from the section hooks; explicitly built PdfPCell objects keep their own settings.
      noticeTable.getDefaultCell().setPadding(10);
      noticeTable.getDefaultCell().setBorderWidth(0);

      // The filing date is appended with Date.toString(), so its format follows that method rather
      // than any pattern set here.
      Paragraph title = new Paragraph("\nNOTICE OF ELECTRONIC FILING AND SERVICE\n" + filingDate + "\n\n", sectionFont);
      title.setAlignment(Element.ALIGN_CENTER);
      PdfPCell titleCell = new PdfPCell();
      titleCell.addElement(title);
      // Spanning both columns makes the title a full row of its own, so the label/value pairs that
      // follow start at the left column.
      titleCell.setColspan(2);
      titleCell.setBorderWidth(0);
      noticeTable.addCell(titleCell);

      // The call order fixes the row order in the notice: filer first, then documents, then
      // e-service recipients.
      addFilingBy(noticeTable);

      addDocumentList(noticeTable);

      addEServiceFilingRepresentation(noticeTable);

      pdfDocument.add(noticeTable);
      logger.info("about to close");
      pdfDocument.close();
    } catch (DocumentException e) {
      logger.severe("Error Generating Electronic Filing Notice: " + fileUrlOut + ":" + e.getMessage());
      throw new RuntimeException(fileUrlOut + ":  " + e.getMessage(), e);
    } catch (PdfFileNotFoundException e) {
      // Logged and rethrown unchecked, so no Document is returned for an unwritten file.
      logger.severe(e.getMessage());
      throw new RuntimeException(fileUrlOut + ":  " + e.getMessage(), e);
    } finally {
      // Runs on success and on failure, after pdfDocument.close() on the normal path; the default
      // implementation does nothing.
      closeOutputStream();
    }
    logger.info("Finished Electronic Filing Notice: " + fileUrlOut);
    // Reached only when no exception escaped, so a Document is built only for a file that finished
    // writing.
    return createDocument(fileUrlOut);
  }

  /**
   * Final, so every generated notice gets public-access privacy and the subclass's description
   * alongside the given URL.
   */
  protected final Document createDocument(FileUrl fileUrl) {
    Document document = new com.dalnolia.gwt.efilingcore.shared.Document();
    document.setFileUrl(fileUrl);
    document.setDescription(getDescription());
    document.setPrivacy(Document.PUBLIC_ACCESS);
    return document;
  }

  protected abstract FileUrl createGenFileUrl();

  /**
   * The checked PdfFileNotFoundException thrown here is turned into a RuntimeException by
   * generate.
   */
  protected abstract OutputStream createOutputStream(FileUrl fileUrl) throws PdfFileNotFoundException;

  protected void closeOutputStream() {
  }

  /**
   * Adds a centred heading row spanning both columns, then one row per e-service representative:
   * the attorney's toString() on the left and the party value on the right. Every element of the
   * list must be an EServiceFilingRepPdfInfo, or the cast throws ClassCastException. An empty list
   * yields the heading alone.
   */
  protected void addEServiceFilingRepresentation(PdfPTable noticeTable) {
    // EServiceFilingReps
    Paragraph eservice = new Paragraph("E-SERVICE SENT TO:\n", sectionFont);
    eservice.setAlignment(Element.ALIGN_CENTER);
    PdfPCell eserviceCell = new PdfPCell();
    eserviceCell.addElement(eservice);
    eserviceCell.setColspan(2);
    eserviceCell.setBorderWidth(0);
    noticeTable.addCell(eserviceCell);

    for (int i = 0; i < getEServiceFilingRepStampInfoList().size(); i++) {
      PdfInfo.EServiceFilingRepPdfInfo eServiceFilingRep = (PdfInfo.EServiceFilingRepPdfInfo) getEServiceFilingRepStampInfoList().get(i);
      noticeTable.addCell(eServiceFilingRep.getAttorney().toString());
      noticeTable.addCell(eServiceFilingRep.getParty().getValue());
    }
  }

  protected abstract String getDescription();

  /**
   * Puts every document value into a single cell, each followed by a newline, e.g. "Motion" and
   * "Order" become "Motion\nOrder\n". An empty list still adds an empty value cell, which keeps
   * the two-column row complete.
   */
  protected void addDocumentList(PdfPTable noticeTable) {
    noticeTable.addCell("Documents:");
    String documentList = "";
    for (int index = 0; index < getDocumentListStampInfo().size(); index++) {
      PdfInfo.StringValuedInfo info = (PdfInfo.StringValuedInfo) getDocumentListStampInfo().get(index);
      documentList += info.getValue() + "\n";
    }
    noticeTable.addCell(documentList);
  }

  protected void addFilingBy(PdfPTable noticeTable) {
    noticeTable.addCell("Filing By:");
    logger.info("about to do filing by info");
    // Joins the court staff type and filer name with one space, e.g. "Clerk" and "SMITH" give
    // "Clerk SMITH".
    String filingBy = getCourtStaffType() + " " + getFiler().getFilerName();
    noticeTable.addCell(filingBy);
  }

  /**
   * Builds the case caption as a three-column table with relative widths 10:2:10, about 45.5%,
   * 9.1% and 45.5% of the page width. Cells are added left to right and wrap into rows; each party
   * block adds one cell followed by two empty cells. The right borders on the left-hand cells form
   * the caption's vertical line.
   */
  private PdfPTable getCaption() {
    PdfPTable table = new PdfPTable(new float[] { 10f, 2f, 10f });
    table.setWidthPercentage(100f);
    table.getDefaultCell().setPadding(10);
    table.getDefaultCell().setBorderWidth(0);

    PdfPCell soicol = new PdfPCell(new Paragraph("STATE OF INDIANA\n\nCOUNTY OF LAKE\n\n"));
    soicol.setPadding(5);
    soicol.setBorderWidth(0);
    table.addCell(soicol);

    PdfPCell ss = new PdfPCell(new Paragraph(")\n)SS:\n)\n"));
    ss.setPadding(5);
    ss.setBorderWidth(0);
    table.addCell(ss);

    PdfPCell court = new PdfPCell(new Paragraph("IN THE LAKE CIRCUIT/SUPERIOR COURT\n\nCause No:  " + getCaseNumberInfo()));
    court.setPadding(5);
    court.setBorderWidth(0);
    court.setColspan(2);
    table.addCell(court);

    // Plaintiff List cell
    Paragraph plaintiffList = new Paragraph("", sectionFont);
    // Party names are upper-cased and joined with ", ", e.g. "Doe" and "Roe" give "DOE, ROE". An
    // empty list leaves only the trailing newline.
    for (int index = 0; index < getPlaintiffListStampInfo().size(); index++) {
      PdfInfo.StringValuedInfo plaintiffInfo = (PdfInfo.StringValuedInfo) getPlaintiffListStampInfo().get(index);
      if (index > 0) {
        plaintiffList.add(", ");
      }
      plaintiffList.add(plaintiffInfo.getValue().toUpperCase());
    }
    plaintiffList.add("\n");
    PdfPCell plaintiffListCell = new PdfPCell(plaintiffList);
    plaintiffListCell.setBorder(Rectangle.RIGHT);
    table.addCell(plaintiffListCell);
    table.addCell("");
    table.addCell("");

    // Plantiffs
    Paragraph plaintiffs = new Paragraph("Plaintiff(s),");
    plaintiffs.setAlignment(Element.ALIGN_CENTER);
    PdfPCell plaintiffsCell = new PdfPCell();
    plaintiffsCell.addElement(plaintiffs);
    plaintiffsCell.setBorder(Rectangle.RIGHT);
    table.addCell(plaintiffsCell);
    table.addCell("");
    table.addCell("");

    // middle
    Paragraph middle = new Paragraph("-v-\n");
    middle.setAlignment(Element.ALIGN_CENTER);
    PdfPCell middleCell = new PdfPCell();
    // Fixes the "-v-" separator row at 25 points, whatever its content height.
    middleCell.setFixedHeight(25F);
    middleCell.addElement(middle);
    middleCell.setBorder(Rectangle.RIGHT);
    table.addCell(middleCell);
    table.addCell("");
    table.addCell("");

    // Defendant List cell
    Paragraph defendantList = new Paragraph("", sectionFont);
    for (int index = 0; index < getDefendantListStampInfo().size(); index++) {
      PdfInfo.StringValuedInfo defendantInfo = (PdfInfo.StringValuedInfo) getDefendantListStampInfo().get(index);
      if (index > 0) {
        defendantList.add(", ");
      }
      defendantList.add(defendantInfo.getValue().toUpperCase());
    }
    defendantList.add("\n");
    PdfPCell defendantListCell = new PdfPCell(defendantList);
    defendantListCell.setBorder(Rectangle.RIGHT);
    table.addCell(defendantListCell);
    table.addCell("");
    table.addCell("");

    // Defendants
    Paragraph defendants = new Paragraph("Defendant(s).");
    defendants.setAlignment(Element.ALIGN_CENTER);
    PdfPCell defendantsCell = new PdfPCell();
    defendantsCell.addElement(defendants);
    defendantsCell.setBorder(Rectangle.RIGHT);
    table.addCell(defendantsCell);
    table.addCell("");
    table.addCell("");

    return table;
  }

}
