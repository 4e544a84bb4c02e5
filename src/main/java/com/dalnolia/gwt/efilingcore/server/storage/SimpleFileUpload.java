/*
 * Uploads files to an HTTP server with Apache HttpClient and returns each response body as text.
 * main reads the file path and base URL from the system properties upload.file and upload.url, and
 * uploadFilePart then posts the file as a multipart PDF form. Every network call goes through the
 * static executeRequest, which creates and shuts down its own client per call and decodes the
 * reply as UTF-8. Raw-stream uploads close their file stream after the request. The blob-store
 * path first GETs an upload URL, trims it, then posts the multipart form there.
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

public class SimpleFileUpload {


	/**
	 * Executes a HttpRequestBase request and returns the response string.
	 * @param requestBase
	 * @return
	 */
	 private static String executeRequest(HttpRequestBase requestBase) {
		String responseString = "";
		InputStream responseStream = null;
		
		// One client per request, always shut down in the finally block below.
		HttpClient client = new DefaultHttpClient();
		
		try {
			HttpResponse response = client.execute(requestBase);
			if (response != null) {
				HttpEntity responseEntity = response.getEntity();
				
				if (responseEntity != null) {
					responseStream = responseEntity.getContent();
					if (responseStream != null) {
						// An explicit UTF-8 charset keeps decoding independent of the platform
						// default.
						BufferedReader br = new BufferedReader(new InputStreamReader(responseStream, Charset.forName("UTF-8")));
						
						String responseLine = br.readLine();
						String tempResponseString = "";
						while (responseLine != null) {
							// Every line, the last included, gets the system separator, so "ok"
							// returns as "ok\n" on Unix-like systems and "ok\r\n" on Windows.
							tempResponseString += responseLine + System.getProperty("line.separator");
							responseLine = br.readLine();
						}
						br.close();
						// An empty body gives back ""; a failed request or read throws.
						if (tempResponseString.length() > 0) {				
							responseString = tempResponseString;
						}
					}					
				}
			}
				
		} catch (IOException | IllegalStateException e) {
			// I/O and state errors surface as unchecked exceptions, after the finally block has
			// closed the stream and the client.
			throw new RuntimeException(e);
		} finally {
			// Closing twice is harmless: Closeable specifies that a second close has no effect.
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
	 * Posts the file's raw bytes as the request body and returns the response text.
	 */
	public String executeInputStreamEntityRequest(String urlString, File file){
		HttpPost postRequest = new HttpPost(urlString);
		FileInputStream fin = null;
		
		try {
			fin = new FileInputStream(file);
			
			// The declared length comes from the file size now; if opening the file fails, no
			// request is sent and "" is returned.
			InputStreamEntity inEn = new InputStreamEntity(fin, file.length());
			
			postRequest.setEntity(inEn);
		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
		
		// The try/finally closes the file stream even when executeRequest throws its
		// RuntimeException.
		try {
			return executeRequest(postRequest);
		} finally {
			try {
				fin.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Posts a UTF-8 multipart form with a description ("" when null), a file name (the File's own
	 * name when null) and the file as an application/pdf attachment.
	 */
	public String executeMultiPartRequest(String urlString, File file, String fileName, String fileDescription){
		HttpPost postRequest = new HttpPost(urlString);
		
		try {
			MultipartEntity multiPartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));			
			

			multiPartEntity.addPart("fileDescription", new StringBody(fileDescription == null ? "" : fileDescription));
			multiPartEntity.addPart("filename", new StringBody(fileName == null ? file.getName() : fileName));
			
			FileBody fileBody = new FileBody(file, "application/pdf");
			multiPartEntity.addPart("attachment", fileBody);
			
			postRequest.setEntity(multiPartEntity);
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		
		return executeRequest(postRequest);		
	}
	
	public static void main(String[] args) {
	

		// Each default applies unless overridden with -Dupload.file or -Dupload.url.
		String fullFilePath = System.getProperty("upload.file", "c:\\temp\\gs\\45D11-1109-MF-00286_CCS.pdf");
		// The base URL must end with "/" because uploadFilePart appends the API path directly.
		String urlTarget = System.getProperty("upload.url", "http://upload.example/");
		uploadFilePart(urlTarget, fullFilePath);
		
}

	
	private static void uploadFileEntityStream(String fileName, String urlUploadServer) {
		SimpleFileUpload fileUpload = new SimpleFileUpload();
	
		File file = new File(fileName);
		
		// The target URL is used as given, with no path or query added.
		String response = fileUpload.executeInputStreamEntityRequest(urlUploadServer, file);
		
		System.out.println("Response : " + response);
	}
	
	
	public static String uploadFilePart(String baseUrl, String fileName) {
		SimpleFileUpload fileUpload = new SimpleFileUpload();
	
		File filePart = new File(fileName);
		
		String urlPart = baseUrl + "api/v1/rjo/upload" + "?requestType=upload&mimeType=application/pdf&contentEncoding=base64";
		// The description part is always "test"; the reply is printed and returned.
		String responsePart = fileUpload.executeMultiPartRequest(urlPart, filePart, filePart.getName(), "test");
		System.out.println("Response PART: " + responsePart);		
		return responsePart;
	}
	
	private static String deleteFile(String blobKey) {
		// The key is appended as given, without URL encoding.
		String urlString = "http://upload.example/uploadbs?blobKey=" + blobKey;
		HttpDelete delRequest = new HttpDelete(urlString);
		
		return executeRequest(delRequest);
	}

	private static String createUploadUrlBS(String bucketName) {
		// The response body of this GET is the upload URL.
		String urlString = "http://upload.example/uploadbs?bucketName=" + bucketName;
		HttpGet getRequest = new HttpGet(urlString);
		
		return executeRequest(getRequest);		
	}

	private static void uploadFilePartBlobStore(String fileName, String bucketName) {
		SimpleFileUpload fileUpload = new SimpleFileUpload();
		File filePart = new File(fileName);
		
		// The text returned here ends with the line separator that executeRequest appends.
		String urlString = createUploadUrlBS(bucketName);
		
		System.out.println("Upload URL:: " + urlString);
		// drop the trailing two characters of the returned upload URL
		urlString = urlString.substring(0, urlString.length() - 2);
		System.out.println("Upload URL-> " + urlString);

		String responsePart = fileUpload.executeMultiPartRequest(urlString, filePart, filePart.getName(), "test");
		System.out.println("Response PART: " + responsePart);		
	}
	
	private static void pdfSPlitUpload(String fileName) {
		SimpleFileUpload fileUpload = new SimpleFileUpload();
	
		File filePart = new File(fileName);
		
		// Same multipart form, posted to the split endpoint.
		String urlPart = "http://upload.example/upload/pdfsplit";
		String responsePart = fileUpload.executeMultiPartRequest(urlPart, filePart, filePart.getName(), "test");
		System.out.println("Response PART: " + responsePart);		
	}

	private static void pdfUpload(String fileName) {
		SimpleFileUpload fileUpload = new SimpleFileUpload();
	
		File filePart = new File(fileName);
		
		// Same multipart form, posted to the plain PDF endpoint.
		String urlPart = "http://upload.example/upload/pdf";
		String responsePart = fileUpload.executeMultiPartRequest(urlPart, filePart, filePart.getName(), "test");
		System.out.println("Response PART: " + responsePart);		
	}

	
}
