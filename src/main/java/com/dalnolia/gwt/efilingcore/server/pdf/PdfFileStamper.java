/*
 * Writes a stamped copy of an existing PDF. Each source page is imported as an image,
 * counter-rotated if the page is rotated, scaled to 90% and added to a new document. It is
 * followed by a one-column table whose tall empty cell pushes the stamp table down the page. The
 * stamp table comes from the PdfStamp given to the one-argument constructor, which stamp requires.
 * Subclasses supply the source stream, the target FileUrl and the output stream. The returned
 * Document carries the input's LcDocId and the new file URL.
 */
package com.dalnolia.gwt.efilingcore.server.pdf;

import com.dalnolia.gwt.efilingcore.shared.Document;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.logging.Logger;

public abstract class PdfFileStamper implements FileStamper, Serializable {

  private static final long serialVersionUID = 1L;
  static Logger log = Logger.getLogger(PdfFileStamper.class.getName());

  private PdfStamp stamper;
  /**
   * Set at the start of stamp, before any subclass hook runs, so those hooks can read the document
   * being stamped.
   */
  protected Document document;

  public PdfFileStamper() {
  }

  public PdfFileStamper(PdfStamp stamper) {
    this.stamper = stamper;
  }

  @Override
  public Document stamp(final Document document, final Date stampDate, final PdfInfo... stampInfoList) {
    this.document = document;
    // Minimum height in points of the spacer cell above the stamp, parsed to a float inside the
    // page loop.
    String minHeight = "723";
    // Built once and reused for every page, so all pages carry the same stamp content.
    final PdfPTable stampTable = stamper.createStamper(stampDate, stampInfoList);

    Document outputDocument = new Document();

    outputDocument.setLcDocId(document.getLcDocId());

    try {
      InputStream inStream = startInputStream();

      com.lowagie.text.Document pdfDocument = new com.lowagie.text.Document();
      // Arguments are left, right, top and bottom, so only a 36-point bottom margin (half an inch
      // at 72 points per inch) is kept.
      pdfDocument.setMargins(0.0F, 0.0F, 0.0F, 36.0F);

      FileUrl stampFileUrl = createStampedFileUrl();

      outputDocument.setFileUrl(stampFileUrl);

      stampFileUrl.getName();

      OutputStream outStream = createOutputStream(stampFileUrl);
      log.info("after OutputStream out ");

      // The writer is kept because importing source pages goes through it.
      PdfWriter writer = PdfWriter.getInstance(pdfDocument, outStream);
      log.info("after PdfWriter.getInstance(document, out); ");

      pdfDocument.open();
      log.info("after document.open();");

      PdfReader reader = new PdfReader(inStream);
      log.info("PdfReader reader ");

      // PdfReader page numbers are 1-based, hence the loop from 1 to getNumberOfPages() inclusive.
      for (int pageIndex = 1; pageIndex <= reader.getNumberOfPages(); pageIndex++) {

        log.info("Stamp Pdf page " + pageIndex);

        // Create a new PDF table
        PdfPTable pageTable = new PdfPTable(1);
        pageTable.setWidthPercentage(100f);

        PdfImportedPage page = writer.getImportedPage(reader, pageIndex);
        // Wrapping the imported page as an Image lets it be rotated, scaled and aligned like any
        // other element.
        Image originalPage = Image.getInstance(page);

            // Test for rotation
            int rotation = reader.getPageRotation(pageIndex);
            log.info("Page " + pageIndex + " original rotation=" + reader.getPageRotation(pageIndex));
            log.info("Page " + pageIndex + " original rotation=" + reader.getPageRotation(pageIndex));

            // Counter-rotates so the page appears upright, e.g. a reported rotation of 90 gives
            // setRotationDegrees(270); pages reporting 0 are left as they are.
            if (rotation > 0) {
                    int rotationCorrection = 360 - rotation;

                    log.info("Page " + pageIndex + " rotation correction applied=" + rotationCorrection);

                    originalPage.setRotationDegrees(rotationCorrection);
            }

            originalPage.scalePercent(90f);
            originalPage.setAlignment(8);

            pdfDocument.add(originalPage);

            // Move to bottom
            PdfPCell spacerCell = getEmptyCell();
            spacerCell.setBorderWidth(0);
        Float minHeightF = Float.parseFloat(minHeight);
            spacerCell.setMinimumHeight(minHeightF);
            pageTable.addCell(spacerCell);

            // Add stamp cell
            PdfPCell stampCell = new PdfPCell(stampTable);
            stampCell.setBorder(Rectangle.NO_BORDER);

            stampCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

            pageTable.addCell(stampCell);

            pdfDocument.add(pageTable);
    }

      // The document is closed before the streams so the PDF is fully flushed to outStream first.
      pdfDocument.close();

      inStream.close();
      outStream.close();

    } catch (PdfFileNotFoundException | DocumentException | IOException e) {
      throw new RuntimeException(e);
    }

    return outputDocument;
  }

  /**
   * A borderless cell holding an empty paragraph, used as the spacer above the stamp.
   */
  protected final PdfPCell getEmptyCell() {
    PdfPCell emptyCell = new PdfPCell(new Paragraph(""));
    emptyCell.setBorder(Rectangle.NO_BORDER);
    return emptyCell;
  }

  protected abstract OutputStream createOutputStream(FileUrl fileUrl) throws PdfFileNotFoundException;

  protected abstract FileUrl createStampedFileUrl();

  protected abstract InputStream startInputStream() throws PdfFileNotFoundException;

}
