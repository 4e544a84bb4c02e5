/*
 * Gives Gson a new FileUrl.GsFileUrl to fill whenever JSON is read into a FileUrl value.
 */
package com.dalnolia.gwt.efilingcore.server.gson;

import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

public class FileUrlInstanceCreator implements InstanceCreator<FileUrl> {
	@Override
	public FileUrl createInstance(Type typ){
		return new FileUrl.GsFileUrl("", "test");
	}

}
