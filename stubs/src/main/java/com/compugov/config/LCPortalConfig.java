package com.compugov.config;

/**
 * Stand-in for the compugov portal settings (Docuware viewer, temp folder), read from
 * stubs/config/lcportal.properties (folder set by -Dcompugov.config.dir).
 */
public class LCPortalConfig extends BaseConfig {
	private static final LCPortalConfig INSTANCE = new LCPortalConfig();

	private LCPortalConfig() {
		super(System.getProperty("compugov.config.dir", "stubs/config") + "/lcportal.properties");
	}

	public static LCPortalConfig instance() {
		return INSTANCE;
	}

	public String getDocuwareInstance() { return getString("docuware.instance"); }
	public String getDocuwareWebClient() { return getString("docuware.webclient"); }
	public String getOfficialIntegration() { return getString("docuware.integration.official"); }
	public String getStagingIntegration() { return getString("docuware.integration.staging"); }
	public String getTempModifyDirectory() { return getString("temp.modify.directory"); }
}
