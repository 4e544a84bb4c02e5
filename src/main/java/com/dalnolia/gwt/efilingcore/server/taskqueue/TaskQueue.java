/*
 * Declares, through restify annotations, a REST API that puts tasks on a queue one at a time or as
 * a collection, each call sent as a POST.
 */
package com.dalnolia.gwt.efilingcore.server.taskqueue;

import com.dalnolia.gwt.efilingcore.shared.task.Task;
import com.peldabex.restify.client.rest.RestApi;
import com.peldabex.restify.client.rest.RestMethod;

import java.util.Collection;

@RestApi(name = "taskQueue")
public interface TaskQueue {

	@RestMethod(httpMethod = "POST", path = "enqueue")
	public void enqueue(Task task);
	
	@RestMethod(httpMethod = "POST", path = "enqueue/collection")
	public void enqueueCollection(Collection<Task> tasks);
}
