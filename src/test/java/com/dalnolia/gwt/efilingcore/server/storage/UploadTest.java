/*
 * Starts GaeUploadServer once on a free port and points the efilinggae.request.base.url system
 * property at it, so storage that reads this property sends files there. Uploaded content is
 * checked by reading it back from target/gs under the returned path and name. The tests cover
 * three routes: storage bound under a name in Guice, LocalUploadFileStorage fed from a stream, and
 * multipart upload with HttpFileUploadV2 and SimpleFileUpload. The error cases use a stream that
 * fails on read and a port where nothing listens.
 */
package com.dalnolia.gwt.efilingcore.server.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalnolia.efilinggae.server.GaeUploadServer;
import com.dalnolia.gwt.efilingcore.server.guice.ConfigModule;
import com.dalnolia.gwt.efilingcore.server.guice.LocalFileStorageModule;
import com.dalnolia.gwt.efilingcore.server.processor.storage.LocalUploadFileStorage;
import com.dalnolia.gwt.efilingcore.server.processor.storage.LocalUploadFileStorageXX;
import com.dalnolia.gwt.efilingcore.shared.Document;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.dalnolia.gwt.efilingcore.storage.FileStorageService;
import com.google.gson.Gson;
import com.google.inject.Guice;
import com.google.inject.Key;
import com.google.inject.name.Names;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** File uploads to the App Engine upload API (its stand-in), raw and multipart. */
public class UploadTest {

	/**
	 * Shared by all tests; started in start and stopped in stop.
	 */
	private static Server gae;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the server take a free port.
		gae = GaeUploadServer.start(0);
		// The property must be set before any test builds its injector, so the storage sees the
		// server's URL.
		System.setProperty("efilinggae.request.base.url", GaeUploadServer.url(gae));
	}

	@AfterClass
	public static void stop() throws Exception {
		// Cleared before stopping so later tests in the same JVM don't pick up a URL that no
		// longer answers.
		System.clearProperty("efilinggae.request.base.url");
		gae.stop();
	}

	/**
	 * Reads back a stored object from target/gs, joining the URL's path and name with a slash.
	 */
	private static String stored(FileUrl url) throws Exception {
		return new String(Files.readAllBytes(new File("target/gs/" + url.getPath() + "/" + url.getName()).toPath()), "UTF-8");
	}

	@Test
	public void localUploadStorageStoresThroughTheUploadApi() throws Exception {
		FileStorageService storage = Guice.createInjector(new ConfigModule(), new LocalFileStorageModule())
				.getInstance(Key.get(FileStorageService.class, Names.named(LocalUploadFileStorageXX.NAMED)));
		// An empty Document is enough for storing raw bytes; the URL has to point into the
		// efiling-upload bucket.
		FileUrl url = storage.store("complaint".getBytes("UTF-8"), new Document());
		assertTrue(url.getUrl(), url.getUrl().startsWith("gs://efiling-upload/"));
		assertEquals("complaint", stored(url));
	}

	@Test
	public void localFileStorageGivesTheStoredFileUrl() throws Exception {
		FileUrl url = new LocalUploadFileStorage().store(new ByteArrayInputStream("answer".getBytes("UTF-8")));
		// Here the path and the name are concatenated directly, with no slash between them.
		assertEquals("answer", new String(Files.readAllBytes(new File(url.getPath() + url.getName()).toPath()), "UTF-8"));
		try {
			// A stream that throws on its first read; store must turn the IOException into a
			// RuntimeException.
			new LocalUploadFileStorage().store(new InputStream() {
				@Override
				public int read() throws IOException {
					throw new IOException("upload broke off");
				}
			});
			// fail throws an AssertionError, which the RuntimeException catch does not trap.
			fail("a stream that breaks off must fail the store");
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void multipartUploadGivesTheStoredFileUrl() throws Exception {
		File pdf = File.createTempFile("45D11-1109-MF-00286_CCS", ".pdf");
		Files.write(pdf.toPath(), "docket sheet".getBytes("UTF-8"));
		// The server URL is passed with a trailing slash as the upload target.
		String reply = new HttpFileUploadV2().uploadFilePart(GaeUploadServer.url(gae) + "/", pdf.getPath());
		// The reply is JSON describing a gs file URL.
		FileUrl url = new Gson().fromJson(reply, FileUrl.GsFileUrl.class);
		// The stored object keeps the local file name under the bucket.
		assertEquals("gs://efiling-upload/" + pdf.getName(), url.getUrl());
		assertEquals("docket sheet", stored(url));

		String closedUrl;
		// The socket is closed at the end of the try, so nothing listens on that port afterwards
		// and a connection there is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedUrl = "http://localhost:" + socket.getLocalPort() + "/";
		}
		try {
			new HttpFileUploadV2().uploadFilePart(closedUrl, pdf.getPath());
			fail("an upload to a server that can't be reached must fail");
		} catch (RuntimeException expected) {
		}
		try {
			// The static uploader must also report the refused connection as a RuntimeException.
			SimpleFileUpload.uploadFilePart(closedUrl, pdf.getPath());
			fail("an upload to a server that can't be reached must fail");
		} catch (RuntimeException expected) {
		}
	}
}
