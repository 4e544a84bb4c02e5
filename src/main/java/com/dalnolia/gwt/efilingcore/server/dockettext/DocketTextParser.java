/*
 * Turns a stored docket text string into a DocketEntry along one of three paths. Text that
 * Docketify recognises as CourtDocketText JSON is deserialized, and its filed date, text, first
 * signer and public documents are copied over. Text without any of the generated markers is kept
 * as raw text. Otherwise each bracketed tag is read by its own tag object, held as a field and
 * shared by every call, and a value is copied only when that tag reports hasObject() right after
 * parsing.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

import com.dalnolia.gwt.efilingcore.client.text.NameId;
import com.dalnolia.gwt.efilingcore.shared.Document;
import com.compugov.domain.Attorney;
import com.compugov.domain.CourtSigner;
import com.compugov.domain.DocketEntry;
import com.compugov.domain.Party;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DocketTextParser {

  // Tags used in docketText generation
  private DocumentsTag docsTag = new DocumentsTag();
  private GreenSheetsTag greenSheetsTag = new GreenSheetsTag();
  private ProposedDocsTag proposedDocsTag = new ProposedDocsTag();
  private ProposedGreenSheetsTag proposedGreenSheetsTag = new ProposedGreenSheetsTag();
  private AttorneyTag attorneyTag = new AttorneyTag();
  private ProcessedTag processedTag = new ProcessedTag();
  private EFiledTag efiledTag = new EFiledTag();
  private CourtEFiledTag courtEFiledTag = new CourtEFiledTag();
  private PartiesTag partiesTag = new PartiesTag();
  private ClerkPrintCaptureProcessedTag clerkPrintCaptureTag = new ClerkPrintCaptureProcessedTag();
  private TextTag textTag = new TextTag();
  private SignedTag signedTag = new SignedTag();
  private RjoTag rjoTag = new RjoTag();

  public DocketTextParser() { }

  /**
   * Only these four markers make text count as generated; a text carrying only "[E-Filed:]" is
   * stored as raw text.
   */
  private boolean checkGenerated(String rawDocketText) {
    return (rawDocketText != null && (rawDocketText.contains("[Attorney:]") ||
                                      rawDocketText.contains("[Text:]") ||
                                      rawDocketText.contains("[Documents:]") ||
                                      rawDocketText.contains("[Green Sheets:]")));
  }
  
  /**
   * When the last space-separated token is 2 or 3 characters long, it is treated as initials and
   * the tokens before it form the date. Otherwise the whole docket text is handed to efiledTag,
   * and the initial that parse recorded is cleared.
   */
  private void populateEFiledDate(String eFiledTagString, DocketEntry docketEntry, String docketText) {
    if (eFiledTagString != null) {
      String[] splitted = eFiledTagString.split(" ");
      // A trailing 2 or 3 character token (initials) follows the date
      if ((splitted[splitted.length - 1].length() == 2) || 
          (splitted[splitted.length - 1].length() == 3)) {
        // Example: with seven tokens ending in two-letter initials, lastIndexOfDate is 5, so
        // tokens 0 to 5 are rejoined with single spaces. A value that is one 2-character token
        // gives an empty date string, both parses fail, and no date is set.
        int lastIndexOfDate = splitted.length - 2;
        String dateStr = "";
        for (int i = 0; i <= lastIndexOfDate; i++) {
          if (i == 0) {
            dateStr += splitted[i];
          } else {
            dateStr += (" " +  splitted[i]);
          }
        }
        
        // Tries the Date.toString layout first, then a timestamp layout. If both fail, the efiled
        // date stays unset. Date.toString writes English day and month names whatever the locale.
        try {
          DateFormat df = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
          Date date = df.parse(dateStr);
          docketEntry.setEfiledDate(date);
        } catch (ParseException e1) {
          // try another format
          try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
            Date date = df.parse(dateStr);
            docketEntry.setEfiledDate(date);
          } catch (ParseException e2) {
            // ignore
          }
        }
      } else {
        // This overwrites the initial set in parse just before this call, so entries that take
        // this branch end up with no initial.
        docketEntry.setEfiledDateInitial(null);
        Date efiledDate = efiledTag.parse(docketText);
        if (efiledTag.hasObject()) {
          docketEntry.setEfiledDate(efiledDate);
        }
      }
    }
  }
  
  public DocketEntry parse(String docketText) {
    DocketEntry docketEntry = new DocketEntry();
    
    // The factory's Docketify has CourtDocketText registered, which isDocketTextTypeOf requires. A
    // null docketText throws NullPointerException there, before checkGenerated is reached.
    Docketify dktfy = DocketifyFactory.getDocketify();
    if (dktfy.isDocketTextTypeOf(CourtDocketText.class, docketText)) {
      CourtDocketText courtText = (CourtDocketText) dktfy.fromDocketText(docketText);
      docketEntry.setEfiledDate( courtText.getFiledDate() );
      docketEntry.setCourtText( courtText.getText());
      
      // Only the first signer becomes the entry's court signer.
      if (courtText.getSigner1() != null) {
        NameId signer1 = courtText.getSigner1();
        docketEntry.setCourtSigner(new CourtSigner.SimpleCourtSigner(signer1.getName(), signer1.getId()));
      }
      
      // Only the public documents are copied, and only the description and lcDocId of each; the
      // list is never null.
      List<Document> coreDocs = courtText.getDocuments();
      for (Document coreDoc: coreDocs) {
        com.compugov.domain.Document doc = new com.compugov.domain.Document();
        doc.setDescription(coreDoc.getDescription());
        doc.setLcDocId(coreDoc.getLcDocId());
        docketEntry.addDocument(doc);
      }
      
    } else if (!checkGenerated(docketText)) {
        docketEntry.setRawDocketText(docketText);
    } else {
      // This initial must be set before populateEFiledDate runs, because that method's fallback
      // branch resets it to null.
      String eFiledDateInitial = courtEFiledTag.parse(docketText);
      if (courtEFiledTag.hasObject()) {
        docketEntry.setEfiledDateInitial(eFiledDateInitial);
        populateEFiledDate(eFiledDateInitial, docketEntry, docketText);
      }
      
      String value = processedTag.parse(docketText);
      if (processedTag.hasObject()) {
        docketEntry.setProcessedDateInitial(value);
      }
      
      // Documents from all four list tags are added to the entry in this order: documents, green
      // sheets, proposed documents, proposed green sheets.
      List<com.compugov.domain.Document> docs = docsTag.parseList(docketText);
      if (docsTag.hasObject()) {
        for (com.compugov.domain.Document doc: docs) {
          docketEntry.addDocument(doc);
        }
      }
      
      List<com.compugov.domain.Document> greenSheets = greenSheetsTag.parseList(docketText);
      if (greenSheetsTag.hasObject()) {
        for (com.compugov.domain.Document doc: greenSheets) {
          docketEntry.addDocument(doc);
        }
      }
      
      List<com.compugov.domain.Document> proposedDocs = proposedDocsTag.parseList(docketText);
      if (proposedDocsTag.hasObject()) {
        for (com.compugov.domain.Document doc: proposedDocs) {
          docketEntry.addDocument(doc);
        }
      }
      
      List<com.compugov.domain.Document> proposedGreenSheets = proposedGreenSheetsTag.parseList(docketText);
      if (proposedGreenSheetsTag.hasObject()) {
        for (com.compugov.domain.Document doc: proposedGreenSheets) {
          docketEntry.addDocument(doc);
        }
      }
      
      List<Party> parties = partiesTag.parseList(docketText);
      if (partiesTag.hasObject()) {
        docketEntry.setParties(parties);
      }
      
      Attorney attorney = attorneyTag.parse(docketText);
      if (attorneyTag.hasObject()) {
        docketEntry.setAttorney(attorney);
      }
      
      String text = textTag.parse(docketText);
      if (textTag.hasObject()) {
        docketEntry.setCourtText(text);
      }
      
      CourtSigner signer = signedTag.parse(docketText);
      if (signedTag.hasObject()) {
        docketEntry.setCourtSigner(signer);
      }
      
      String printCaptureProcessed = clerkPrintCaptureTag.parse(docketText);
      if (clerkPrintCaptureTag.hasObject()) {
        docketEntry.setPrintCaptureProcessedDateInitial(printCaptureProcessed);
      }
      
      // The flag is only ever set to true; when the marker is absent, the entry keeps its default.
      boolean freeFiling = docketText.contains("[Free Filing]");
      if (freeFiling) {
        docketEntry.setFreeFiling(freeFiling);
      }
      
      boolean isRJO = docketText.contains("[RJO:]");
      
    }
    
    return docketEntry;
  }

}
