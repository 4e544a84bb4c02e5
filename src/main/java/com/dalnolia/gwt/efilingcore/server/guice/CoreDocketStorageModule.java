/*
 * Wires three NAS storage areas (official, original and staging) into Guice. Each area gets a
 * StorageService and a DocketManagementService under its own string name, and injection points
 * must use exactly these @Named keys. A mismatched key is reported as a missing binding when the
 * injector is created. The module also supplies the storage REST clients.
 */
package com.dalnolia.gwt.efilingcore.server.guice;

import com.dalnolia.gwt.efilingcore.server.docket.CoreNasOfficialDocketDelegate;
import com.dalnolia.gwt.efilingcore.server.docket.CoreNasOriginalDocketDelegate;
import com.dalnolia.gwt.efilingcore.server.docket.CoreNasStagingDocketDelegate;
import com.dalnolia.gwt.efilingcore.server.storage.StorageService;
import com.dalnolia.gwt.efilingcore.server.storage.nas.OfficialNasStorage;
import com.dalnolia.gwt.efilingcore.server.storage.nas.OriginalNasStorage;
import com.dalnolia.gwt.efilingcore.server.storage.nas.StagingNasStorage;
import com.compugov.service.document.pdf.DocketManagementService;
import com.dalnolia.efiling.local.server.restapi.gen.OriginalstorageRestApi;
import com.dalnolia.efiling.local.server.restapi.gen.StagingstorageRestApi;
import com.dalnolia.efiling.local.server.restapi.gen.StorageRestApi;
import com.dalnolia.gwt.efilingcore.server.delegate.restapi.DocketStorageApi;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.name.Named;
import com.google.inject.name.Names;

public class CoreDocketStorageModule extends AbstractModule {

	@Override
	protected void configure() 
	{
		// Storage names use the prefix NAS-Storage and docket names the prefix NAS with no dash;
		// they are separate keys, not interchangeable.
		bind(StorageService.class).annotatedWith(Names.named("NAS-StorageOFFICIAL")).to(OfficialNasStorage.class);
		bind(DocketManagementService.class).annotatedWith(Names.named("NASOFFICIAL")).to(CoreNasOfficialDocketDelegate.class);

		bind(StorageService.class).annotatedWith(Names.named("NAS-StorageORIGINAL")).to(OriginalNasStorage.class);
		bind(DocketManagementService.class).annotatedWith(Names.named("NASORIGINAL")).to(CoreNasOriginalDocketDelegate.class);
        
		bind(StorageService.class).annotatedWith(Names.named("NAS-StorageSTAGING")).to(StagingNasStorage.class);
		bind(DocketManagementService.class).annotatedWith(Names.named("NASSTAGING")).to(CoreNasStagingDocketDelegate.class);

		// An unqualified StorageRestApi resolves to DocketStorageApi; this is the object the
		// document access policies receive as storageRestApi.
		bind(StorageRestApi.class).to(DocketStorageApi.class);
	}

	/**
	 * Both REST clients are built from the same base URL, injected under the named property key,
	 * so that key must be bound or injector creation fails. These providers are unscoped, so each
	 * injection creates a new client.
	 */
	@Provides
	OriginalstorageRestApi originalStorageRestApi(@Named("efilinglocal.request.base.url") String hostUrl) {
		return new OriginalstorageRestApi(hostUrl);
	}

	@Provides
	StagingstorageRestApi stagingStorageRestApi(@Named("efilinglocal.request.base.url") String hostUrl) {
		return new StagingstorageRestApi(hostUrl);
	}
}
