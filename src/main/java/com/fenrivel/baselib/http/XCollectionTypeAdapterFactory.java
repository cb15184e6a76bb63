/*
 * Gson factory for any Collection type. It builds each adapter from three pieces: the element type
 * resolved by $Gson$Types, Gson's adapter for that element type, and an ObjectConstructor for the
 * concrete collection taken from the supplied ConstructorConstructor. Elements are written through
 * TypeAdapterRuntimeTypeWrapper, so a subclass inside a collection of its base type can be written
 * with its own adapter. Reading always goes through the element type's adapter.
 */
package com.fenrivel.baselib.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

public final class XCollectionTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorCreator;

    public XCollectionTypeAdapterFactory(ConstructorConstructor objectConstructor) {
        this.constructorCreator = objectConstructor;
    }

    @Override 
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> cls = typeToken.getRawType();
        // Returning null lets Gson move on to the next registered factory for non-collection
        // types.
        if (!Collection.class.isAssignableFrom(cls)) {
            return null;
        }
        // For a raw collection type, the element type resolves to Object.
        Type elementType = $Gson$Types.getCollectionElementType(type, cls);
        TypeAdapter<?> typeAdapter = gson.getAdapter(TypeToken.get(elementType));
        ObjectConstructor<T> construct = this.constructorCreator.get(typeToken);
        return (TypeAdapter<T>) new Adapter(gson, elementType, typeAdapter, construct);
    }

    public static final class Adapter<E> extends TypeAdapter<Collection<E>> {
        public final TypeAdapter<E> elementAdapter;
        public final ObjectConstructor<? extends Collection<E>> collectionCreator;

        public Adapter(Gson gson, Type elementType, TypeAdapter<E> elementTypeAdapter, ObjectConstructor<? extends Collection<E>> collectionCreator) {
            this.elementAdapter = new TypeAdapterRuntimeTypeWrapper<>(gson, elementTypeAdapter, elementType);
            this.collectionCreator = collectionCreator;
        }

        @Override // com.google.gson.TypeAdapter
        public Collection<E> read(JsonReader in) throws IOException {
            Collection<E> collection = null;
            // JSON null yields a null collection, not an empty one; any other token must be an
            // array, or beginArray throws.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                collection = this.collectionCreator.construct();
                in.beginArray();
                while (in.hasNext()) {
                    E instance = this.elementAdapter.read(in);
                    // null elements are dropped
                    if (instance != null) {
                        // Example: [1,null,2] becomes a two-element collection, so positions no
                        // longer match the JSON indices.
                        collection.add(instance);
                    }
                }
                in.endArray();
            }
            return collection;
        }

        @Override // com.google.gson.TypeAdapter
        public void write(JsonWriter out, Collection<E> collection) throws IOException {
            // A null collection is written as JSON null; null elements are still handed to the
            // element adapter.
            if (collection == null) {
                out.nullValue();
                return;
            }
            out.beginArray();
            for (E element : collection) {
                this.elementAdapter.write(out, element);
            }
            out.endArray();
        }
    }
}
