package app.core.settings.sdk.config.cache;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The settings last fetched, by settings key.
 */
public class SettingsCache {
    public final ConcurrentHashMap<String, JSONObject> values = new ConcurrentHashMap<>();
}
