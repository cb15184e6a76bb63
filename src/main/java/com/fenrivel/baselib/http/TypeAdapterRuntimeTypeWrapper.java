/*
 * Gson adapter that reads through the adapter for the declared type but, when writing, may switch
 * to the adapter for the value's runtime class. For a non-null value whose declared type is
 * Object, a type variable or a plain Class, the runtime class is looked up through
 * gson.getAdapter. Parameterized and other declared types keep the delegate.
 * XCollectionTypeAdapterFactory wraps each element adapter in it.
 */
package com.fenrivel.baselib.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    public final TypeAdapter<T> delegateAdapter;
    public final Gson gson;
    public final Type declaredType;

    public TypeAdapterRuntimeTypeWrapper(Gson gson, TypeAdapter<T> typeAdapter, Type type) {
        this.gson = gson;
        this.delegateAdapter = typeAdapter;
        this.declaredType = type;
    }

    @Override // com.google.gson.TypeAdapter
    public T read(JsonReader jsonReader) throws IOException {
        return this.delegateAdapter.read(jsonReader);
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, T t) throws IOException {
        TypeAdapter<T> chosenAdapter = this.delegateAdapter;
        Type type = this.declaredType;
        if (t != null && (type == Object.class || (type instanceof TypeVariable) || (type instanceof Class))) {
            type = (Type) t.getClass();
        }
        // Types are compared by identity, so a value whose runtime class is exactly the declared
        // class reuses the delegate. Example: a declared Animal holding a Dog fetches Dog's
        // adapter and uses it, unless only Dog's adapter is reflective.
        if (type != this.declaredType) {
            chosenAdapter = (TypeAdapter<T>) this.gson.getAdapter(TypeToken.get(type));
            // A non-reflective adapter for the declared type wins over a reflective one for the runtime type
            if (chosenAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) {
                TypeAdapter<T> declaredAdapter = this.delegateAdapter;
                if (!(declaredAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                    chosenAdapter = declaredAdapter;
                }
            }
        }
        chosenAdapter.write(jsonWriter, t);
    }
}
