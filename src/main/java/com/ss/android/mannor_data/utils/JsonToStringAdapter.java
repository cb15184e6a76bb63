/*
 * Gson TypeAdapter that keeps a JSON subtree as its compact text form when reading, and reparses
 * that text when writing.
 */
package com.ss.android.mannor_data.utils;

import com.google.gson.internal.Streams;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.internal.bind.TypeAdapters;

import java.io.IOException;

/**
 * Reads any JSON value as its raw JSON text and writes such text back as JSON.
 */
public class JsonToStringAdapter extends TypeAdapter<Object> {
    @Override
    public Object read(JsonReader reader) throws IOException {
        JsonElement element = Streams.parse(reader);
        if (element != null) {
            // Serialises the parsed tree back to text, so {"a": 1} becomes {"a":1} and a JSON
            // string "x" keeps its quotes.
            return element.toString();
        }
        return null;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        // The value must be a String holding JSON; reparsing it lets the writer emit structured
        // JSON rather than a quoted string.
        JsonElement element = new JsonParser().parse((String) value);
        TypeAdapters.JSON_ELEMENT.write(writer, element);
    }
}
