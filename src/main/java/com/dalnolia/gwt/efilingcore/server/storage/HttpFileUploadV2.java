/*
 * Sends files and simple requests to an HTTP upload server through Apache HttpClient and returns
 * each response body as text. Every request funnels into executeRequest, which builds a new
 * DefaultHttpClient per call, reads the whole body line by line and then shuts that client's
 * connection manager down, so no connection is shared between calls. An upload is either the
 * file's raw byte stream or a multipart form holding a description, a file name and a PDF
 * attachment. The blob-store path chains two calls: a GET that returns an upload URL, then a
 * multipart POST to that trimmed URL.
 */
package com.dalnolia.gwt.efilingcore.server.storage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpFileUploadV2 {

	/**
	 * Executes a HttpRequestBase request and returns the response string.
	 * @param requestBase
	 * @return
	 */
	 private String executeRequest(HttpRequestBase requestBase) {
		String responseString = "";
		InputStream responseStream = null;
		
		// A fresh client per call; the finally block shuts it down, so nothing outlives this
		// method.
		HttpClient client = new DefaultHttpClient();
		
		try {
			HttpResponse response = client.execute(requestBase);
			if (response != null) {
				HttpEntity responseEntity = response.getEntity();
				
				if (responseEntity != null) {
					responseStream = responseEntity.getContent();
					if (responseStream != null) {
						// No charset is given, so the body is decoded with the platform default
						// charset.
						BufferedReader br = new BufferedReader(new InputStreamReader(responseStream));
						
						String responseLine = br.readLine();
						String tempResponseString = "";
						while (responseLine != null) {
							// Each line gets the system line separator appended, so a body "ok"
							// comes back as "ok\n" on Unix-like systems or "ok\r\n" on Windows;
							// callers that trim the result depend on this ending.
							tempResponseString += responseLine + System.getProperty("line.separator");
							responseLine = br.readLine();
						}
						br.close();
						// An empty body leaves the empty string; a failed request or read throws.
						if (tempResponseString.length() > 0) {				
							responseString = tempResponseString;
						}
					}					
				}
			}
				
		} catch (IOException | IllegalStateException e) {
			// Checked I/O errors become an unchecked RuntimeException; the finally block still
			// runs first.
			throw new RuntimeException(e);
		} finally {
			// br.close() may already have closed this stream; by the Closeable contract a second
			// close has no effect.
			if (responseStream != null) {				
				try {
					responseStream.close();
				}
				catch(IOException e) {
					e.printStackTrace();
				}
			}
			client.getConnectionManager().shutdown();
		}
		
		return responseString;
	}
	
	
	/**
	 * Sends the file's raw bytes as the POST body, with the length taken from File.length() at
	 * this moment. If opening the file throws, the error is printed and the POST still goes out
	 * with no entity.
	 */
	private String executeInputStreamEntityRequest(String urlString, File file){
		HttpPost postRequest = new HttpPost(urlString);
		
		try {
			FileInputStream fin = new FileInputStream(file);
			
			InputStreamEntity inEn = new InputStreamEntity(fin, file.length());
			
			postRequest.setEntity(inEn);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return executeRequest(postRequest);
	}
	
	/**
	 * Builds a browser-compatible UTF-8 multipart form and posts it, returning the response text.
	 * A null description becomes "" and a null fileName falls back to the File's own name.
	 */
	public String executeMultiPartRequest(String urlString, File file, String fileName, String fileDescription){
		HttpPost postRequest = new HttpPost(urlString);
		
		try {
			MultipartEntity multiPartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));			
			

			multiPartEntity.addPart("fileDescription", new StringBody(fileDescription == null ? "" : fileDescription));
			multiPartEntity.addPart("filename", new StringBody(fileName == null ? file.getName() : fileName));
			
			// The attachment is always labelled application/pdf, whatever the file holds.
			FileBody fileBody = new FileBody(file, "application/pdf");
			multiPartEntity.addPart("attachment", fileBody);
			
			postRequest.setEntity(multiPartEntity);
		} catch (UnsupportedEncodingException ex) {
			// Reached only if a StringBody cannot be built; the POST is then sent without the
			// form.
			ex.printStackTrace();
		}
		
		return executeRequest(postRequest);		
	}
	
	
	/**
	 * Posts a local file as a raw stream to a fixed endpoint and prints the reply.
	 */
	private void uploadFileEntityStream(String fileName) {
		HttpFileUploadV2 fileUpload = new HttpFileUploadV2();
	
		File file = new File(fileName);
		
		String url = "http://upload.example/upload/devlocal?requestType=upload";
		String response = fileUpload.executeInputStreamEntityRequest(url, file);
		
		System.out.println("Response : " + response);		
	}
	
	
	public String uploadFilePart(String baseUrl, String fileName) {
		HttpFileUploadV2 fileUpload = new HttpFileUploadV2();
	
		File filePart = new File(fileName);
		
		String urlPart = baseUrl + "api/v1/rjo/upload" + "?requestType=upload&mimeType=application/pdf&contentEncoding=base64";
		// The description part is always "test"; the response is printed and also returned.
		String responsePart = fileUpload.executeMultiPartRequest(urlPart, filePart, filePart.getName(), "test");
		System.out.println("Response PART: " + responsePart);		
		return responsePart;
	}
	
	private String deleteFile(String blobKey) {
		// The key is appended as given, with no URL encoding.
		String urlString = "http://upload.example/uploadbs?blobKey=" + blobKey;
		HttpDelete delRequest = new HttpDelete(urlString);
		
		return executeRequest(delRequest);
	}

	private String createUploadUrlBS(String bucketName) {
		// The GET's response body is the upload URL used by uploadFilePartBlobStore.
		String urlString = "http://upload.example/uploadbs?bucketName=" + bucketName;
		HttpGet getRequest = new HttpGet(urlString);
		
		return executeRequest(getRequest);		
	}

	private void uploadFilePartBlobStore(String fileName, String bucketName) {
		HttpFileUploadV2 fileUpload = new HttpFileUploadV2();
		File filePart = new File(fileName);
		
		// The returned text ends with the line separator added by executeRequest.
		String urlString = createUploadUrlBS(bucketName);
		
		System.out.println("Upload URL:: " + urlString);
		// drop the trailing two characters of the returned upload URL
		urlString = urlString.substring(0, urlString.length() - 2);
		System.out.println("Upload URL-> " + urlString);

		String responsePart = fileUpload.executeMultiPartRequest(urlString, filePart, filePart.getName(), "test");
		System.out.println("Response PART: " + responsePart);		
	}
	
	private void pdfSPlitUpload(String fileName) {
		HttpFileUploadV2 fileUpload = new HttpFileUploadV2();
	
		File filePart = new File(fileName);
		
		// Same multipart form as uploadFilePart, posted to the split endpoint.
		String urlPart = "http://upload.example/upload/pdfsplit";
		String responsePart = fileUpload.executeMultiPartRequest(urlPart, filePart, filePart.getName(), "test");
		System.out.println("Response PART: " + responsePart);		
	}

	private void pdfUpload(String fileName) {
		HttpFileUploadV2 fileUpload = new HttpFileUploadV2();
	
		File filePart = new File(fileName);
		
		// Same multipart form, posted to the plain PDF endpoint.
		String urlPart = "http://upload.example/upload/pdf";
		String responsePart = fileUpload.executeMultiPartRequest(urlPart, filePart, filePart.getName(), "test");
		System.out.println("Response PART: " + responsePart);		
	}

	
}
