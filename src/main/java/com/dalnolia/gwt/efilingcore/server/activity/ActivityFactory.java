/*
 * Guice-bound singleton that answers service lookups by activity class or by class name; as
 * written both lookups return null for any argument.
 */
package com.dalnolia.gwt.efilingcore.server.activity;

import com.dalnolia.gwt.efilingcore.client.service.ActivityFactoryService;
import com.dalnolia.gwt.efilingcore.client.service.ActivityService;
import com.dalnolia.gwt.efilingcore.client.service.ActivityServiceNotFoundException;
import com.dalnolia.gwt.efilingcore.shared.activity.Activity;
import com.google.inject.Singleton;

@Singleton
public class ActivityFactory implements ActivityFactoryService {

  @Override
  public ActivityService getService(Class<? extends Activity> activityClass) {
    return null;
  }

  @Override
  public ActivityService getService(String activityClazzName) throws ActivityServiceNotFoundException {
    return null;
  }
}
