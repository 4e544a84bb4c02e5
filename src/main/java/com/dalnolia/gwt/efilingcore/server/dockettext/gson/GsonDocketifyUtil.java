/*
 * Builds a Gson instance with custom converters registered for Document, DateTime, Date and
 * NameId, so these types use the converters instead of Gson's reflective field mapping. Each call
 * builds and returns a new Gson.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext.gson;

import com.dalnolia.gwt.efilingcore.client.text.NameId;
import com.dalnolia.gwt.efilingcore.server.docket.DateTimeTypeConverter;
import com.dalnolia.gwt.efilingcore.shared.Document;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.joda.time.DateTime;

public class GsonDocketifyUtil {

    public static Gson getGSON() {

        GsonBuilder gsonB = new GsonBuilder();

        gsonB.registerTypeAdapter(Document.class, new DocumentConverter());
        // registerTypeAdapter matches only the exact class given, so subclasses of these types are
        // not routed to the converters.
        gsonB.registerTypeAdapter(DateTime.class,
                new DateTimeTypeConverter());
        gsonB.registerTypeAdapter(Date.class, new DateTypeConverter());
        gsonB.registerTypeAdapter(NameId.class, new NameIdConverter());

        Gson gson = gsonB.create();
        return gson;
    }

}
