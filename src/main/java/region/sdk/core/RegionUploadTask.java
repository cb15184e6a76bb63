package region.sdk.core;

import android.content.Context;

import lib.core.share.sdk.channel.core.loader.ChannelLoader;
import region.sdk.model.CachedChannel;

/**
 * Uploads this device's region information and tells the callback the region the server gave.
 */
public class RegionUploadTask implements Runnable {
    public final Context context;
    public final RegionCallback callback;

    public RegionUploadTask(Context context, RegionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        CachedChannel before = lib.core.share.sdk.channel.core.provider.ChannelProvider.getChannel(context);
        CachedChannel region = ChannelLoader.load(context, true);
        // The loader answers the region it kept before when the upload fails.
        boolean success = region != null && region != before;
        if (callback != null) {
            callback.onRegionUploaded(success, region);
        }
    }
}
