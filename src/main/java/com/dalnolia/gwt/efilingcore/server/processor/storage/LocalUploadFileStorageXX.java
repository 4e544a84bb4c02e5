/*
 * Stores file bytes by posting them to the e-filing upload endpoint and turning the JSON reply
 * into a FileUrl. The endpoint URL is built on each call from two EFilingConfig values: the base
 * URL followed by the upload API path.
 */
package com.dalnolia.gwt.efilingcore.server.processor.storage;

import com.dalnolia.gwt.efilingcore.server.config.EFilingConfig;
import com.dalnolia.gwt.efilingcore.server.storage.HttpFileUploadPost;
import com.dalnolia.gwt.efilingcore.shared.Document;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.dalnolia.gwt.efilingcore.storage.BaseLocalFileStorage;
import com.google.gson.Gson;
import com.google.inject.Inject;

import java.io.InputStream;
import java.util.Random;
import java.util.logging.Logger;

/**
 * Storage that uploads file content through the efiling upload REST API.
 *
 */
public class LocalUploadFileStorageXX extends BaseLocalFileStorage {
	static Logger log = Logger.getLogger(LocalUploadFileStorageXX.class.getName());
	public static final String NAMED = LocalUploadFileStorageXX.class.getSimpleName();
	private static Random random = new Random();
	/**
	 * Filled by Guice field injection; store dereferences it, so instances must come from the
	 * injector.
	 */
	@Inject private EFilingConfig efilingConfig;
	
	@Inject
	public LocalUploadFileStorageXX(){ }

	@Override
	public FileUrl store(byte[] dataBinary, Document fileInfo) {
		HttpFileUploadPost post = new HttpFileUploadPost();
		String url = efilingConfig.getEfilingGaeBaseUrl();
		url += efilingConfig.getGaeGsUploadApiV1();
		// The requestType=upload query is appended to the joined URL, and the reply body is read
		// as JSON below.
		String gasFileUrl = post.sendFile(url + "?requestType=upload", dataBinary);
		System.out.println(gasFileUrl);
		Gson gson = new Gson();
		// Parsed as the GsFileUrl subtype, which the FileUrl return type accepts.
		FileUrl gsFileUrl = gson.fromJson(gasFileUrl, FileUrl.GsFileUrl.class);
		return gsFileUrl;
	}
	
	@Override
	public FileUrl store(InputStream inputStream) {
		return null;
	}
	
	@Override
	protected String getFilePath(){
		return "C:\\t-drive\\rjolocalupload\\";
	}
	

}
