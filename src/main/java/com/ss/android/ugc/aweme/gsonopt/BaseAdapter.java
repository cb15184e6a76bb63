/*
 * Base for Gson adapters that read a JSON object into a new instance field by field. read takes a
 * fresh object from createInstance, then hands each member name to the subclass's readField.
 * Members it reports as unhandled are skipped, so unknown keys never fail a read. A JSON null
 * yields null without creating an instance.
 */
package com.ss.android.ugc.aweme.gsonopt;

import android.util.Log;

import app.json.types.JsonConverter;

import com.google.gson.JsonSyntaxException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class BaseAdapter<T> extends TypeAdapter<T> {
    public final JsonConverter gsonHolder;

    public BaseAdapter(JsonConverter gsonHolder) {
        this.gsonHolder = gsonHolder;
    }

    @Override
    public T read(JsonReader reader) throws IOException {
        // Logs the adapter's class name on its first read only; the flag is kept per adapter
        // instance.
        if (debugLogPending) {
            debugLogPending = false;
            Log.d("Debug","BaseAdapter:"+this.getClass().getName());
        }
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        T instance = createInstance();
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String fieldName = reader.nextName();
                // readField must return false without consuming the value, so skipValue moves the
                // reader past it before the next name.
                if (!readField(fieldName, instance, reader)) {
                    reader.skipValue();
                }
            }
        } catch (IllegalStateException e) {
            // Rethrown wrapped in JsonSyntaxException. This covers token mismatches such as an array where an object
            // is expected, and any IllegalStateException thrown out of readField.
            throw new JsonSyntaxException(e);
        }
        reader.endObject();
        return instance;
    }

    @Override
    public void write(JsonWriter writer, T t) throws IOException {
    }

    public abstract boolean readField(String fieldName, Object instance, JsonReader reader);

    public abstract T createInstance();

    public boolean debugLogPending = true;

}
