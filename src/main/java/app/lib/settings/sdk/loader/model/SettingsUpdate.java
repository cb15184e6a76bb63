package app.lib.settings.sdk.loader.model;

import org.json.JSONObject;

/**
 * One settings reply: the settings by key, and the token (ctx) the reply was served with, which
 * each settings class records beside its stored values.
 */
public class SettingsUpdate {
    public JSONObject json;
    public String token;
    /** json and token, under the names IAlveNixSettings$$Impl reads them by. */
    public JSONObject data;
    public String extra;
    /** json and its text, under the names LogV1V3Settings$$Impl reads them by. */
    public JSONObject jsonObject;
    public String rawJson;

    public SettingsUpdate(JSONObject json, String token) {
        this.json = json;
        this.token = token;
        this.data = json;
        this.extra = token;
        this.jsonObject = json;
        this.rawJson = json != null ? json.toString() : null;
    }

    @Override
    public String toString() {
        return "SettingsUpdate{json=" + json + ", token=" + token + '}';
    }
}
