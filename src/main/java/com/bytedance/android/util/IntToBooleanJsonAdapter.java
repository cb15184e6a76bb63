package com.bytedance.android.util;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a flag sent as a JSON boolean, a number or a string. It never returns null, and every
 * unreadable value becomes false.
 */
public final class IntToBooleanJsonAdapter extends TypeAdapter<Boolean> {
  @Override
  public Boolean read(JsonReader reader) throws IOException {
    // A JSON null gives false, not null, so callers can unbox the result without a null check.
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return Boolean.FALSE;
    }
    try {
      if (reader.peek() == JsonToken.BOOLEAN) {
        return Boolean.valueOf(reader.nextBoolean());
      } else {
        boolean isTrue = false;
        // nextString also accepts a number token and returns its text, so 1 gives "1" (true),
        // while 1.0 or 2 give false.
        JsonToken token = reader.peek();
        if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
          // An object or array is skipped whole so the reader moves past it.
          reader.skipValue();
          return Boolean.FALSE;
        }
        String value = reader.nextString();
        // "1" and "true" in any case count as true
        if (!TextUtils.isEmpty(value) && ("1".equals(value) || "true".equals(value.toLowerCase()))) {
          isTrue = true;
        }
        return Boolean.valueOf(isTrue);
      }
    } catch (Exception e) {
      // Any other unreadable token makes nextString throw, and the result falls back to false.
      e.printStackTrace();
      return Boolean.FALSE;
    }
  }

  @Override
  public void write(JsonWriter out, Boolean value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    // Writes "true" or "false" as a JSON string, not a boolean; read accepts that form back.
    out.value(String.valueOf(value.booleanValue()));
  }
}
