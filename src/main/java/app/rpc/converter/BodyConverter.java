package app.rpc.converter;

import app.rpc.RequestData;
import app.rpc.annotation.Param;
import app.rpc.serialize.ConverterOptions;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Writes one request model into a call: each field goes to the query, a header or the body, as its
 * {@link Param} says (BODY when it has none). A GET call has no body, so its body fields go to the
 * query too. Subclasses write the body in their format.
 */
public abstract class BodyConverter {
    public final Object request;
    public final ConverterOptions options;

    public BodyConverter(Object request, ConverterOptions options) {
        this.request = request;
        this.options = options;
    }

    /**
     * The body bytes of object, in the charset rpcEncoding names where the format has one.
     */
    public abstract byte[] encode(Object object, String rpcEncoding) throws Exception;

    /**
     * Puts the request's query and header fields (and on a GET, its body fields) into data, read
     * as their JSON names and values through gson.
     */
    public void fill(RequestData data, boolean post, Gson gson) {
        if (request == null) {
            return;
        }
        for (Class<?> c = request.getClass(); c != null && c != Object.class
                && !c.getName().startsWith("com.squareup.wire."); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod)) {
                    continue;
                }
                Param param = field.getAnnotation(Param.class);
                ParamType type = param == null ? ParamType.BODY : param.value();
                if (type == ParamType.BODY && post) {
                    continue;
                }
                Object value;
                try {
                    field.setAccessible(true);
                    value = field.get(request);
                } catch (Exception e) {
                    continue;
                }
                if (value == null) {
                    continue;
                }
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                String name = serializedName == null ? field.getName() : serializedName.value();
                String text = asText(gson.toJsonTree(value));
                if (type == ParamType.HEADER) {
                    data.addHeader(name, text);
                } else {
                    data.queries.put(name, text);
                }
            }
        }
    }

    /**
     * A plain value as its text, a list of plain values joined with commas, anything else as JSON.
     */
    public static String asText(JsonElement element) {
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            StringBuilder builder = new StringBuilder();
            for (JsonElement item : array) {
                if (!item.isJsonPrimitive()) {
                    return array.toString();
                }
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(item.getAsString());
            }
            return builder.toString();
        }
        return element.toString();
    }
}
