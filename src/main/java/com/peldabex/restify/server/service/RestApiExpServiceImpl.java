/*
 * Backs an API explorer screen in two ways. It loads method descriptions from a JSON file in the
 * working directory and copies their names, paths, HTTP methods, return types and parameters into
 * a new explorer object. It also runs a request the screen builds, but only after checking that
 * the URL starts at the explorer host, which it may then rewrite from a system property. Each
 * request carries the secured headers taken from the injector, and the reply is wrapped with its
 * status code, message, URL and body. Failures are printed and give a partial or "Failed" response
 * instead of an exception.
 */
package com.peldabex.restify.server.service;

import com.peldabex.restify.client.rpc.RestApiExpService;
import com.peldabex.restify.client.shared.RestApiExplorer;
import com.peldabex.restify.client.shared.RestApiResponse;
import com.peldabex.restify.client.rest.SecuredHeaderWriter;
import com.peldabex.restifycore.HttpHeaderWriter;
import com.google.gson.Gson;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.logging.Logger;

/**
 * The server side implementation of the RPC service.
 */
@SuppressWarnings("serial")
public class RestApiExpServiceImpl implements RestApiExpService {

	private static final Logger log = Logger.getLogger(RestApiExpServiceImpl.class.getName());

	/** Host the explorer screen calls; the system property "restapiexp.host" points it elsewhere. */
	private static final String EXPLORER_HOST = "http://beta.court-portal.example:8888";

	/** Gives the headers of a secured call (access-key credential), as the generated secured clients send them. */
	@Inject
	private Injector injector;

	/**
	 * The injector must already be injected, and the secured header writer is looked up on each
	 * call, so every request gets the headers current at that moment.
	 */
	private HttpURLConnection openConnection(String requestUrl) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(requestUrl).openConnection();
		HttpHeaderWriter headerWriter = injector.getInstance(Key.get(HttpHeaderWriter.class, SecuredHeaderWriter.class));
		for (Map.Entry<String, String> header : headerWriter.toHeaders().entrySet()) {
			conn.setRequestProperty(header.getKey(), header.getValue());
		}
		return conn;
	}

	/**
	 * A failed close is only printed, so it cannot replace the result or the exception of the read
	 * that came before it.
	 */
	private static void closeQuietly(Reader reader) {
		if (reader != null) {
			try {
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The reply's body, or its error body when the status is not 200; "" when there is none.
	 */
	private static String readBody(HttpURLConnection conn) throws IOException {
		// HttpURLConnection may return a null error stream when the server sends no error body,
		// hence the null check that leaves the result "".
		InputStream in = conn.getResponseCode() != HttpURLConnection.HTTP_OK ? conn.getErrorStream() : conn.getInputStream();
		String output = "";
		if (in != null) {
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			try {
				String line;
				// Lines are joined with no separator, so a body "a\nb" comes back as "ab"; each
				// line is also echoed to standard output.
				while ((line = br.readLine()) != null) {
					System.out.println(line);
					output += line;
				}
			} finally {
				closeQuietly(br);
			}
		}
		return output;
	}

	@Override
	public RestApiExplorer populateRestApiExplorer() {
		Gson gson = new Gson();
		RestApiExplorer restApiExplorer = new RestApiExplorer();
		Reader reader = null;
		try {

			// The file is read from the JVM's working directory, so the result depends on where
			// the server was started.
			InputStream is = new FileInputStream(System.getProperty("user.dir") + "/dockettextrestapi.json");
			reader = new InputStreamReader(is, "UTF-8");
			RestApiExplorer serverRestApiExplorer = gson.fromJson(reader, RestApiExplorer.class);

			System.out.println("RestApiExplorer: After converting the json back to RestApiExplorer");
			RestApiExplorer.Method[] serverMethod = serverRestApiExplorer.getMethod();
			int m = 0;
			// The copy arrays are sized to match the source arrays, so the indexes m and p fill
			// every slot exactly once.
			RestApiExplorer.Method[] clientMethodArray = new RestApiExplorer.Method[serverMethod.length];

			for (RestApiExplorer.Method method : serverMethod) {
				RestApiExplorer.Method clientMethod = new RestApiExplorer.Method();
				clientMethod.setHttpMethod(method.getHttpMethod());
				clientMethod.setName(method.getName());
				clientMethod.setPath(method.getPath());
				RestApiExplorer.MethodReturn methodReturn = new RestApiExplorer.MethodReturn();
				methodReturn.setType(method.getMethodReturn().getType());
				clientMethod.setMethodReturn(methodReturn);
				
				int p=0;
				RestApiExplorer.Parameter[] clientParameterArray = new RestApiExplorer.Parameter[method.getParameter().length];
				for (RestApiExplorer.Parameter parameter : method.getParameter()) {
					RestApiExplorer.Parameter clientMethodParameter = new RestApiExplorer.Parameter();
					clientMethodParameter.setName(parameter.getName());
					clientMethodParameter.setType(parameter.getType());
					
					clientParameterArray[p]=clientMethodParameter;
					p++;
				}
				clientMethod.setParameter(clientParameterArray);
				
				clientMethodArray[m] = clientMethod;
				m++;
			}
			restApiExplorer.setMethod(clientMethodArray);


		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(reader);
		}

		return restApiExplorer;
	}

	@Override
	public RestApiResponse ExecuteRestApi(String restApiUrl, String httpMethod, Map<String, String> paramNameValueMap) {
		RestApiResponse restApiResponse = null;
		try {

			String params = "?";
			int count = 0;
			for (Map.Entry<String, String> entry : paramNameValueMap.entrySet()) {
				params += entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "UTF-8");
				// An "&" is added after every entry except the last, which the running count
				// detects.
				if (count < paramNameValueMap.size() - 1) {
					params += "&";
				}
				count++;
			}

			// The URL must equal the host or continue with "/", so one that only shares the
			// opening characters, such as a longer port "...:88889", is rejected.
			if (!restApiUrl.equals(EXPLORER_HOST) && !restApiUrl.startsWith(EXPLORER_HOST + "/")) {
				throw new IllegalArgumentException("Unsupported REST API URL: " + restApiUrl);
			}

			// replace swaps every occurrence of the host text; without the property set, the host
			// stays the same.
			final String requestUrl = restApiUrl.replace(EXPLORER_HOST, System.getProperty("restapiexp.host", EXPLORER_HOST)) + params;

			// Only the exact string "GET" selects GET; "get", "PUT" and any other value are sent
			// as POST, and a null value ends in the catch below.
			if (httpMethod.equals("GET")) {
				restApiResponse = executeGetRequest(requestUrl);
			} else {
				restApiResponse = executePostRequest(requestUrl);
			}

		} catch (Exception e) {
			// Any exception, including the URL check above, yields a response whose only field set
			// is the message "Failed".
			e.printStackTrace();
			restApiResponse = new RestApiResponse();
			restApiResponse.setResponseMessage("Failed");
		}

		return restApiResponse;
	}

	private RestApiResponse executeGetRequest(String requestUrl) {
		RestApiResponse restApiResponse = new RestApiResponse();
		HttpURLConnection conn = null;
		try {

			conn = openConnection(requestUrl);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Accept", "application/json");

			String responseMessage = "";
			// The first getResponseCode call sends the request; later calls on the same connection
			// return the stored code without sending it again.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				responseMessage = "Failed";
			} else {
				responseMessage = conn.getResponseMessage();
			}

			restApiResponse.setResponseCode(conn.getResponseCode());
			restApiResponse.setResponseMessage(responseMessage);
			restApiResponse.setRequestUrl(requestUrl);

			restApiResponse.setResponse(readBody(conn));

		} catch (MalformedURLException e) {
			// After an I/O failure the response is returned with whichever fields were set before
			// the failure.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return restApiResponse;
	}

	private RestApiResponse executePostRequest(String requestUrl) {
		RestApiResponse restApiResponse = new RestApiResponse();
		HttpURLConnection conn = null;
		try {
			conn = openConnection(requestUrl);
			// setDoOutput and setRequestMethod must come before getResponseCode connects, because
			// a connected HttpURLConnection rejects these settings.
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			
			// Nothing is written to the output stream, so the only data the server receives is the
			// query string in the URL.
			conn.setRequestProperty("Content-Type", "application/json");
			
			String responseMessage = "";
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				responseMessage = "Failed";
			} else {
				responseMessage = conn.getResponseMessage();
			}

			restApiResponse.setResponseCode(conn.getResponseCode());
			restApiResponse.setResponseMessage(responseMessage);
			restApiResponse.setRequestUrl(requestUrl);
			
			restApiResponse.setResponse(readBody(conn));
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return restApiResponse;
	}

}
