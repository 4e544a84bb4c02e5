/*
 * Defines two small jobs that log their output to the static RAN list. They are started through
 * PipelineServiceImpl and through Jobify.startJob, and the test checks that each one ran and that
 * each pipeline start returns its own key. A second test gets an ActivityServiceResolver from
 * ActivityServiceModule, creates a job and reads back its status. It also starts
 * PdfViewActivityService, which returns an endpoint keyed by the URL given in the job's JSON.
 */
package com.dalnolia.gwt.efilingcore.server.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dalnolia.gwt.efilingcore.client.service.ActivityServiceResolver;
import com.dalnolia.gwt.efilingcore.server.activity.PdfViewActivityService;
import com.dalnolia.gwt.efilingcore.server.guice.ActivityServiceModule;
import com.dalnolia.gwt.efilingcore.server.jobify.Jobify;
import com.dalnolia.gwt.efilingcore.shared.ActivityJob;
import com.dalnolia.gwt.efilingcore.shared.activity.JobStatus;
import com.google.inject.Guice;
import com.peldabex.restifycore.endpoint.Endpoint;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Pipeline jobs run and are recorded; activities start jobs and report their status. */
public class PipelineTest {

	/**
	 * Shared by both tests and never cleared, so the assertions only check for membership, not for
	 * order or count.
	 */
	static final List<String> RAN = new ArrayList<String>();

	/**
	 * A job with no arguments; it records "tick" and returns the same text.
	 */
	public static class Tick extends Job0<String> {
		private static final long serialVersionUID = 1L;

		@Override
		public Value<String> run() {
			RAN.add("tick");
			// ImmediateValue wraps a result that is already known.
			return new ImmediateValue<String>("tick");
		}
	}

	/**
	 * A job with one argument; it records and returns a greeting for that argument.
	 */
	public static class Greet extends Job1<String, String> {
		private static final long serialVersionUID = 1L;

		@Override
		public Value<String> run(String name) {
			RAN.add("hello " + name);
			return new ImmediateValue<String>("hello " + name);
		}
	}

	@Test
	public void pipelinesRunTheirJobAndGiveItsKey() {
		PipelineService pipelines = new PipelineServiceImpl();
		// The jobs have already run when these calls return, since RAN is checked right afterwards
		// without waiting.
		String tick = pipelines.startNewPipeline(new Tick());
		String greet = pipelines.startNewPipeline(new Greet(), "Ann");
		Jobify.startJob(new Greet(), "Bob");

		// Each pipeline key is 36 characters long, and two starts give different keys.
		assertEquals(36, tick.length());
		assertNotEquals(tick, greet);
		assertTrue(RAN.toString(), RAN.contains("tick") && RAN.contains("hello Ann") && RAN.contains("hello Bob"));
	}

	@Test
	public void activitiesStartJobsAndReportTheirStatus() {
		ActivityServiceResolver resolver = Guice.createInjector(new ActivityServiceModule())
				.getInstance(ActivityServiceResolver.class);
		// Creates a job from an empty JSON object; the first argument is null.
		Endpoint job = resolver.createJob(null, new ActivityJob("{}"));
		JobStatus status = resolver.queryJobStatus(job);
		assertEquals(1, status.jobSize());
		// A progress value equal to the total size means the only job is finished.
		assertEquals(status.totalSize(), status.getProgressValue());

		// The endpoint key is the url field taken from the job's JSON text.
		Endpoint viewer = new PdfViewActivityService().start(new ActivityJob("{\"url\":\"gs://filings/45D01/complaint.pdf\"}"));
		assertEquals("gs://filings/45D01/complaint.pdf", viewer.getKey());
	}
}
