package app.downloader.setting;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONObject;

/**
 * The download module's settings for one task: every task reads the module's settings, and an
 * option that is not set answers its default.
 */
public class DownloadSetting {

    private static final DownloadSetting global = new DownloadSetting(new JSONObject());

    private final JSONObject json;

    public DownloadSetting(JSONObject json) {
        this.json = json;
    }

    public static DownloadSetting forId(int id) {
        return global;
    }

    public static DownloadSetting forInfo(DownloadInfo info) {
        return info == null ? global : forId(info.z());
    }

    public int optInt(String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    public String optString(String key) {
        return json.optString(key);
    }
}
