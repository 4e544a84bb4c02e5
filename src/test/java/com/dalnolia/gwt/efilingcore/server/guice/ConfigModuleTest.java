package com.dalnolia.gwt.efilingcore.server.guice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnolia.efiling.local.server.restapi.gen.DockettextRestApi;
import com.dalnolia.gwt.efilingcore.server.config.EFilingConfig;
import com.dalnolia.gwt.efilingcore.server.delegate.restapi.DockettextRestApiDelegate;
import com.dalnolia.gwt.efilingcore.server.storage.StorageConfig;
import com.dalnolia.gwt.efilingcore.shared.WebConfig;
import com.google.inject.Guice;
import com.google.inject.Injector;
import java.io.File;
import java.lang.reflect.Field;
import org.junit.Test;

/** E8: ConfigModule binds the named settings that EFilingConfig and the delegates read; StorageConfig reads its file. */
public class ConfigModuleTest {

	@Test
	public void namedSettingsReachTheirReaders() throws Exception {
		System.setProperty("efilinglocal.request.base.url", "http://localhost:18888/efilinglocal");
		try {
			Injector injector = Guice.createInjector(new ConfigModule());
			EFilingConfig config = injector.getInstance(EFilingConfig.class);
			assertTrue(config.isCloudImplementation());
			assertEquals("/api/v1/gs/upload", config.getGaeGsUploadApiV1());
			assertEquals(injector.getInstance(WebConfig.UploadBucketName.class).getValue(),
					config.getStorageUploadBucketName());

			DockettextRestApi client = injector.getInstance(DockettextRestApiDelegate.class);
			Field url = DockettextRestApi.class.getDeclaredField("restApiUrl");
			url.setAccessible(true);
			assertEquals("http://localhost:18888/efilinglocal/_api/dockettext/", url.get(client));
		} finally {
			System.clearProperty("efilinglocal.request.base.url");
		}
	}

	@Test
	public void storageConfigReadsItsFile() {
		assertEquals("target/nas" + File.separator + "official", StorageConfig.instance().getNasStorageRootOfficial());
		assertEquals("deleted", StorageConfig.instance().getNasDeletedBucketName());
	}
}
