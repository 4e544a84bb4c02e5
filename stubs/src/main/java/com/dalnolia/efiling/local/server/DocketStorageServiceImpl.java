package com.dalnolia.efiling.local.server;

import com.dalnolia.efiling.local.server.EfilingLocalData.StorageRecord;
import com.dalnolia.gwt.efilingcore.client.shared.exception.DocketStoreException;
import com.dalnolia.gwt.efilingcore.server.gson.SimpleStorable;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.dalnolia.gwt.efilingcore.storage.DocketStorageList;

import java.io.File;
import java.util.Map;

/**
 * Stands in for the e-filing local server: one docket store (storage, originalstorage or
 * stagingstorage) over the storage records of the data file. A record's file lies under the NAS
 * root setting (efilinglocal.nas.root) at the bucket path of its URI (nas://bucket/name).
 */
public abstract class DocketStorageServiceImpl implements DocketStorageService {

	protected final EfilingLocalData data;
	private final String storeName;

	protected DocketStorageServiceImpl(EfilingLocalData data, String storeName) {
		this.data = data;
		this.storeName = storeName;
	}

	@Override
	public String getFilePath(String lcDocId) {
		StorageRecord rec = find(lcDocId);
		if (rec == null) {
			return "";
		}
		String root = EfilingLocalData.setting("efilinglocal.nas.root");
		String path = rec.bucketUri.substring(rec.bucketUri.indexOf("://") + 3);
		return (root.endsWith("/") ? root : root + "/") + path;
	}

	@Override
	public DocketStorageList fillDocketStorageList(String lcDocIdCSV) {
		DocketStorageList list = new DocketStorageList();
		for (String lcDocId : lcDocIdCSV.split(",")) {
			add(list, find(lcDocId.trim()));
		}
		return list;
	}

	/** The records whose LcDocId is storageRootId + "." + document index. */
	public DocketStorageList fillDocketStorageIds(String storageRootId) {
		DocketStorageList list = new DocketStorageList();
		synchronized (data) {
			for (StorageRecord rec : records().values()) {
				if (rec.lcDocId.startsWith(storageRootId + ".")) {
					add(list, rec.deleted ? null : rec);
				}
			}
		}
		return list;
	}

	@Override
	public String getStorableObject(String lcDocId) {
		StorageRecord rec = find(lcDocId);
		return rec == null ? "" : rec.bucketUri;
	}

	@Override
	public boolean store(String lcDocId, String bucketUri) throws DocketStoreException {
		if (isBlank(lcDocId) || isBlank(bucketUri)) {
			throw new DocketStoreException("lcDocId and bucketUri are required: " + lcDocId + " " + bucketUri);
		}
		StorageRecord rec = new StorageRecord();
		rec.lcDocId = lcDocId;
		rec.bucketUri = bucketUri;
		synchronized (data) {
			records().put(lcDocId, rec);
		}
		return true;
	}

	@Override
	public boolean markForDeletion(String lcDocId, String bucketUri) {
		synchronized (data) {
			StorageRecord rec = find(lcDocId);
			if (rec == null || !rec.bucketUri.equals(bucketUri)) {
				return false;
			}
			rec.deleted = true;
			return true;
		}
	}

	@Override
	public String getFileUrl(String lcDocId) {
		String path = getFilePath(lcDocId);
		return path.isEmpty() ? "" : new File(path).toURI().toString();
	}

	private Map<String, StorageRecord> records() {
		return data.store(storeName);
	}

	/** The record of that LcDocId, unless missing or marked for deletion. */
	private StorageRecord find(String lcDocId) {
		synchronized (data) {
			StorageRecord rec = records().get(lcDocId);
			return rec == null || rec.deleted ? null : rec;
		}
	}

	private static void add(DocketStorageList list, StorageRecord rec) {
		if (rec != null) {
			SimpleStorable storable = new SimpleStorable();
			storable.setStorageId(rec.lcDocId);
			storable.setUri(FileUrl.UtilFileUrl.create(rec.bucketUri));
			list.add(storable);
		}
	}

	private static boolean isBlank(String value) {
		return value == null || value.trim().isEmpty() || "null".equals(value);
	}
}
