/*
 * Maps a NameId to the JSON string from its toString and back through TextParserUtil.parseNameId.
 * The round trip holds only while toString writes the layout that parseNameId reads, and this
 * class does not check that.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext.gson;

import com.dalnolia.gwt.efilingcore.client.text.NameId;
import com.dalnolia.gwt.efilingcore.client.text.TextParserUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

public class NameIdConverter implements JsonSerializer<NameId>, JsonDeserializer<NameId> {

    @Override
    public JsonElement serialize(NameId nameId, java.lang.reflect.Type typeOfSrc,
                                 com.google.gson.JsonSerializationContext context) {
        JsonPrimitive jString = new JsonPrimitive(nameId.toString());
        return jString;
    }

    @Override
    public NameId deserialize(JsonElement json, java.lang.reflect.Type typeOfT,
                              JsonDeserializationContext context) throws JsonParseException {
        // Objects and arrays make getAsJsonPrimitive throw, so they fail the read instead of
        // producing a NameId.
        String value = json.getAsJsonPrimitive().getAsString();
        NameId nameId = TextParserUtil.parseNameId(value);
        return nameId;
    }

}
