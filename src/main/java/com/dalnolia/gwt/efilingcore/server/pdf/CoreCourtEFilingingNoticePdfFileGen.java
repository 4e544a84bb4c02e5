/*
 * Supplies the generator for the notice of electronic filing and service with its description, a
 * fresh output location in the configured temporary directory, and a file stream for writing
 * there.
 */
package com.dalnolia.gwt.efilingcore.server.pdf;

import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.dalnolia.gwt.efilingcore.shared.FileUrl.LocalFileUrl;
import com.dalnolia.gwt.efilingcore.storage.GUIDGenerator;
import com.compugov.config.LCPortalConfig;
import com.compugov.util.FileUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class CoreCourtEFilingingNoticePdfFileGen extends PdfFileGen {
	private static final long serialVersionUID = 3979663909365723224L;

	@Override
	protected OutputStream createOutputStream(FileUrl fileUrl) throws PdfFileNotFoundException {
        try {
           // Path and name are joined with no separator, so the path must already end with one;
           // createGenFileUrl builds it from a formatted directory string.
           return new FileOutputStream(fileUrl.getPath() + fileUrl.getName());
        } catch (FileNotFoundException e) {
           // The FileNotFoundException becomes a PdfFileNotFoundException without the original
           // exception attached as its cause.
           throw new PdfFileNotFoundException();
        }
    }

	@Override
	protected String getDescription() {
		return "Notice of Electronic Filing and Service";
	}

	@Override
	protected FileUrl createGenFileUrl() {
        String rootPath = FileUtils.formatValidDirectory(LCPortalConfig.instance().getTempModifyDirectory());
        // A new GUID on each call gives each generated file its own name, with a .pdf suffix.
        String guid = GUIDGenerator.nextGUID();

        FileUrl fileUrl = new LocalFileUrl(rootPath, guid + ".pdf");
        
        return fileUrl;
    }
	
}
