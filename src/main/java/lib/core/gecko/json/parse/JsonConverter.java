package lib.core.gecko.json.parse;

import com.google.gson.Gson;

/**
 * Parses the JSON of package files (manifests and the like).
 */
public final class JsonConverter {
    public static final JsonConverter INSTANCE = new JsonConverter();

    private final Gson gson = new Gson();

    private JsonConverter() {
    }

    public <T> T parse(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
