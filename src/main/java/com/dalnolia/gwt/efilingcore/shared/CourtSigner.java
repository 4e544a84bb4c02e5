/*
 * A signer is reduced to a name and an id, and SimpleCourtSigner fixes both in its constructor
 * with no setters, so its values never change after creation.
 */
package com.dalnolia.gwt.efilingcore.shared;

public interface CourtSigner {
	
	public String getSignerName();
	public String getSignerId();
	
	public static class SimpleCourtSigner implements CourtSigner { 
		private String signerName;
		private String signerId;
		public SimpleCourtSigner(String signerName, String signerId) { 
			this.signerName = signerName;
			this.signerId = signerId;
		}
		public String getSignerName() {
			return signerName;
		}
		public String getSignerId() {
			return signerId;
		}
	}

}
