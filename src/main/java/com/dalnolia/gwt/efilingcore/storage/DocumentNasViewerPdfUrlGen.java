/*
 * Builds viewer URLs for a PDF named by a document id. The instance methods join a configured
 * storage root (official, original or staging), the id and ".pdf" into a filename parameter on the
 * document viewer URL, reading config on each call. The static methods put a bucket name and
 * "<id>.pdf" into a NasFileUrlParam and append its query string to the PDF viewer URL. The Wrapped
 * variants place that URL inside a javascript:window.open link.
 */
package com.dalnolia.gwt.efilingcore.storage;

import com.dalnolia.gwt.efilingcore.server.param.NasFileUrlParam;
import com.dalnolia.gwt.efilingcore.server.storage.StorageConfig;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.compugov.config.ServerConfig;
import com.compugov.service.document.pdf.DocumentViewerUrl;
import com.compugov.util.FileUtils;

public class DocumentNasViewerPdfUrlGen extends DocumentViewerUrl {

	/**
	 * Read once, when the class is initialized, so the static builders keep this value even if
	 * config changes later.
	 */
	public static String pdfViewerUrl = ServerConfig.instance().getNasPdfViewerUrl();

	/**
	 * Bucket names are also fixed at class initialization; the static builders use only the
	 * official and staging ones.
	 */
	public static String OFFICIAL_ROOT_BUCKET = StorageConfig.instance().getNasOfficialBucketName();
	public static String STAGING_ROOT_BUCKET = StorageConfig.instance().getNasStagingBucketName();
	public static String ORIGINAL_ROOT_BUCKET = StorageConfig.instance().getNasOriginalBucketName();

	public DocumentNasViewerPdfUrlGen() {
	}

	@Override
	public String getStagingViewerURL(String lcDocId) {
		// The staging case is served by getStagingRecordViewerURL, not by this method.
		throw new RuntimeException("Not implemented for Staging");
	}

	@Override
	public String getOfficialRecordViewerURL(String lcDocId) {
		String officialRoot = StorageConfig.instance().getNasStorageRootOfficial();
		// For id "abc" this gives formatValidDirectory(root) + "abc.pdf", and the URL becomes
		// "<docViewerUrl>?filename=" followed by that path.
		String fname = FileUtils.formatValidDirectory(officialRoot) + lcDocId + ".pdf";
		String url = ServerConfig.instance().getDocViewerUrl() + "?filename=" + fname;
		return url;
	}

	@Override
	public String getOriginalRecordViewerURL(String lcDocId) {
		String originalRoot = StorageConfig.instance().getNasStorageRootOriginal();
		String fname = FileUtils.formatValidDirectory(originalRoot) + lcDocId + ".pdf";
		String url = ServerConfig.instance().getDocViewerUrl() + "?filename=" + fname;
		return url;
	}

	@Override
	public String getStagingRecordViewerURL(String lcDocId) {
		// Uses the staging root despite the variable name.
		String originalRoot = StorageConfig.instance().getNasStorageRootStaging();
		String fname = FileUtils.formatValidDirectory(originalRoot) + lcDocId + ".pdf";
		String url = ServerConfig.instance().getDocViewerUrl() + "?filename=" + fname;
		return url;
	}

	@Override
	protected String getCCSViewerURL(String docketID, String documentName) {
		return null;
	}

	public static String createOfficialPdfViewerUrlWrapped(String lcDocId) {
		String url = createOfficialPdfViewerUrlNoJsWrapped(lcDocId);
		return getJavascriptWrappedLink(url);
	}
	
	public static String createOfficialPdfViewerUrlNoJsWrapped(String lcDocId) {

		// The bucket name fills the directory part of LocalFileUrl and "<id>.pdf" the file name
		// part; NasFileUrlParam turns both into the query string.
		FileUrl fileUrl = new FileUrl.LocalFileUrl(OFFICIAL_ROOT_BUCKET, lcDocId + ".pdf");
		NasFileUrlParam nasParam = new NasFileUrlParam(fileUrl);
		String url = pdfViewerUrl + "?" + nasParam.buildQueryString();
		return url;
	}

	private static String getJavascriptWrappedLink(String url) {
		// Gives, for example, javascript:window.open('<viewer>?<query>'), usable as an href that
		// opens the viewer in a new window.
		return "javascript:window.open('" + url + "')";
	}
	public static String createStagingPdfViewerUrlNoJsWrapped(String lcDocId) {

		FileUrl fileUrl = new FileUrl.LocalFileUrl(STAGING_ROOT_BUCKET, lcDocId + ".pdf");
		NasFileUrlParam nasParam = new NasFileUrlParam(fileUrl);
		String url = pdfViewerUrl + "?" + nasParam.buildQueryString();
		return url;
	}

	/**
	 * 
	 * @param lcDocId
	 * @return the url that can be used as a hyper link. The prefix is javascript.
	 */
	public static String createStagingPdfViewerUrlWrapped(String lcDocId) {
		String url = createStagingPdfViewerUrlNoJsWrapped(lcDocId);
		return getJavascriptWrappedLink(url);
	}
}
