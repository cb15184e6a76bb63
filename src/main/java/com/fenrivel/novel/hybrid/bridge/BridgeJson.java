/*
 * Holds one lazily built Gson shared by the JS bridge helpers. It is set up so that Map<String,
 * Object> targets keep whole numbers as longs, and so that org.json JSONObject and JSONArray
 * values convert to and from Gson trees through their JSON text. fromJson, toJsonTree and
 * toJsonObject all go through getGson, so these adapters apply to each. toJsonObject goes the
 * other way by serializing to a Gson tree and reparsing its text with org.json.
 */
package com.fenrivel.novel.hybrid.bridge;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeJson {
    /**
     * Null until the first getGson call builds it; assigning it directly replaces the configured
     * instance for every caller.
     */
    public static Gson gson;

    public static <T> T fromJson(String str, Class<T> cls) {
        return getGson().fromJson(str, cls);
    }

    public static Gson getGson() {
        // Checked again under the class lock so that callers racing on first use build the
        // instance once; later calls return without locking.
        if (gson == null) {
            synchronized (BridgeJson.class) {
                if (gson == null) {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // The adapter is bound to the exact Map<String, Object> type. A raw Map.class
                    // or another parameterization falls back to Gson's default map handling, where
                    // numbers come back as doubles.
                    gsonBuilder.registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                    }.getType(), new MapDeserializerDoubleAsIntFix());
                    gsonBuilder.registerTypeAdapter(JSONObject.class, new JSONObjectAdapter());
                    gsonBuilder.registerTypeAdapter(JSONArray.class, new JSONArrayAdapter());
                    gson = gsonBuilder.create();
                }
            }
        }
        return gson;
    }

    public static JsonElement toJsonTree(Object obj) {
        return getGson().toJsonTree(obj);
    }

    public static JSONObject toJsonObject(Object obj) {
        if (obj == null) {
            return new JSONObject();
        }
        // Anything whose tree is not a JSON object, such as a String or a List, fails JSONObject
        // parsing; the exception is printed and null is returned. For example, a List of 1 and 2
        // gives the text [1,2] and then null.
        String jsonPrimitive = getGson().toJsonTree(obj).toString();
        try {
            return new JSONObject(jsonPrimitive);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deserializes maps so that whole numbers come back as longs instead of doubles.
     */
    public static class MapDeserializerDoubleAsIntFix implements JsonDeserializer {
        @Override
        public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            // The root must be a JSON object. An array root yields an ArrayList, and the cast in
            // deserializeMap then throws ClassCastException.
            return deserializeMap(jsonElement);
        }

        public Map deserializeMap(JsonElement jsonElement) throws JsonParseException {
            return (Map) deserializeValue(jsonElement);
        }

        public Object deserializeValue(JsonElement jsonElement) {
            // Throws NullPointerException on a null element. JSON null arrives as JsonNull,
            // matches none of the branches and maps to null.
            Objects.requireNonNull(jsonElement);
            if (jsonElement instanceof JsonArray) {
                ArrayList arrayList = new ArrayList();
                Iterator<JsonElement> it = jsonElement.getAsJsonArray().iterator();
                while (it.hasNext()) {
                    arrayList.add(deserializeValue(it.next()));
                }
                return arrayList;
            } else if (jsonElement instanceof JsonObject) {
                // LinkedTreeMap keeps keys in insertion order, so fields come out in the order the
                // source object lists them.
                LinkedTreeMap linkedTreeMap = new LinkedTreeMap();
                Iterator it2 = jsonElement.getAsJsonObject().entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    linkedTreeMap.put((String) entry.getKey(), deserializeValue((JsonElement) entry.getValue()));
                }
                return linkedTreeMap;
            } else if (jsonElement instanceof JsonPrimitive) {
                JsonPrimitive primitive = jsonElement.getAsJsonPrimitive();
                if (primitive.isBoolean()) {
                    return primitive.getAsBoolean();
                }
                if (primitive.isString()) {
                    return primitive.getAsString();
                }
                if (primitive.isNumber()) {
                    Number number = primitive.getAsNumber();
                    // A number stays a long when converting it loses nothing. 42 compares 42.0
                    // with 42 and returns 42L, while 2.5 compares 2.5 with 2 and returns the
                    // double 2.5.
                    if (number.doubleValue() == number.longValue()) {
                        return number.longValue();
                    }
                    return number.doubleValue();
                }
            }
            return null;
        }
    }

    /**
     * Converts between org.json JSONObject and Gson trees by printing one side as JSON text and
     * parsing it with the other library; a null on either side becomes null.
     */
    public static class JSONObjectAdapter implements JsonSerializer, JsonDeserializer {
        @Override
        public JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
            return toJsonElement((JSONObject) obj);
        }

        @Override
        public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            return toJSONObject(jsonElement);
        }

        public JSONObject toJSONObject(JsonElement jsonElement) throws JsonParseException {
            if (jsonElement != null) {
                try {
                    // Malformed or non-object text makes org.json throw; the exception is printed
                    // and null is returned instead of propagating.
                    return new JSONObject(jsonElement.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                return null;
            }
        }

        public JsonElement toJsonElement(JSONObject jSONObject) {
            if (jSONObject != null) {
                return new JsonParser().parse(jSONObject.toString());
            }
            return null;
        }
    }

    /**
     * Uses the same text round trip for JSONArray; an element that is not an array fails parsing
     * and comes back as null.
     */
    public static class JSONArrayAdapter implements JsonSerializer, JsonDeserializer {
        @Override
        public JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
            return toJsonElement((JSONArray) obj);
        }

        @Override
        public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            return toJSONArray(jsonElement);
        }

        public JSONArray toJSONArray(JsonElement jsonElement) throws JsonParseException {
            if (jsonElement != null) {
                try {
                    return new JSONArray(jsonElement.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                return null;
            }
        }

        public JsonElement toJsonElement(JSONArray jSONArray) {
            if (jSONArray != null) {
                return new JsonParser().parse(jSONArray.toString());
            }
            return null;
        }
    }
}
