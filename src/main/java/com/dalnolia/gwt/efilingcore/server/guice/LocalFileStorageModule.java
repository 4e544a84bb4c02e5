/*
 * Binds FileStorageService, qualified by the name constant LocalUploadFileStorageXX.NAMED, to
 * LocalUploadFileStorageXX. An unqualified FileStorageService injection is not covered by this
 * binding.
 */
package com.dalnolia.gwt.efilingcore.server.guice;

import com.dalnolia.gwt.efilingcore.server.processor.storage.LocalUploadFileStorageXX;
import com.dalnolia.gwt.efilingcore.storage.FileStorageService;
import com.google.inject.AbstractModule;
import com.google.inject.name.Names;

public class LocalFileStorageModule extends AbstractModule {

	@Override
	protected void configure() 
	{
		bind(FileStorageService.class).annotatedWith(Names.named(LocalUploadFileStorageXX.NAMED)).to(LocalUploadFileStorageXX.class);
	}
}
