package com.compugov.ws.core.odyssey;

import com.dalnolia.gwt.efilingcore.server.service.CmsAccessService;
import com.dalnolia.gwt.efilingcore.shared.Case;
import com.dalnolia.gwt.efilingcore.shared.CaseNumber;
import com.dalnolia.gwt.efilingcore.shared.DocketTextList;
import com.dalnolia.gwt.efilingcore.shared.Party;
import com.google.gson.Gson;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the compugov client of the Odyssey case-management web service: answers from the
 * cases of a small JSON file (stubs/odyssey/cases.json, or -Dodyssey.data=...).
 */
public class BaseOdysseyAccessWS implements CmsAccessService {

	static class OdysseyCase {
		String caseNumber;
		String name;
		List<Party> parties = new ArrayList<Party>();
		List<String> ccs = new ArrayList<String>();
	}

	private OdysseyCase find(CaseNumber caseNumber) {
		String path = System.getProperty("odyssey.data", "stubs/odyssey/cases.json");
		try (Reader in = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
			for (OdysseyCase c : new Gson().fromJson(in, OdysseyCase[].class)) {
				if (CaseNumber.valueOf(c.caseNumber).getCaseNumber().equals(caseNumber.getCaseNumber())) {
					return c;
				}
			}
			return null;
		} catch (IOException e) {
			throw new IllegalStateException("cannot read Odyssey data " + path, e);
		}
	}

	@Override
	public Case searchCase(CaseNumber caseNumber) {
		OdysseyCase found = find(caseNumber);
		if (found == null) {
			return null;
		}
		Case c = new Case();
		c.setName(found.name);
		c.setCaseNumber(CaseNumber.valueOf(found.caseNumber));
		c.setParties(found.parties);
		return c;
	}

	@Override
	public List<Party> populateParties(CaseNumber caseNumber) {
		OdysseyCase found = find(caseNumber);
		return found == null ? new ArrayList<Party>() : found.parties;
	}

	@Override
	public DocketTextList populateCcs(CaseNumber caseNumber) {
		OdysseyCase found = find(caseNumber);
		return new DocketTextList(found == null ? new ArrayList<String>() : found.ccs);
	}
}
