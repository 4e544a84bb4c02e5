/*
 * Reads storage settings from a properties file through BaseConfig and exposes them as getters.
 * The NAS path getters join a root directory, passed through FileUtils.formatValidDirectory, with
 * one of the bucket names. A shared instance is created when the class loads, while the public
 * constructor still allows others.
 */
package com.dalnolia.gwt.efilingcore.server.storage;

import com.compugov.config.BaseConfig;
import com.compugov.util.FileUtils;

public class StorageConfig extends BaseConfig {
	/**
	 * An absolute Windows path handed to the BaseConfig constructor.
	 */
	private static final String RESOURCE_NAME = "c:\\efiling3\\config\\storage.properties";
	
	/**
	 * Built eagerly at class load, so the properties file is read then.
	 */
	private static StorageConfig _instance = new StorageConfig();
	
	public static StorageConfig instance() {
		return _instance;
	}
	
	public StorageConfig() {
		super(RESOURCE_NAME);
	}
	
	public String getDcwrStorageRootOfficial() {
		String val = getString("dcwr.storage.root.official");
		return val;
	}

	public String getDcwrStorageRootStaging() {
		String val = getString("dcwr.storage.root.staging");
		return val;
	}
	
	public String getNasStorageRoot() {
		String val = getString("nas.storage.root");
		return val;
	}

	/**
	 * Plain concatenation after formatting the root, so the result is formatValidDirectory(root)
	 * followed by the official bucket name.
	 */
	public String getNasStorageRootOfficial() {
		String root = FileUtils.formatValidDirectory(getNasStorageRoot());
		String val  = getNasOfficialBucketName();
		
		return root + val;
	}
	
	/**
	 * Same join as the official path, using the original bucket name.
	 */
	public String getNasStorageRootOriginal() {
		String root = FileUtils.formatValidDirectory(getNasStorageRoot());
		String val  = getNasOriginalBucketName();
		
		return root + val;
	}
	
	/**
	 * Same join, using the staging bucket name.
	 */
	public String getNasStorageRootStaging() {
		String root = FileUtils.formatValidDirectory(getNasStorageRoot());
		String val  = getNasStagingBucketName();
		
		return root + val;
	}
	
	public String getNasOfficialBucketName() {
		String val = getString("nas.official.bucketname");
		return val;
	}
	
	public String getNasOriginalBucketName() {
		String val = getString("nas.original.bucketname");
		return val;
	}
	
	public String getNasStagingBucketName() {
		String val = getString("nas.staging.bucketname");
		return val;
	}
	

	public String getNasDeletedBucketName() {
		String val = getString("nas.deleted.bucketname");
		return val;
	}
	
}
