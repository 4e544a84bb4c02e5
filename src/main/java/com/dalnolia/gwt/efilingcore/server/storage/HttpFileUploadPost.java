/*
 * Sends bytes as the body of one HTTP POST and returns the response text, turning every failure
 * into a RuntimeException.
 */
package com.dalnolia.gwt.efilingcore.server.storage;

import java.io.IOException;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * Posts file content to the upload API and returns the reply body (the JSON of the stored
 * GsFileUrl).
 */
public class HttpFileUploadPost {

	public String sendFile(String url, byte[] data) {
		HttpPost post = new HttpPost(url);
		post.setEntity(new ByteArrayEntity(data));
		// A new client is made for each call and closed by try-with-resources when the method
		// ends.
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			HttpResponse response = client.execute(post);
			// The body is read as UTF-8 before the status is checked.
			String body = EntityUtils.toString(response.getEntity(), "UTF-8");
			// Only 200 counts as success; any other status, other 2xx codes included, throws.
			if (response.getStatusLine().getStatusCode() != 200) {
				throw new RuntimeException("Upload to " + url + " failed: " + response.getStatusLine());
			}
			return body;
		} catch (IOException e) {
			throw new RuntimeException("Upload to " + url + " failed", e);
		}
	}
}
