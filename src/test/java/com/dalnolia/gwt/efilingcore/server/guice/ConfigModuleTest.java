/*
 * Builds a Guice injector from ConfigModule and checks that EFilingConfig reads the bound settings
 * and that a keyed docket text delegate reaches a local e-filing server with the configured host
 * and keys. It also checks that StorageConfig reads its NAS settings. The server URL is passed
 * through a system property, which is cleared in a finally block along with stopping the server.
 */
package com.dalnolia.gwt.efilingcore.server.guice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnolia.efiling.local.server.EfilingLocalServer;
import com.dalnolia.efiling.local.server.restapi.gen.DockettextRestApi;
import com.dalnolia.gwt.efilingcore.server.config.EFilingConfig;
import com.dalnolia.gwt.efilingcore.server.delegate.restapi.DockettextRestApiDelegate;
import com.dalnolia.gwt.efilingcore.server.storage.StorageConfig;
import com.dalnolia.gwt.efilingcore.shared.WebConfig;
import com.google.inject.Guice;
import com.google.inject.Injector;
import java.io.File;
import org.eclipse.jetty.server.Server;
import org.junit.Test;

/** ConfigModule binds the named settings that EFilingConfig and the delegates read; StorageConfig reads its file. */
public class ConfigModuleTest {

	@Test
	public void namedSettingsReachTheirReaders() throws Exception {
		Server efilingLocal = EfilingLocalServer.start(0);
		// Set before the injector is built so the delegate picks up this server's random port.
		System.setProperty("efilinglocal.request.base.url", EfilingLocalServer.url(efilingLocal));
		try {
			Injector injector = Guice.createInjector(new ConfigModule());
			EFilingConfig config = injector.getInstance(EFilingConfig.class);
			assertTrue(config.isCloudImplementation());
			assertEquals("/api/v1/gs/upload", config.getGaeGsUploadApiV1());
			// The config's bucket name must equal the value bound for UploadBucketName in the same
			// injector.
			assertEquals(injector.getInstance(WebConfig.UploadBucketName.class).getValue(),
					config.getStorageUploadBucketName());

			// a secured delegate: its host and keys come from the settings, and the server accepts them
			DockettextRestApi docketText = injector.getInstance(DockettextRestApiDelegate.class);
			assertEquals("Appearance filed by counsel for plaintiff.", docketText.loadDocketByDocketId(7002));
		} finally {
			System.clearProperty("efilinglocal.request.base.url");
			efilingLocal.stop();
		}
	}

	@Test
	public void storageConfigReadsItsFile() {
		// File.separator joins the root and the bucket, so the expected path matches on any
		// operating system.
		assertEquals("target/nas" + File.separator + "official", StorageConfig.instance().getNasStorageRootOfficial());
		assertEquals("deleted", StorageConfig.instance().getNasDeletedBucketName());
	}
}
