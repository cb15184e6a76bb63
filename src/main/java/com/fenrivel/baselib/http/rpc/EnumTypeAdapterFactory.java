/*
 * Gson enum support that honours @SerializedName on constants, including alternate spellings when
 * reading. The factory accepts any Enum subtype except Enum itself. For a constant with its own
 * body, isEnum is false, so the factory switches to the declaring enum class. Each EnumTypeAdapter
 * builds two maps once from the constants. Reading looks the string up in nameToConstant, and
 * writing emits the value from constantToName.
 */
package com.fenrivel.baselib.http.rpc;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class EnumTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
            return null;
        }
        if (!rawType.isEnum()) {
            rawType = rawType.getSuperclass();
        }
        return (TypeAdapter<T>) new EnumTypeAdapter(rawType);
    }

    public static final class EnumTypeAdapter<T extends Enum<T>> extends TypeAdapter<T> {
        public final Map<T, String> constantToName = new HashMap<>();
        public final Map<String, T> nameToConstant = new HashMap<>();

        public EnumTypeAdapter(Class<T> classOfT) {
            try {
                for (T enumCon : classOfT.getEnumConstants()) {
                    String name = enumCon.name();
                    SerializedName annotation = classOfT.getField(name).getAnnotation(SerializedName.class);
                    if (annotation != null) {
                        name = annotation.value();
                        // Alternates are stored first, so a primary name that repeats an alternate
                        // overwrites it; between constants, the later one wins a clash.
                        for (String alternate : annotation.alternate()) {
                            this.nameToConstant.put(alternate, enumCon);
                        }
                    }
                    this.nameToConstant.put(name, enumCon);
                    this.constantToName.put(enumCon, name);
                }
            } catch (NoSuchFieldException e) {
                // Each constant is a public field named by name(), so getField finds it; the
                // AssertionError marks that path as unreachable.
                throw new AssertionError(e);
            }
        }

        @Override
        public T read(JsonReader reader) throws IOException {
            Enum enumR = null;
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else {
                // Unknown strings map to null rather than failing; JSON numbers are accepted too,
                // since nextString returns them as text.
                enumR = this.nameToConstant.get(reader.nextString());
            }
            return (T) enumR;
        }

        // Numeric names are written as numbers, all others as strings
        @Override
        public void write(JsonWriter writer, T t) throws IOException {
            Integer number;
            if (t == null) {
                number = null;
            } else {
                try {
                    // Example: a constant serialized as "2" parses to 2 and is written as the
                    // number 2; "ACTIVE" throws here and is written as a string.
                    number = Integer.parseInt(this.constantToName.get(t));
                } catch (NumberFormatException e) {
                    writer.value(this.constantToName.get(t));
                    return;
                }
            }
            try {
                writer.value(number);
            } catch (NumberFormatException e) {
                writer.value(t != null ? this.constantToName.get(t) : null);
            }
        }
    }
}
