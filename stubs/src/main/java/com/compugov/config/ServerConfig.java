package com.compugov.config;

/**
 * Stand-in for the compugov server settings, read from stubs/config/server.properties (folder
 * set by -Dcompugov.config.dir).
 */
public class ServerConfig extends BaseConfig {
	private static final ServerConfig INSTANCE = new ServerConfig();

	private ServerConfig() {
		super(System.getProperty("compugov.config.dir", "stubs/config") + "/server.properties");
	}

	public static ServerConfig instance() {
		return INSTANCE;
	}

	public String getDocViewerUrl() { return getString("doc.viewer.url"); }
	public String getNasPdfViewerUrl() { return getString("nas.pdf.viewer.url"); }
	public String getStorageUploadDir() { return getString("storage.upload.dir"); }
	public String getEfilingRjoRequestBaseUrl() { return getString("efiling.rjo.request.base.url"); }
}
