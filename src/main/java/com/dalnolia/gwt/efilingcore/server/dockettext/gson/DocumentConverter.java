/*
 * Writes a Document as one JSON string of the form "description (lcDocId)" and reads such a string
 * back into a new Document through TextParserUtil.parseNameId. Only the description and LC
 * document id survive the trip. Every other Document field is dropped on write and left as a
 * freshly constructed Document has it on read.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext.gson;

import com.dalnolia.gwt.efilingcore.client.text.NameId;
import com.dalnolia.gwt.efilingcore.client.text.TextParserUtil;
import com.dalnolia.gwt.efilingcore.shared.Document;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

public class DocumentConverter implements JsonSerializer<Document>, JsonDeserializer<Document> {

    @Override
    public JsonElement serialize(Document doc, java.lang.reflect.Type typeOfSrc,
                                 com.google.gson.JsonSerializationContext context) {
        // Example: description "Appearance" and id "12" give "Appearance (12)". String
        // concatenation writes a null reference as the literal text null.
        String value = doc.getDescription() + " (" + doc.getLcDocId() + ")";
        JsonPrimitive jString = new JsonPrimitive(value);
        return jString;
    }

    @Override
    public Document deserialize(JsonElement json, java.lang.reflect.Type typeOfT,
                                JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonPrimitive throws when the element is an object or array, so only a bare
        // primitive value is accepted here.
        String value = json.getAsJsonPrimitive().getAsString();
        // The split into name and id relies on parseNameId reading the same "name (id)" layout
        // that serialize writes.
        NameId nameId = TextParserUtil.parseNameId(value);
        Document doc = new Document();
        doc.setDescription(nameId.getName());
        doc.setLcDocId(nameId.getId());
        return doc;
    }

}
