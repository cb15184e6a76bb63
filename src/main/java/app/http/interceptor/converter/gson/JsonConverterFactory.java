/*
 * This is a converter factory for the Retrofit client. For each body type it builds a converter
 * from the one Gson it holds, decoding responses and encoding requests as UTF-8 JSON. Every
 * converter it makes shares that Gson's adapters and settings.
 */
package app.http.interceptor.converter.gson;

import com.bytedance.retrofit2.Converter;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Reads response bodies and writes request bodies as JSON, with the given Gson.
 */
public class JsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<TypedInput, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once, when the converter is built, and not again for each
        // response.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<TypedInput, Object>() {
            @Override
            public Object convert(TypedInput value) throws IOException {
                // The bytes are always decoded as UTF-8, whatever charset the response may
                // declare.
                Reader reader = new InputStreamReader(value.in(), StandardCharsets.UTF_8);
                try {
                    return adapter.fromJson(reader);
                } finally {
                    // Closing the reader also closes the response stream, and this happens on a
                    // parse error too.
                    reader.close();
                }
            }
        };
    }

    @Override
    public Converter<?, TypedOutput> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The declared type is kept so that toJson writes the body by that type rather than by the
        // value's runtime class.
        final Type bodyType = type;
        return new Converter<Object, TypedOutput>() {
            @Override
            public TypedOutput convert(Object value) {
                byte[] bytes = gson.toJson(value, bodyType).getBytes(StandardCharsets.UTF_8);
                // The content type names the same UTF-8 that the bytes were encoded with.
                return new TypedByteArray("application/json; charset=UTF-8", bytes);
            }
        };
    }
}
