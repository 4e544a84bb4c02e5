package com.dalnolia.efiling.local.server;

import com.google.inject.Injector;
import com.google.inject.servlet.GuiceFilter;

import java.net.InetSocketAddress;
import java.util.EnumSet;

import javax.servlet.DispatcherType;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * Stands in for the e-filing local server: starts it in an embedded Jetty on loopback, for tests
 * (port 0 takes a free port; the clients' host URL is then url(server)). The README's
 * `mvn jetty:run` serves the same through stubs/src/main/webapp.
 */
public final class EfilingLocalServer {

	public static final String CONTEXT_PATH = "/efilinglocal";

	private EfilingLocalServer() {
	}

	public static Server start(int port) throws Exception {
		Server server = new Server(new InetSocketAddress("127.0.0.1", port));
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
		context.setContextPath(CONTEXT_PATH);
		// A GuiceFilter from this server's own injector, so that other Guice web apps started in the
		// same JVM (tests) keep theirs.
		Injector injector = new EfilingLocalServletConfig().getInjector();
		context.addFilter(new FilterHolder(injector.getInstance(GuiceFilter.class)), "/*",
				EnumSet.of(DispatcherType.REQUEST));
		context.addServlet(DefaultServlet.class, "/");
		server.setHandler(context);
		server.start();
		return server;
	}

	/** The host URL the generated clients take, e.g. http://127.0.0.1:8888/efilinglocal. */
	public static String url(Server server) {
		int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		return "http://127.0.0.1:" + port + CONTEXT_PATH;
	}

	public static void main(String[] args) throws Exception {
		Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8888);
		System.out.println("e-filing local stand-in at " + url(server));
		server.join();
	}
}
