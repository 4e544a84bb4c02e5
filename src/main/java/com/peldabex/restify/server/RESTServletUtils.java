package com.peldabex.restify.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
 * Reads a REST call off the servlet request.
 */
public final class RESTServletUtils {

	private RESTServletUtils() {
	}

	/**
	 * The API name is the servlet path ("/_api/greet"), the method path the path info without its
	 * slashes ("greet/comment"). Header names are lower-cased; the body is read in the request's
	 * charset (UTF-8 when none is given), whatever its content type.
	 */
	public static RestRequestContent readContentAsRestifyRest(HttpServletRequest request)
			throws ServletException, IOException {
		String pathInfo = request.getPathInfo() == null ? "" : request.getPathInfo();
		Map<String, String> header = new HashMap<String, String>();
		for (Enumeration<String> names = request.getHeaderNames(); names.hasMoreElements();) {
			String name = names.nextElement();
			header.put(name.toLowerCase(), request.getHeader(name));
		}
		RestRequestContent content = new RestRequestContent(request.getServletPath(),
				pathInfo.replaceAll("^/+|/+$", ""), new RestParam(request.getQueryString()), header);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		InputStream in = request.getInputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			body.write(buffer, 0, n);
		}
		String charset = request.getCharacterEncoding();
		content.setContent(body.toString(charset == null ? "UTF-8" : charset));
		return content;
	}
}
