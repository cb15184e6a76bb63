/*
 * Caches the server's region in a volatile static field and mirrors it as JSON in the "region_sdk"
 * preferences file. Reads hit memory first and fall back to the preferences, filling the memory
 * copy; saves set memory and then persist asynchronously.
 */
package lib.core.share.sdk.channel.core.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

import region.sdk.model.CachedChannel;

/**
 * Keeps the region last given by the server, in memory and in the app's preferences.
 */
public final class ChannelProvider {
    private static final String PREFS = "region_sdk";
    private static final String KEY = "cached_channel";
    private static volatile CachedChannel cached;

    private ChannelProvider() {
    }

    public static CachedChannel getChannel(Context context) {
        CachedChannel channel = cached;
        // With no context the preferences can't be reached, so the memory value, possibly null, is
        // returned.
        if (channel != null || context == null) {
            return channel;
        }
        String json = prefs(context).getString(KEY, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            channel = CachedChannel.fromJson(new JSONObject(json));
        } catch (Exception e) {
            // Unparsable stored JSON yields null; since a null memory value never short-circuits,
            // the next read tries the preferences again.
            channel = null;
        }
        cached = channel;
        return channel;
    }

    public static void saveChannel(Context context, CachedChannel channel) {
        cached = channel;
        // A null channel clears only the memory copy; the stored JSON stays and is read back on
        // the next getChannel.
        if (context != null && channel != null) {
            prefs(context).edit().putString(KEY, channel.toJson().toString()).apply();
        }
    }

    private static SharedPreferences prefs(Context context) {
        // While the application attaches its base context, there is no application context yet.
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
