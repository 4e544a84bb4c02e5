/*
 * Runs the generator Main into a temporary src folder, checks by file name that exactly the four
 * expected client sources came out, then compiles them with the JDK's system compiler on the test
 * class path and checks that GreetSecuredRestApi.class lands in its package folder.
 */
package com.peldabex.restify.server.restapi.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The generator writes the four REST client sources, and they compile against the project.
 */
public class MainTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesFourClientsThatCompile() throws Exception {
		File out = new File(tmp.getRoot(), "src");
		Main.main(new String[] { out.getPath() });

		List<String> sources;
		try (Stream<java.nio.file.Path> files = Files.walk(out.toPath())) {
			// Sorting the full paths gives a fixed order whatever order Files.walk returns them
			// in.
			sources = files.filter(p -> p.toString().endsWith(".java")).map(Object::toString).sorted().collect(Collectors.toList());
		}
		List<String> names = new ArrayList<String>();
		for (String source : sources) {
			names.add(new File(source).getName());
		}
		assertEquals("[GreetEventlyRestApi.java, GreetRestApi.java, GreetSecuredRestApi.java, WebhookRestApi.java]", names.toString());

		// This is null on a runtime without a compiler, so the test needs a full JDK.
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		List<String> args = new ArrayList<String>();
		args.add("-d");
		args.add(tmp.newFolder("classes").getPath());
		args.add("-cp");
		// Under Maven Surefire the test class path is in surefire.test.class.path; otherwise
		// java.class.path is used.
		args.add(System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")));
		args.addAll(sources);
		// A result of 0 means compilation succeeded; the null streams send compiler messages to
		// the standard streams.
		assertEquals(0, javac.run(null, null, null, args.toArray(new String[0])));
		assertTrue(new File(tmp.getRoot(), "classes/com/peldabex/restify/server/restapi/gen/GreetSecuredRestApi.class").isFile());
	}
}
