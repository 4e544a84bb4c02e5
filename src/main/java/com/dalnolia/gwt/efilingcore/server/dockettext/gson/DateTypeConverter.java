/*
 * Converts java.util.Date values to and from a single JSON string using DateUtil's URL date
 * format, so a Date field is stored as text rather than in Gson's default object form. Writing and
 * reading both go through DateUtil, so the two calls must keep sharing one format for values to
 * round-trip.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext.gson;

import com.dalnolia.gwt.efilingcore.server.DateUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;

public class DateTypeConverter implements JsonSerializer<Date>,
        JsonDeserializer<Date> {

    @Override
    public JsonElement serialize(Date src, Type srcType,
                                 JsonSerializationContext context) {

        // The JSON value is only the formatted text, a bare string primitive with no extra fields
        // beside it.
        String dt = DateUtil.formatForUrl(src);
        return new JsonPrimitive(dt);
    }

    @Override
    public Date deserialize(JsonElement json, Type type,
                            JsonDeserializationContext context) throws JsonParseException {

        Date date;
        try {
            // Both IllegalArgumentException and ParseException from parsing are wrapped in
            // JsonParseException, so callers of Gson see one exception type for any badly
            // formatted date string.
            date = DateUtil.parseFromUrl(json.getAsString());
        } catch (java.lang.IllegalArgumentException e) {
            throw new JsonParseException(e);
        } catch (ParseException e) {
            // A ParseException fails the read.
            throw new JsonParseException(e);
        }

        return date;
    }

}
