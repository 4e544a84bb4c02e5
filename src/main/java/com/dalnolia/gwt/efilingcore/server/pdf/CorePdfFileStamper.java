/*
 * Stamps a document stored on local disk. The source is read from the document's file path, and
 * the stamped copy gets a GUID-based name in the configured temporary directory. That copy is
 * written to its file through a buffered stream.
 */
package com.dalnolia.gwt.efilingcore.server.pdf;

import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.dalnolia.gwt.efilingcore.shared.FileUrl.LocalTempFileUrl;
import com.dalnolia.gwt.efilingcore.storage.GUIDGenerator;
import com.compugov.config.LCPortalConfig;
import com.compugov.util.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CorePdfFileStamper extends PdfFileStamper {

    private static final long serialVersionUID = 1L;
    
    public CorePdfFileStamper(PdfStamp stamper) {
        super(stamper);
    }

    @Override
    protected InputStream startInputStream() throws PdfFileNotFoundException {
        try {
            // The stream is returned open and buffered, and closing it is left to the caller.
            BufferedInputStream buffInStream = new BufferedInputStream(new FileInputStream(document.getFilePath()));  
            return buffInStream;
        } catch (FileNotFoundException e) {
            throw new PdfFileNotFoundException(e);
        } 
    }

    @Override
    protected OutputStream createOutputStream(FileUrl fileUrl) throws PdfFileNotFoundException {
        try {
            // The URL must be a LocalTempFileUrl, as createStampedFileUrl produces; any other
            // FileUrl type fails this cast with a ClassCastException.
            String fileName = ((LocalTempFileUrl)fileUrl).getFileName();
            BufferedOutputStream buffOut = new BufferedOutputStream(new FileOutputStream(fileName));
            return buffOut;
        } catch (FileNotFoundException e) {
            throw new PdfFileNotFoundException(e);
        }
        
    }

    @Override
    protected FileUrl createStampedFileUrl() {
        String uuid = GUIDGenerator.nextGUID();
        File file = new File(document.getFilePath());
        FileUtils.formatValidDirectory(file.getParent());
        String stampFileName = uuid + "_STAMP.pdf";
        log.info("STAMPED FILE PATH IS: " + stampFileName);
        // The stamped file goes to the configured temporary directory, not beside the source file.
        FileUrl fileUrl = new LocalTempFileUrl(LCPortalConfig.instance().getTempModifyDirectory(), stampFileName);
        log.info("STAMPED FILE IS: " + fileUrl.getUrl());
        return fileUrl;
    }

}
