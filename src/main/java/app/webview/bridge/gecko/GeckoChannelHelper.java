package app.webview.bridge.gecko;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Where the app's offline web resources come from: the resource updater's access key and channels
 * (the "gecko.access_key" and "gecko.channels" settings: a system property, else the
 * GECKO_ACCESS_KEY / GECKO_CHANNELS environment variable; channels comma-separated, the first the
 * main one), and the folder the packages lie in (cache dir/gecko_offline_res_x/KEY/CHANNEL/VERSION).
 */
public final class GeckoChannelHelper {
    public static final GeckoChannelHelper INSTANCE = new GeckoChannelHelper();

    /** The channels of the app's own pages, used when the settings give no prefixes. */
    public static final List<String> internalChannels = getChannelList();

    private GeckoChannelHelper() {
    }

    private static String setting(String property, String env) {
        String value = System.getProperty(property);
        if (value == null || value.isEmpty()) {
            value = System.getenv(env);
        }
        return value != null ? value.trim() : "";
    }

    public static String getAccessKey() {
        return setting("gecko.access_key", "GECKO_ACCESS_KEY");
    }

    public static String accessKey() {
        return getAccessKey();
    }

    public static List<String> getChannelList() {
        List<String> channels = new ArrayList<>();
        for (String channel : setting("gecko.channels", "GECKO_CHANNELS").split(",")) {
            if (!channel.trim().isEmpty()) {
                channels.add(channel.trim());
            }
        }
        return channels;
    }

    /** The main channel, "" when none is set. */
    public static String getChannel() {
        List<String> channels = getChannelList();
        return channels.isEmpty() ? "" : channels.get(0);
    }

    public static String channel() {
        return getChannel();
    }

    public static File getRootDir() {
        Context context = BaseApplication.getAppContext();
        return new File(context.getCacheDir(), "gecko_offline_res_x");
    }

    public static String getCacheDir() {
        return getRootDir().getAbsolutePath();
    }
}
