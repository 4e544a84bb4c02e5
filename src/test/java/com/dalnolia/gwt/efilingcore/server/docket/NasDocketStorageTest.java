/*
 * Stores, opens, downloads and deletes docket documents through the NAS docket delegates built by
 * Guice, while a local e-filing server records where each document went. The server URL reaches
 * the Guice modules through a system property that is set before the injector is built and cleared
 * afterwards. A random docket number differs between runs, so files left under the NAS root by an
 * earlier run are unlikely to match.
 */
package com.dalnolia.gwt.efilingcore.server.docket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.compugov.domain.CaseNumber;
import com.compugov.domain.DocketEntry;
import com.compugov.domain.Document;
import com.compugov.domain.FilingDocketEntry;
import com.dalnolia.efiling.local.server.EfilingLocalServer;
import com.dalnolia.gwt.efilingcore.server.context.DelegateContext;
import com.dalnolia.gwt.efilingcore.server.guice.ConfigModule;
import com.dalnolia.gwt.efilingcore.server.guice.CoreDelegateContextProviderModule;
import com.dalnolia.gwt.efilingcore.server.guice.CoreDocketStorageModule;
import com.dalnolia.gwt.efilingcore.server.storage.StorageService;
import com.dalnolia.gwt.efilingcore.shared.CourtViewId;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.google.inject.Guice;
import com.google.inject.Key;
import com.google.inject.name.Names;
import com.compugov.service.document.pdf.DocketManagementService;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** NAS buckets and the docket delegates, recording LcDocId -> location at the e-filing local stand-in. */
public class NasDocketStorageTest {

	private static Server server;
	private static DelegateContext delegates;
	/**
	 * nextInt(99999) gives 0 to 99998, so the number lies between 700000 and 799998.
	 */
	private static final int DOCKET = 700000 + new Random().nextInt(99999);

	@BeforeClass
	public static void start() throws Exception {
		server = EfilingLocalServer.start(0);
		// Set before the injector is built so the configured base URL points at this server's
		// random port.
		System.setProperty("efilinglocal.request.base.url", EfilingLocalServer.url(server));
		delegates = Guice.createInjector(new ConfigModule(), new CoreDocketStorageModule(),
				new CoreDelegateContextProviderModule()).getInstance(DelegateContext.class);
	}

	@AfterClass
	public static void stop() throws Exception {
		// Cleared so later test classes in the same JVM do not reach a stopped server.
		System.clearProperty("efilinglocal.request.base.url");
		server.stop();
	}

	/**
	 * Writes the text to a temporary .pdf file and points a new Document at its path; the content
	 * is plain text, which is enough for the byte comparison later.
	 */
	private static Document filed(String text) throws Exception {
		File file = File.createTempFile("filed", ".pdf");
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		Document doc = new Document();
		doc.setFilePath(file.getPath());
		return doc;
	}

	@Test
	public void officialEntryIsStoredDownloadedOpenedAndMarkedForDeletion() throws Exception {
		DocketManagementService official = delegates.getNasOfficialDocketDelegate();
		CaseNumber cn = CaseNumber.valueOf("45D01-1101-CT-12");
		DocketEntry entry = new DocketEntry();
		entry.setCourtViewId(new CourtViewId(DOCKET));
		entry.addDocument(filed("appearance"));
		entry.addDocument(filed("motion"));
		// Storing gives each document an id made of the docket number, a dot and its position,
		// plus a URL in the official bucket; for docket 712345 the second document becomes
		// 712345.1 at official/712345.1.pdf.
		official.storeDocketEntry(entry, cn, null);

		Document motion = entry.getDocuments().get(1);
		assertEquals(DOCKET + ".1", motion.getLcDocId());
		assertEquals("nas://official/" + DOCKET + ".1.pdf", motion.getFileUrl().getUrl());

		// A fresh entry carrying only the docket id: opening it finds both stored documents and
		// downloads each to a local path that is read below.
		DocketEntry opened = new DocketEntry();
		opened.setCourtViewId(new CourtViewId(DOCKET));
		official.openDocketEntry(opened, cn);
		assertEquals(2, opened.getDocuments().size());
		assertEquals(motion.getFileUrl().getUrl(), opened.getDocuments().get(1).getFileUrl().getUrl());
		String path = opened.getDocuments().get(1).getFilePath();
		assertEquals("motion", new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"));

		// Marking for deletion removes the opened local file and leaves the stored file in the
		// deleted bucket under target/nas.
		DocketEntry toDelete = new DocketEntry();
		toDelete.addDocument(motion);
		official.markForDeletion(toDelete);
		assertFalse(new File(path).exists());
		assertTrue(new File("target/nas/deleted/" + DOCKET + ".1.pdf").exists());
	}

	@Test
	public void stagingEntriesTakeTheirTemporaryDocketId() throws Exception {
		FilingDocketEntry entry = new FilingDocketEntry();
		// A staging entry has no court view id, so the temporary id, T followed by the docket
		// number, takes its place in document ids.
		entry.setTempDocketId("T" + DOCKET);
		entry.addDocument(filed("proposed order"));
		delegates.getNasStagingDocketDelegate().storeDocketEntry(entry, CaseNumber.valueOf("45D01-1101-CT-12"), null);

		DocketEntry download = new DocketEntry();
		Document doc = new Document();
		// The first document stored for that temporary id gets the suffix .0.
		doc.setLcDocId("T" + DOCKET + ".0");
		download.addDocument(doc);
		delegates.getNasStagingDocketDelegate().downloadDocketEntry(download, null);
		assertEquals("proposed order", new String(Files.readAllBytes(new File(doc.getFilePath()).toPath()), "UTF-8"));

		// Position 9 was never stored, so downloading the entry again must throw instead of
		// leaving that document without a file.
		Document unknown = new Document();
		unknown.setLcDocId("T" + DOCKET + ".9");
		download.addDocument(unknown);
		try {
			delegates.getNasStagingDocketDelegate().downloadDocketEntry(download, null);
			fail("a document with no stored file must not pass as downloaded");
		} catch (RuntimeException expected) {
		}
	}

	@Test(expected = RuntimeException.class)
	public void bucketsTakeOnlyNasUrls() {
		// No delegate module is needed to get the named NAS bucket; handing it a GS URL instead of
		// a NAS one must throw.
		Guice.createInjector(new ConfigModule(), new CoreDocketStorageModule())
				.getInstance(Key.get(StorageService.class, Names.named("NAS-StorageORIGINAL")))
				.upload("any.pdf", new FileUrl.GsFileUrl("bucket", "any.pdf"));
	}
}
