/*
 * Sends HTTP requests with Apache HttpClient and returns each response body as text. The public
 * methods build a GET or a POST, add headers, and hand off to executeRequest. executeRequest uses
 * a new client for each request, reads the entity line by line, and then shuts down the client's
 * connection manager. GET and plain POST get the text/x-restify-rest Content-Type before the
 * caller's headers are applied, and posts with a body send it as UTF-8 plain text. Failures inside
 * executeRequest come out as RestApiException, except in executePostWithBodyRequest, which turns
 * any exception into a string starting with FAIL.
 */
package com.peldabex.restifycore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpExecuteImpl implements HttpExecute {

	/**
	 * Static and shared by all instances; it counts every executeRequest call and is printed each
	 * time.
	 */
	private static int COUNTER = 0;

	private String executeRequest(HttpRequestBase requestBase) {

		System.out.println("Counter::: " + ++COUNTER);
		
		String responseString = "";
        InputStream responseStream = null; 
        // A new client on each call means connections are not reused between requests; the finally
        // block shuts its connection manager down in every case.
        HttpClient client = new DefaultHttpClient();        
        
        try {
            HttpResponse response = client.execute(requestBase);
            if(response != null){
                HttpEntity responseEntity = response.getEntity();
                if(responseEntity != null){
                    responseStream = responseEntity.getContent();
                }
                if (responseStream != null){
                    // InputStreamReader is built without a charset here, so it decodes with the
                    // platform default charset.
                    BufferedReader br = new BufferedReader(new InputStreamReader(responseStream));

                    String responseLine = br.readLine();
                    String tempResponseString = "";
                    while (responseLine != null){
                        // Each line, including the last, gets the platform line separator
                        // appended, so a one-line body ok comes back as ok followed by that
                        // separator; AbstractSerializationStreamReader strips these before
                        // parsing.
                        tempResponseString = tempResponseString + responseLine + System.getProperty("line.separator");
                        responseLine = br.readLine();
                    }
                    br.close();
                    // An empty body or a missing entity leaves the result as the empty string,
                    // never null.
                    if(tempResponseString.length() > 0){
                        responseString = tempResponseString;
                    }
                }
            }
        } catch (IOException | IllegalStateException e) {
			// IOException and IllegalStateException are rethrown wrapped in RestApiException;
			// other runtime exceptions pass through unwrapped.
			throw new RestApiException(e);
		} finally {
            if(responseStream != null){
                try {
                    responseStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            client.getConnectionManager().shutdown();
        }
        		
		return responseString;
	}

	private void setupRestHeader(HttpRequestBase requestBase) {
		// Set before setHeaders, so a Content-Type in the caller's map replaces it, because
		// setHeader overwrites an existing header of the same name.
		requestBase.setHeader("Content-Type", "text/x-restify-rest;charset=UTF-8");
	}

	private void setHeaders(HttpRequestBase requestBase, Map<String,String> headers) {
		// A null map means no extra headers are added.
		if (headers != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				requestBase.setHeader(header.getKey(), header.getValue());
			}
		}
	}

	@SuppressWarnings("unused")
	private String executeInputStreamEntityRequest(String urlString, File file) {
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

	@Override
	public String executePostRequest(String urlString, Map<String,String> headers) {
		HttpPost postRequest = new HttpPost(urlString);
		setupRestHeader(postRequest);		
		setHeaders(postRequest, headers);
		return executeRequest(postRequest);
	}

	@Override
	public String executeGetRequest(String urlString, Map<String,String> headers) {
		HttpGet getRequest = new HttpGet(urlString);
		setupRestHeader(getRequest);
		setHeaders(getRequest, headers);
		return executeRequest(getRequest);
	}	
	
	@SuppressWarnings("unused")
	private String deleteFile(String blobKey) {

		String urlString = "http://uploads.example/uploadbs?blobKey="
				+ blobKey;

		HttpDelete delRequest = new HttpDelete(urlString);
		return executeRequest(delRequest);
	}
	
	@SuppressWarnings("unused")
	private String createUploadUrlBS(String bucketName) {

		String urlString = "http://uploads.example/uploadbs?bucketName="
				+ bucketName;

		HttpGet getRequest = new HttpGet(urlString);
		return executeRequest(getRequest);
	}	

	@Override
	public String encoded(String param) {
		String s = null;
		try {
			// Example: a b&c becomes a+b%26c. A null is returned only if UTF-8 is unsupported,
			// which the Java platform rules out.
			s = URLEncoder.encode(param, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return s;
	}

	@Override
	public String executePostWithBodyRequest(String body, String urlString,Map<String,String> headers) {

		HttpPost post = new HttpPost(urlString);
		String s;
		try {
			// A null or empty body sends a POST with no entity. No restify Content-Type is set
			// here; the entity declares text/plain.
			if (body != null && !body.isEmpty()) {
				StringEntity myEntity = new StringEntity(body, "UTF-8");
				myEntity.setContentEncoding("UTF-8");
				myEntity.setContentType("text/plain");
				post.setEntity(myEntity);
			}			
			setHeaders(post, headers);
			s = executeRequest(post);

		} catch (Exception e) {
			e.printStackTrace();
			s = "FAIL " + e.getLocalizedMessage();
		}
		return s;
	}

	@Override
	public String uploadFilePart(String uploadUrl,String filename) {
		return null;
	}

}
