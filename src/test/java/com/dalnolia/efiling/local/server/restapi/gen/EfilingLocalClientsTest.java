/*
 * Runs the generated REST clients against a local e-filing server that this class starts in Jetty
 * on a port the system picks. The tests cover anonymous GET counts, calls signed with access and
 * secret keys, a store-then-lookup round trip, docket entries with their documents, and the
 * declared exception for an unknown docket. The server and its URL sit in static fields, set once
 * before all tests and stopped after them.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalnolia.efiling.local.server.EfilingLocalData;
import com.dalnolia.efiling.local.server.EfilingLocalServer;
import com.dalnolia.gwt.efilingcore.client.shared.exception.DocketNotFoundException;
import com.dalnolia.gwt.efilingcore.shared.DocketEntry;
import com.dalnolia.gwt.efilingcore.shared.FilingTrafficCount;
import com.peldabex.restifycore.RestApiException;

import java.net.ServerSocket;
import java.util.List;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The generated clients, as they are, against the e-filing local stand-in (stubs/) in
 * Jetty on a free loopback port.
 */
public class EfilingLocalClientsTest {

	/**
	 * Shared by every test: startStandIn sets both fields, and the tests and docketText read them.
	 */
	private static Server server;
	private static String host;

	@BeforeClass
	public static void startStandIn() throws Exception {
		// Port 0 lets the system choose a free port, so the URL has to be asked of the running
		// server rather than built by hand.
		server = EfilingLocalServer.start(0);
		host = EfilingLocalServer.url(server);
	}

	@AfterClass
	public static void stopStandIn() throws Exception {
		server.stop();
	}

	@Test
	public void anonymousGetCountsFilingsOfTheRange() throws Exception {
		FilingTrafficRestApi api = new FilingTrafficRestApi(host);
		// Counts come back as strings, so the assertions compare text such as "2" rather than
		// numbers.
		FilingTrafficCount ok = api.populateTotalSuccessfulFilings("2026-03-02", 3);
		assertEquals("2", ok.getNewCase().getCount());
		assertEquals("1", ok.getClerkPrintCaptureFiling().getCount());
		FilingTrafficCount failed = api.populateTotalFailedFilings("2026-03-02", 1);
		assertEquals("1", failed.getNewCase().getCount());
		assertEquals("0", failed.getClerkPrintCaptureFiling().getCount());

		String closedHost;
		// Binding port 0 and closing the socket at once gives a port that nothing listens on, so
		// the next call is refused and the client is expected to surface that as a
		// RestApiException.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedHost = "http://localhost:" + socket.getLocalPort();
		}
		try {
			new FilingTrafficRestApi(closedHost).populateTotalSuccessfulFilings("2026-03-02", 3);
			fail("a server that can't be reached must fail the call");
		} catch (RestApiException expected) {
		}
	}

	@Test
	public void securedCallWithAccessAndSecretKeys() {
		assertEquals("Complaint on note and mortgage filed.", docketText().loadDocketByDocketId(7001));
	}

	@Test
	public void queryPostStoresWhatGetFilePathFinds() {
		StorageRestApi api = new StorageRestApi(host);
		// store answers with a boolean; getFilePath then returns the configured NAS root joined to
		// the part after the scheme, here official/7100.0.pdf under that root.
		assertTrue(api.store("7100.0", "nas://official/7100.0.pdf"));
		assertEquals(EfilingLocalData.setting("efilinglocal.nas.root") + "official/7100.0.pdf",
				api.getFilePath("7100.0"));
	}

	@Test
	public void docketEntriesOfACaseCarryTheirDocuments() {
		List<DocketEntry> entries = docketText().loadDocketByCaseNumber("45D04-2603-MF-00101").getDocketEntryList();
		assertEquals(3, entries.size());
		assertEquals("Complaint, Promissory Note", entries.get(0).getTitle());
		// get(1) is the second document of the first entry.
		assertEquals("7001.1", entries.get(0).getDocuments().get(1).getLcDocId());
		// An unknown case number yields an empty list, not an exception, unlike the unknown docket
		// id tested below.
		assertTrue(docketText().loadDocketByCaseNumber("45D99-0000-XX-00000").getDocketEntryList().isEmpty());
		// Only the first filter is given and the five nulls leave the other filters open; it
		// narrows the case's three entries to the single Appearance.
		entries = docketText().loadFilteredDockets("45D04-2603-MF-00101", "NEWFILING", null, null, null, null, null)
				.getDocketEntryList();
		assertEquals(1, entries.size());
		assertEquals("Appearance", entries.get(0).getTitle());
	}

	/**
	 * The client must turn the server's not-found answer into the declared
	 * DocketNotFoundException, not a generic RestApiException.
	 */
	@Test(expected = DocketNotFoundException.class)
	public void unknownDocketIdThrowsDeclaredException() {
		docketText().loadDocketByDocketId(9999);
	}

	/**
	 * Builds a new keyed client on each call, with the host from the started server and both keys
	 * from the local e-filing settings.
	 */
	private static DockettextRestApi docketText() {
		return new DockettextRestApi(host, EfilingLocalData.setting("efilinglocal.accessKey"),
				EfilingLocalData.setting("efilinglocal.secretKey"));
	}
}
