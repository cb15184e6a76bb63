package app.share.channel.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.callback2.ReportCallback;
import share.api.model.ShareContent2;
import share.api.model.ShareExtra;
import app.share.model.ShareExtraData;
import share.api.model.ShareLogger;
import share.api.model.ChannelType;
import app.share.util.ShareUtils;

import com.bytedance.ug.sdk.share.R;

import java.util.Objects;

public final class VideoShareCallback implements ReportCallback {

    public final ShareContent2 content;
    public final Context context;
    public final ChannelType platform;

    public VideoShareCallback(ShareContent2 shareContent2, Context context, ChannelType platform) {
        this.content = shareContent2;
        this.context = context;
        this.platform = platform;
    }

    @Override
    public void onDone() {
        ShareLogger.log(10066, content);
    }

    @Override
    public void onMessage(String imagePath) {
        ShareLogger.log(10000, content);
        Intent shareIntent = new Intent();
        String title = null;
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        // The flag passed here is true, where the image callback passes false.
        // ShareUtils.queryImageUri can return null, and that null would go straight into
        // EXTRA_STREAM.
        Uri mediaUri = ShareUtils.queryImageUri(context, imagePath, true);
        shareIntent.putExtra(Intent.EXTRA_STREAM, mediaUri);
        ShareExtra extra = content.extra;
        if (extra != null) {
            Object data = extra.data;
            if (data != null && data instanceof ShareExtraData) {
                Objects.requireNonNull((ShareExtraData) data);
            }
        }
        // title starts as null and nothing above assigns it, so the chooser title comes from the
        // share_sdk_action_system_share string resource.
        if (TextUtils.isEmpty(title))
            title = context.getString(R.string.share_sdk_action_system_share);
        ShareUtils.startChooser(context, shareIntent, platform, title);
    }
}
