package com.dalnolia.efilinggae.server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;
import javax.servlet.MultipartConfigElement;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Stand-in for the App Engine e-filing app's upload API (/efilinggae/api/v1/...), in an embedded
 * Jetty on loopback: a multipart "attachment" or a raw request body is stored as a file of the
 * bucket (folder -Defilinggae.upload.dir, default target/gs; bucket -Defilinggae.upload.bucket,
 * default efiling-upload) and answered with the JSON of its gs:// file URL.
 */
public final class GaeUploadServer {

	public static final String CONTEXT_PATH = "/efilinggae";

	private GaeUploadServer() {
	}

	static class UploadServlet extends HttpServlet {
		private static final long serialVersionUID = 1L;

		@Override
		protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
			String bucket = System.getProperty("efilinggae.upload.bucket", "efiling-upload");
			String name;
			InputStream content;
			String type = req.getContentType();
			if (type != null && type.startsWith("multipart/")) {
				try {
					Part attachment = req.getPart("attachment");
					name = attachment.getSubmittedFileName();
					content = attachment.getInputStream();
				} catch (javax.servlet.ServletException e) {
					throw new IOException(e);
				}
			} else {
				name = UUID.randomUUID() + ".pdf";
				content = req.getInputStream();
			}
			File file = new File(new File(System.getProperty("efilinggae.upload.dir", "target/gs"), bucket), name);
			file.getParentFile().mkdirs();
			Files.copy(content, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			resp.setContentType("application/json");
			resp.getWriter().print("{\"path\":\"" + bucket + "\",\"name\":\"" + name + "\",\"url\":\"gs://" + bucket + "/"
					+ name + "\"}");
		}
	}

	public static Server start(int port) throws Exception {
		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("localhost");
		connector.setPort(port);
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
		context.setContextPath(CONTEXT_PATH);
		ServletHolder upload = new ServletHolder(new UploadServlet());
		upload.getRegistration().setMultipartConfig(new MultipartConfigElement(System.getProperty("java.io.tmpdir")));
		context.addServlet(upload, "/api/v1/*");
		server.setHandler(context);
		server.start();
		return server;
	}

	/** The base URL of the upload API, e.g. http://localhost:8889/efilinggae. */
	public static String url(Server server) {
		return "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + CONTEXT_PATH;
	}

	public static void main(String[] args) throws Exception {
		Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8889);
		System.out.println("App Engine upload stand-in at " + url(server));
		server.join();
	}
}
