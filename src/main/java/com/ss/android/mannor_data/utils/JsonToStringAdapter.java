package com.ss.android.mannor_data.utils;

import app.sdk.core.json.ChapterInfo2;
import b.j.d.j;
import b.j.d.o;
import b.j.d.u_2;
import b.j.d.z.a;
import b.j.d.z.c;

import com.google.gson.internal.bind.TypeAdapters;

import java.io.IOException;

/**
 * Reads any JSON value as its raw JSON text and writes such text back as JSON.
 */
public class JsonToStringAdapter extends u_2<Object> {
    @Override
    public Object a(a reader) throws IOException {
        // A value that parses to no element comes back as null rather than as text.
        j element = ChapterInfo2.parseJsonElement(reader);
        if (element != null) {
            return element.toString();
        }
        return null;
    }

    @Override
    public void b(c writer, Object value) throws IOException {
        // value must be a String of JSON text; any other type fails this cast with
        // ClassCastException.
        j element = new o().b((String) value);
        TypeAdapters.X.b(writer, element);
    }
}
