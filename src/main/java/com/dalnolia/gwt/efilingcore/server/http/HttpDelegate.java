/*
 * Base for server-side HTTP calls that each produce a typed result through invoke. Subclasses
 * assemble URLs from urlBuilder, the configured base URL and encoded values, then call doGet,
 * doPost or executePostWithBodyRequest. All three wrap the URL in an Apache HttpClient request and
 * pass it to executeRequest, which opens a fresh client, reads the whole body as text and shuts
 * the client down. getGson supplies the Gson from JSONUtil for turning those bodies into objects.
 * The body-less paths let failures surface as RuntimeException, while the body-carrying post turns
 * them into a "FAIL " string.
 */
package com.dalnolia.gwt.efilingcore.server.http;

import com.dalnolia.gwt.efilingcore.server.gson.JSONUtil;
import com.compugov.config.ServerConfig;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public abstract class HttpDelegate<T> {
    /**
     * Nothing here resets this builder, so a delegate reused for a second call keeps the earlier
     * text unless the subclass clears it.
     */
    protected StringBuilder urlBuilder = new StringBuilder();

    /**
     * Reads the base URL from the ServerConfig singleton on every call rather than caching it.
     */
    protected String getEfilingRequestBaseUrl() {
        return ServerConfig.instance().getEfilingRjoRequestBaseUrl();
    }

    /**
     * Percent-encodes a value as UTF-8 form data; for example "a b&c" becomes "a+b%26c".
     */
    protected String encoded(String value) throws UnsupportedEncodingException {
        String encoded = URLEncoder.encode(value, "UTF-8");
        return encoded;
    }

    /**
     * Implemented by subclasses to run their request and convert the response into the typed
     * result.
     */
    public abstract T invoke();

    /**
     * Final, so subclasses cannot change how GET requests are issued; an empty body comes back as
     * "" and failures throw RuntimeException.
     */
    public final String doGet(String url) {

        return executeGetRequest(url);

    }

    /**
     * Unlike doGet this can be overridden; it sends a POST with no body, so any parameters must
     * travel in the URL.
     */
    protected String doPost(String url) {

        return executePostRequest(url);

    }

    protected final Gson getGson() {
        return JSONUtil.getGSON();
    }

    /**
     * Execute the http request and return the response content
     *
     * @param requestBase
     *            HttpRequestBase instance
     * @return String content of the response
     */
    protected final String executeRequest(HttpRequestBase requestBase) {

        // Stays "" unless the body has at least one line, so no response or no entity give "". A
        // failed request or read throws.
        String responseString = "";
        InputStream responseStream = null;
        // A new client per request, shut down in finally, so no connections are kept between
        // calls.
        HttpClient client = new DefaultHttpClient();

        try {
            HttpResponse response = client.execute(requestBase);

            if (response != null) {
                HttpEntity responseEntity = response.getEntity();
                if (responseEntity != null) {
                    responseStream = responseEntity.getContent();
                    if (responseStream != null) {
                        // No charset is given to InputStreamReader, so the body is read with the
                        // platform default charset.
                        BufferedReader br = new BufferedReader(new InputStreamReader(responseStream));

                        String responseLine = br.readLine();
                        String tempResponseString = "";
                        while (responseLine != null) {
                            // Each line gets the system line separator appended, because readLine
                            // strips terminators: a body "a\r\nb" returns as "a" + sep + "b" +
                            // sep.
                            tempResponseString = tempResponseString + responseLine + System.getProperty("line.separator");
                            responseLine = br.readLine();
                        }
                        br.close();
                        if (tempResponseString.length() > 0) {
                            responseString = tempResponseString;
                        }
                    }
                }
            }
        } catch (IOException | IllegalStateException e) {
            // Wraps checked I/O errors and the IllegalStateException that getContent may throw as
            // an unchecked exception for the caller.
            throw new RuntimeException(e);
        } finally {
            if (responseStream != null) {
                try {
                    responseStream.close();
                } catch (IOException e) {
                    // A close failure is only printed, so a body that was already read is still
                    // returned.
                    e.printStackTrace();
                }
            }
            // Runs on success and on failure, releasing the client's connections either way.
            client.getConnectionManager().shutdown();
        }

        return responseString;
    }

    private String executePostRequest(String urlString) {
        HttpPost postRequest = new HttpPost(urlString);

        return executeRequest(postRequest);
    }

    private String executeGetRequest(String urlString) {
        HttpGet getRequest = new HttpGet(urlString);

        return executeRequest(getRequest);
    }


    /**
     * The body is sent only when json is non-null and non-empty. An exception here, including a
     * failed request in executeRequest, returns "FAIL " plus its message.
     */
    public String executePostWithBodyRequest(String json, String urlString) {
        HttpPost post = new HttpPost(urlString);
        String result = "";

        try {
            if (json != null && !json.isEmpty()) {
                StringEntity myEntity = new StringEntity(json, "UTF-8");
                // Labelled text/plain with a UTF-8 charset, so the server receives the JSON as
                // plain text.
                myEntity.setContentType("text/plain; charset=UTF-8");
                post.setEntity(myEntity);
            }

            result = executeRequest(post);
        } catch (Exception ex) {
            ex.printStackTrace();
            // For a RuntimeException from executeRequest the message is the wrapped cause's
            // toString, e.g. "FAIL java.net.ConnectException: ..."; a null message gives "FAIL
            // null".
            result = "FAIL " + ex.getLocalizedMessage();
        }

        return result;

    }

}
