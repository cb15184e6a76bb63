package app.share.channel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.share.util.ShareUtils;
import share.api.model.ShareContent2;
import share.api.model.ShareLogger;
import share.channel.api.ChannelFilter;

/**
 * The common part of the app channels: the install check, and each kind of share sent to the
 * channel's app with a send intent. A share that can't go out sets errorCode (10011 not installed,
 * 10022 no link, 10030 kind not supported, 10040 mini program, 10051 no image, 10061 no video),
 * which accept logs.
 */
public abstract class ShareChannelBase implements ChannelFilter {
    public Context context;
    public int errorCode;
    /** The content being shared (set by accept), whose interceptor hears that a dialog showed. */
    public ShareContent2 shareContent2;

    public ShareChannelBase(Context context) {
        this.context = context;
    }

    public abstract String getPackageName();

    public boolean isInstalled() {
        return ShareUtils.isPackageEnabled(getPackageName());
    }

    public boolean checkAvailable(ShareContent2 shareContent) {
        return true;
    }

    public boolean isSupported(ShareContent2 shareContent) {
        return true;
    }

    /** Sends the content by the kind of share it holds: video, image, link or text. */
    @Override
    public boolean accept(ShareContent2 shareContent) {
        if (shareContent == null || !checkAvailable(shareContent) || !isSupported(shareContent)) {
            return false;
        }
        errorCode = 0;
        shareContent2 = shareContent;
        boolean done;
        if (!TextUtils.isEmpty(shareContent.videoUrl) || !TextUtils.isEmpty(shareContent.videoPath)) {
            done = shareVideo(shareContent);
        } else if (!TextUtils.isEmpty(shareContent.imagePath) || shareContent.bitmap != null) {
            done = TextUtils.isEmpty(shareContent.text) ? shareImage(shareContent) : shareImageWithText(shareContent);
        } else if (!TextUtils.isEmpty(shareContent.url)) {
            done = TextUtils.isEmpty(shareContent.text) ? shareLink(shareContent) : shareLinkWithText(shareContent);
        } else {
            done = shareText(shareContent);
        }
        if (!done && errorCode != 0) {
            ShareLogger.log(errorCode, shareContent);
        }
        return done;
    }

    public boolean shareText(ShareContent2 shareContent) {
        if (!isInstalled()) {
            errorCode = 10011;
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareContent.text);
        return send(intent);
    }

    /** Sends the link, after its text where it has one, as text. */
    public boolean shareLink(ShareContent2 shareContent) {
        if (TextUtils.isEmpty(shareContent.url)) {
            errorCode = 10022;
            return false;
        }
        ShareContent2 linkContent = shareContent.clone();
        linkContent.text = TextUtils.isEmpty(shareContent.text) ? shareContent.url : shareContent.text + " " + shareContent.url;
        return shareText(linkContent);
    }

    /** A link with text goes as the channel's link share; a channel that takes the two apart overrides this. */
    public boolean shareLinkWithText(ShareContent2 shareContent) {
        return shareLink(shareContent);
    }

    public boolean shareImage(ShareContent2 shareContent) {
        return sendStream(shareContent, "image/*", imageUri(shareContent), null, 10051);
    }

    public boolean shareImageWithText(ShareContent2 shareContent) {
        return sendStream(shareContent, "image/*", imageUri(shareContent), shareContent.text, 10051);
    }

    public boolean shareVideo(ShareContent2 shareContent) {
        String path = TextUtils.isEmpty(shareContent.videoPath) ? shareContent.videoUrl : shareContent.videoPath;
        Uri uri = TextUtils.isEmpty(path) || ShareUtils.isHttpUrl(path) ? null : ShareUtils.queryImageUri(context, path, true);
        return sendStream(shareContent, "video/*", uri, null, 10061);
    }

    public boolean shareMedia(ShareContent2 shareContent) {
        return shareVideo(shareContent);
    }

    public boolean shareFile(ShareContent2 shareContent) {
        errorCode = 10030;
        return false;
    }

    public boolean shareMiniProgram(ShareContent2 shareContent) {
        errorCode = 10040;
        return false;
    }

    private Uri imageUri(ShareContent2 shareContent) {
        if (TextUtils.isEmpty(shareContent.imagePath) || ShareUtils.isHttpUrl(shareContent.imagePath)) {
            return null;
        }
        return ShareUtils.queryImageUri(context, shareContent.imagePath, false);
    }

    private boolean sendStream(ShareContent2 shareContent, String type, Uri uri, String text, int missingCode) {
        if (!isInstalled()) {
            errorCode = 10011;
            return false;
        }
        if (uri == null) {
            errorCode = missingCode;
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return send(intent);
    }

    private boolean send(Intent intent) {
        if (context == null) {
            return false;
        }
        intent.setPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            errorCode = 10011;
            return false;
        }
    }
}
