package com.dalnolia.gwt.efilingcore.shared;

import com.dalnolia.gwt.efilingcore.server.docket.DocketField;

import java.io.Serializable;

public interface FileUrl extends Serializable {

	public String getPath();

	public String getName();

	public String getUrl();

	abstract class BaseFileUrl implements FileUrl {
		private static final long serialVersionUID = 1L;
		private String path;
		private String name;
		@DocketField
		private String url;

		public BaseFileUrl() {
		}

		public BaseFileUrl(String path, String name) {
			this.path = path;
			this.name = name;
		}

		public BaseFileUrl(String path, String name, String url) {
			this.path = path;
			this.name = name;
			this.url = url;
		}

		public String getPath() {
			return path;
		}

		protected void setPath(String path) {
			this.path = path;
		}

		public String getName() {
			return name;
		}

		protected void setName(String name) {
			this.name = name;
		}

		public String getUrl() {
			return url;
		}

		@Override
		public String toString() {
			// Prints as path/name(url); a field that was never set shows as "null".
			return getPath() + "/" + getName() + "(" + getUrl() + ")";
		}

		public void setUrl(String urlString) {
			this.url = urlString;
		}
	}

	class UtilFileUrl {
		public static FileUrl create(final String url) {
			if (url.startsWith("gs://")) {
				return new GsFileUrl(url);
			} else if (url.startsWith("nas://")) {
				return new LocalFileUrl(url);
			} else {
				return new SimpleFileUrl(url);
			}
		}

		// The first segment after the scheme is the path, the rest forms the name.
		static void parseUrl(BaseFileUrl fileUrl, String uri, String uriType) {
			// Throws if the scheme text does not occur in the uri; the substring below treats it
			// as the prefix.
			int index = uri.indexOf(uriType);
			if (index < 0) {
				throw new RuntimeException("Invalid uri for " + uriType
						+ ". FileUrl " + uri);
			}
			String[] ss = uri.substring(uriType.length()).split("/");
			fileUrl.setPath(ss[0]);
			if (ss.length > 1) {
				StringBuilder sb = new StringBuilder();
				for (int i = 1; i < ss.length; i++) {
					if (i > 1) {
						sb.append("/");
					}
					sb.append(ss[i]);
				}
				fileUrl.setName(sb.toString());
			}
		}
	}

	class GsFileUrl extends BaseFileUrl {
		private static final long serialVersionUID = 1L;
		String fileName;

		public GsFileUrl() {
		}

		/**
		 * Builds a "/gs/" path from the parsed parts, for example "/gs/bucket/dir/file.pdf".
		 */
		public String getFileName() {
			return "/gs/" + getPath() + "/" + getName();
		}

		public GsFileUrl(String url) {
			setUrl(url);
			UtilFileUrl.parseUrl(this, url, "gs://");
		}

		public GsFileUrl(String bucket, String gsName) {
			super(bucket, gsName);
			setUrl("gs://" + getPath() + "/" + getName());
		}
	}

	final class LocalFileUrl extends BaseFileUrl {
		private static final long serialVersionUID = 1L;

		public LocalFileUrl() {
		}

		public LocalFileUrl(String uri) {
			setUrl(uri);
			UtilFileUrl.parseUrl(this, uri, "nas://");
		}

		public LocalFileUrl(String rootpath, String name) {
			super(rootpath, name);
			this.setUrl("nas://" + getPath() + "/" + getName());
		}

		@Override
		public String getUrl() {
			return super.getUrl();
		}
	}

	class LocalTempFileUrl extends BaseFileUrl {

		private static final long serialVersionUID = 1L;

		private String fileName;

		public LocalTempFileUrl(String uri) {
			setUrl(uri);
			UtilFileUrl.parseUrl(this, uri, "tmp://");
		}

		public LocalTempFileUrl(String rootpath, String name) {
			super(rootpath, name);
			this.setUrl("tmp://" + getPath() + "/" + getName());
		}

		/**
		 * Unlike the gs form, no prefix is added: path "root" and name "x" give "root/x".
		 */
		public String getFileName() {
			return getPath() + "/" + getName();
		}

	}

	class DocketFileUrl extends BaseFileUrl {
		private static final long serialVersionUID = 1L;

		public DocketFileUrl(int docketId, String docId) {
			super(docketId + "", docId);
			this.setUrl("dkt://" + getPath() + "/" + getName());
		}

	}

}
