/*
 * Fetches this device's region from the region server and stores it through ChannelProvider,
 * falling back to the stored region on any problem. A kept region is reused unless force is set,
 * it is invalid or its status is 2. A single-permit semaphore lets one load run at a time, and a
 * caller that finds it taken gets the stored region back at once instead of waiting.
 */
package lib.core.share.sdk.channel.core.loader;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Semaphore;

import org.json.JSONObject;

import lib.core.share.sdk.channel.core.provider.ChannelProvider;
import push.util.PushUtils;
import region.sdk.core.NetConfig;
import region.sdk.model.CachedChannel;

/**
 * Asks the region server for this device's region and keeps the answer; one load at a time.
 */
public final class ChannelLoader {
    /**
     * Shared by every load; tryAcquire never blocks, so concurrent callers do not queue.
     */
    public static final Semaphore semaphore = new Semaphore(1);
    public static final String PATH = "/region/v1/upload/";

    private ChannelLoader() {
    }

    /**
     * Loads the region from the server unless a valid one is kept and force is off. Answers the
     * region now kept, or null when there is none.
     */
    public static CachedChannel load(Context context, boolean force) {
        CachedChannel current = ChannelProvider.getChannel(context);
        if (!force && current != null && current.isValid() && current.status != 2) {
            return current;
        }
        // Every return after this point passes through the finally block, which releases the
        // permit.
        if (!semaphore.tryAcquire()) {
            return current;
        }
        try {
            NetConfig config = PushUtils.netConfig;
            String host = config == null ? null : config.host;
            if (host == null || host.isEmpty()) {
                return current;
            }
            if (!host.startsWith("http://") && !host.startsWith("https://")) {
                host = "https://" + host;
            }
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json; charset=utf-8");
            JSONObject body = new JSONObject();
            body.put("locale", Locale.getDefault().toString());
            String response = PushUtils.postRequest(host, PATH, headers, body.toString().getBytes("UTF-8"), false, false);
            if (response == null || response.isEmpty()) {
                return current;
            }
            JSONObject json = new JSONObject(response);
            JSONObject data = json.optJSONObject("data");
            // The region is read from the reply's "data" object when it has one, else from the
            // reply itself.
            CachedChannel loaded = CachedChannel.fromJson(data != null ? data : json);
            if (loaded == null || !loaded.isValid()) {
                return current;
            }
            loaded.updateTime = System.currentTimeMillis();
            ChannelProvider.saveChannel(context, loaded);
            return loaded;
        } catch (Throwable e) {
            Log.w("ChannelLoader", "load region failed: " + e);
            return current;
        } finally {
            semaphore.release();
        }
    }
}
