package com.compugov.domain;

/** Stand-in for the compugov domain library's signer of a court entry (a judge or clerk). */
public interface CourtSigner {
	String getName();

	String getId();

	class SimpleCourtSigner implements CourtSigner {
		private final String name;
		private final String id;

		public SimpleCourtSigner(String name, String id) {
			this.name = name;
			this.id = id;
		}

		@Override
		public String getName() { return name; }

		@Override
		public String getId() { return id; }
	}
}
