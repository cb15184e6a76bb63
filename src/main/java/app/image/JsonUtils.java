/*
 * JSON helpers built around one shared, lenient Gson and around org.json objects.
 * fromJsonOptimized builds a fresh Gson with a GsonOptTypeAdapterFactory on each call and falls
 * back to plain fromJson on any Throwable. The Safe variants add null-argument checks and turn
 * exceptions into a logged null. The remaining methods convert between objects, JSON strings and
 * JSONObject.
 */
package app.image;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.gsonopt.GsonOptTypeAdapterFactory;

import app.json.types.JsonConverter;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc: JSON工具类
 */
public class JsonUtils {
    /**
     * Created once in the static block with setLenient, so it also accepts relaxed input such as
     * unquoted names or single-quoted strings.
     */
    public static final Gson gson;

    static {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        builder.setLenient();
        gson = builder.create();
    }

    /**
     * Gson throws on malformed input, and a null json yields null.
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    /**
     * 尝试使用加入GsonOptTypeAdapterFactory的Gson解析json，失败时退回普通解析
     */
    public static <T> T fromJsonOptimized(String json, Type typeOfT) {
        try {
            // The converter is built with the shared Gson first, because the factory needs it
            // before optGson exists. It is then pointed at optGson so that it parses with the
            // optimized instance.
            JsonConverter jsonConverter = new JsonConverter(gson);
            com.google.gson.GsonBuilder builder = gson.newBuilder();
            GsonOptTypeAdapterFactory factory = new GsonOptTypeAdapterFactory(jsonConverter);
            builder.registerTypeAdapterFactory(factory);
            Gson optGson = builder.create();
            jsonConverter.gson = optGson;
            // A new builder, factory and Gson are created on every call, and none of them is
            // cached.
            return optGson.fromJson(json, typeOfT);
        } catch (Throwable e){
            e.printStackTrace();
            return fromJson(json, typeOfT);
        }
    }
    
    @Nullable
    public static <T> T fromJsonSafe(String json, Type typeOfT) {
        if (json == null || typeOfT == null) {
            return null;
        }
        try {
            return fromJson(json, typeOfT);
        } catch (Exception e) {
            LogUtils2.errorLog("fail get safe object, json = %s, typeOfT = %s, error = %s",
            json, typeOfT, Log.getStackTraceString(e));
            return null;
        }
    }
    
    @Nullable
    public static <T> T fromJsonSafeOptimized(String json, Type typeOfT) {
        if (json == null || typeOfT == null) {
            return null;
        }
        try {
            // fromJsonOptimized already catches its own failures, so this catch only sees
            // exceptions from its fallback parse.
            return fromJsonOptimized(json, typeOfT);
        } catch (Exception e) {
            LogUtils2.errorLog("[getSafeObjectOpt]fail get safe object, json = %s, typeOfT = %s, error = %s",
                    json, typeOfT, Log.getStackTraceString(e));
            return null;
        }
    }

    @Nullable
    public static JSONObject toJsonObject(String json) {
        // A null or empty string gives null. Text that is not a valid JSON object is printed and
        // also gives null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SafeVarargs
    public static JSONObject buildJsonObject(Pair<String, Object>... values) {
        JSONObject jsonObject = new JSONObject();

        // Each pair is put on its own. A failing put, such as a NaN double, is printed and skipped
        // so the other pairs still land. A null value removes that key instead of storing it.
        for (Pair<String, Object> value : values) {
            try {
                jsonObject.put(value.first, value.second);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonObject;
    }

    public static String toJson(Object object) {
        return toJsonString(object);
    }

    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * A null object gives an empty JSONObject, not null. Null comes back only when the Gson tree
     * text cannot be parsed as an object, for example when the object serialises to an array or a
     * primitive.
     */
    public static JSONObject toJsonObjectOrNull(Object object) {
        if (object == null) {
            return new JSONObject();
        }

        String str = gson.toJsonTree(object).toString();

        try {
            return new JSONObject(str);
        } catch (Exception e) {
            return null;
        }
    }
}
