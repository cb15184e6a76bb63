/*
 * Finishes an image share once loading ends. onComplete only logs event 10055, while onError
 * resolves the given path to a media Uri, appends it to the caller's imagePaths list, and starts
 * the system share with that whole list.
 */
package app.share.channel.handler;

import android.content.Context;
import android.net.Uri;

import app.callback2.LoadCallback;
import share.api.model.ShareContent2;
import share.api.model.ShareLogger;
import share.api.model.ChannelType;
import app.share.util.ShareUtils;

import java.util.ArrayList;

public final class ImageShareCallback implements LoadCallback {

    public final Context context;
    public final ArrayList imagePaths;
    public final ChannelType platform;
    public final ShareContent2 content;

    public ImageShareCallback(Context context, ArrayList arrayList, ChannelType channelType, ShareContent2 shareContent2) {
        this.context = context;
        this.imagePaths = arrayList;
        this.platform = channelType;
        this.content = shareContent2;
    }

    @Override
    public void onComplete() {
        ShareLogger.log(10055, content);
    }

    @Override
    public void onError(String imagePath) {
        Uri mediaUri = ShareUtils.queryImageUri(context, imagePath, false);
        // A path with no resolvable Uri is skipped, and the system share still starts with
        // whatever URIs the list already holds.
        if (mediaUri != null)
            imagePaths.add(mediaUri);
        ShareUtils.startSystemShare(context, platform, content, imagePaths);
    }
}
