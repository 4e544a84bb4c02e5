/*
 * Checks the viewer URLs built for NAS storage and for the other document viewer, and how the two
 * viewer URL proxies apply their access policies to a docket entry's documents. NAS URLs come
 * either wrapped in a javascript window.open call or bare. The proxies set each document's viewer
 * URL, or leave it null and clear its authorization, depending on the policy, the context token
 * and the user token.
 */
package com.dalnolia.gwt.efilingcore.server.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.Ostermiller.util.Base64;
import com.compugov.accesstoken.ContextAccessToken;
import com.compugov.accesstoken.UserAccessToken;
import com.compugov.domain.DocketEntry;
import com.compugov.domain.Document;
import com.dalnolia.gwt.efilingcore.server.document.access.AttorneyDocumentViewerAccess;
import com.dalnolia.gwt.efilingcore.server.document.access.CommercialDocumentViewerAccess;
import com.dalnolia.gwt.efilingcore.storage.DocumentNasViewerPdfUrlGen;
import java.net.URLDecoder;
import org.junit.Test;

/** NAS and Docuware viewer URLs, and the viewer URL proxies with their access policies. */
public class ViewerUrlTest {

	/**
	 * The shared prefix of a wrapped official viewer URL; tests append the id, .pdf and the
	 * closing quote and parenthesis.
	 */
	private static final String NAS_VIEWER = "javascript:window.open('http://localhost:8080/nasviewer/pdf?fileUrl=nas://official/";

	private static Document doc(String lcDocId, boolean confidential) {
		Document d = new Document();
		d.setLcDocId(lcDocId);
		d.setConfidential(confidential);
		return d;
	}

	@Test
	public void nasViewerUrls() {
		// The official and staging forms differ only in bucket and wrapping; the original-record
		// form uses another viewer path with a file path under target/nas.
		assertEquals(NAS_VIEWER + "42.pdf')", DocumentNasViewerPdfUrlGen.createOfficialPdfViewerUrlWrapped("42"));
		assertEquals("http://localhost:8080/nasviewer/pdf?fileUrl=nas://staging/42.pdf",
				DocumentNasViewerPdfUrlGen.createStagingPdfViewerUrlNoJsWrapped("42"));
		assertEquals("http://localhost:8080/viewer/pdf?filename=target/nas/original/42.pdf",
				new DocumentNasViewerPdfUrlGen().getOriginalRecordViewerURL("42"));
	}

	@Test
	public void docuwareUrlCarriesTheQueryInBase64() throws Exception {
		// The query naming the docket id and document name is Base64 encoded and then URL encoded,
		// so the test undoes the two in reverse order.
		String url = new DocuwareViewerPdfUrlGen().getCCSViewerURL("79574172", "Appearance");
		String prefix = "http://localhost:8080/DocuWare/WebClient/integration.aspx?i=OFFICIAL&p=V&q=";
		assertTrue(url, url.startsWith(prefix));
		assertEquals("[DOCKET_ID]=\"79574172\" AND [DOCUMENT_NAME]=\"Appearance\"",
				Base64.decode(URLDecoder.decode(url.substring(prefix.length()), "UTF-8")));
	}

	@Test
	public void attorneyPolicyOpensConfidentialDocumentsOnlyToGrantedUsers() {
		// A user token whose value appears in this context token is treated as granted: 0000-00 is
		// refused below and 5678-90 opens the confidential document.
		ContextAccessToken context = () -> "firm:1234-45,5678-90";
		DocketEntry entry = new DocketEntry();
		entry.addDocument(doc("11.0", false));
		entry.addDocument(doc("11.1", true));
		EFilingViewerUrlProxy proxy = new EFilingViewerUrlProxy();
		proxy.setDocumentViewerAccess(new AttorneyDocumentViewerAccess());

		// The public document gets its URL, while the confidential one is marked unauthorized and
		// keeps a null URL.
		proxy.authorizesViewerUrl(entry, context, () -> "0000-00", null);
		assertEquals(NAS_VIEWER + "11.0.pdf')", entry.getDocuments().get(0).getDocViewerURL());
		assertFalse(entry.getDocuments().get(1).isViewAuthorized());
		assertNull(entry.getDocuments().get(1).getDocViewerURL());

		UserAccessToken granted = () -> "5678-90";
		// Running the proxy again on the same entry with a granted user fills in the confidential
		// document's URL.
		proxy.authorizesViewerUrl(entry, context, granted, null);
		assertEquals(NAS_VIEWER + "11.1.pdf')", entry.getDocuments().get(1).getDocViewerURL());
	}

	@Test
	public void commercialPolicyNeverOpensConfidentialDocuments() {
		DocketEntry entry = new DocketEntry();
		entry.addDocument(doc("12.0", true));
		entry.addDocument(doc("12.1", false));
		CommercialViewerUrlProxy proxy = new CommercialViewerUrlProxy();
		proxy.setDocumentViewerAccess(new CommercialDocumentViewerAccess());

		// Even with matching tokens, the commercial policy leaves the confidential document
		// without a URL and only opens the public one.
		proxy.authorizesViewerUrl(entry, () -> "court", () -> "court", null);
		assertNull(entry.getDocuments().get(0).getDocViewerURL());
		assertEquals(NAS_VIEWER + "12.1.pdf')", entry.getDocuments().get(1).getDocViewerURL());
	}
}
