/*
 * Collects app-wide switches and a log level name read from JSON through Gson. The constructor
 * sets the defaults, with every switch off and the level "info", and Gson overwrites only the keys
 * present in the JSON, final fields included.
 */
package app.config4;

public class EnableConfigModel {
    /**
     * session提前过期是否开启
     */
    @com.google.gson.annotations.SerializedName("session_expire_enable")
    public final boolean isSessionExpireEnabled;

    /**
     * Kept as the raw name; it defaults to "info" and is not checked here against any list of
     * levels.
     */
    @com.google.gson.annotations.SerializedName("log_level_name")
    public final String logLevelName;

    /**
     * 分享sdk是否读取剪切板的内容
     */
    @com.google.gson.annotations.SerializedName("share_sdk_read_clipboard_enable")
    public final boolean shareSdkReadClipboardEnable;

    @com.google.gson.annotations.SerializedName("using_load_image_auto_resize")
    public boolean usingLoadImageAutoResize = false;

    public EnableConfigModel() {
        isSessionExpireEnabled = false;
        logLevelName = "info";
        shareSdkReadClipboardEnable = false;
        usingLoadImageAutoResize = false;
    }

    @Override
    public String toString() {
        return "EnableConfigModel{" +
                "isSessionExpireEnabled=" + isSessionExpireEnabled +
                ", logLevelName=" + logLevelName +
                ", shareSdkReadClipboardEnable=" + shareSdkReadClipboardEnable +
                ", usingLoadImageAutoResize=" + usingLoadImageAutoResize +
                '}';
    }
}
