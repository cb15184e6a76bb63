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

    public SettingsUpdate(JSONObject json, String token) {
        this.json = json;
        this.token = token;
        this.data = json;
        this.extra = token;
    }

    @Override
    public String toString() {
        return "SettingsUpdate{json=" + json + ", token=" + token + '}';
    }
}
