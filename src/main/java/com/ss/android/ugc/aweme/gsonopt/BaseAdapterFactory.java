/*
 * Gson TypeAdapterFactory that hands lookups to findAdapter by class name. create only serves
 * plain Class types and returns null for parameterized or other types, which lets Gson ask its
 * next factory.
 */
package com.ss.android.ugc.aweme.gsonopt;

import android.util.Log;

import app.json.types.JsonConverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

public abstract class BaseAdapterFactory implements TypeAdapterFactory {


    public final JsonConverter gsonHolder;

    public BaseAdapterFactory(JsonConverter gsonHolder) {
        this.gsonHolder = gsonHolder;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      TypeAdapter<T> adapter = null;
        if (typeToken == null) {
            return null;
        }
        Type t = typeToken.getType();
        // Each call logs the class name, even for types with no adapter. A name like
        // a.b.Outer$Inner becomes a/b/Outer$Inner: only dots are replaced, so nested class names
        // keep their dollar sign.
        if (t instanceof Class) {
            String cls = ((Class<?>) t).getName();
            Log.d("BaseAdapterFactory","create Adapter for:"+cls);
            adapter = (TypeAdapter<T>)findAdapter(cls.replace(".","/"));
            if (adapter != null) {
                Log.d("BaseAdapterFactory","return Adapter for:"+ adapter);
                return adapter;
            }
        }
        return null;
    }

    /**
     * Returns the adapter for a slash-form class name, or null when none is known.
     */
    public abstract BaseAdapter findAdapter(String className);

    public static class TestTypeAdapter extends BaseAdapter {
        @Override
        public Object createInstance() {
            return null;
        }

        @Override
        public boolean readField(String fieldName, Object instance, JsonReader reader) {
            return false;
        }

        protected TestTypeAdapter() {
            super(null);
        }
    }

}
