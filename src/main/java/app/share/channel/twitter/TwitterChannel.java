/*
 * Shares text, images and links to the package named by TwitterChannelProvider.PACKAGE_NAME. While
 * sdkInitialized is false, the constructor builds a TwitterAuthConfig from a consumer key and
 * secret kept on the app session and passes it to k.a inside a new o. Each share method checks its
 * content, sets errorCode and returns false on failure, or logs an event and passes text, an image
 * Uri or a URL to a new builder before calling its b method. Images come from an existing path or
 * from a bitmap saved through ImageSaver. checkAvailable always passes, so installation is checked
 * inside the image and media methods instead.
 */
package app.share.channel.twitter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.callback2.LoadCallback;
import app.session.AppSession;
import app.share.channel.ShareChannelBase;
import share.api.model.ShareContent2;
import share.api.model.ShareLogger;
import app.share.util.ShareUtils;
import share.save.ImageSaver;
import share.sdk.util.ShareNavigator;
import share.sdk.util.ToastUtils;
import b.r.e.a.a.k;
import b.r.e.a.a.o;

import com.bytedance.share_channel_twitter.R;
import com.twitter.sdk.android.core.TwitterAuthConfig;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

public class TwitterChannel extends ShareChannelBase {

    /**
     * Shared by every instance in the process and set only after k.a returns, so a setup that
     * throws leaves it false and the next constructor tries again.
     */
    public static volatile boolean sdkInitialized = false;

    public TwitterChannel(Context context) {
        super(context);
        if (!sdkInitialized) {
            Context applicationContext = this.context.getApplicationContext();
            // A null application context stops construction with IllegalArgumentException before
            // anything is cached on the session.
            if (applicationContext == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            Context appContext = applicationContext.getApplicationContext();

            AppSession session = AppSession.Holder.instance;
            // key and secret are cached on the session, else read from the "twitter" channel config
            String consumerKey = null;
            if (!TextUtils.isEmpty(session.twitterKey)) {
                consumerKey = session.twitterKey;
            } else {
                JSONObject config = session.getJsonConfig("twitter");
                if (config != null) {
                    // optString gives an empty string for a missing entry, and that empty value is
                    // still stored on the session. consumerKey then stays null, and the next setup
                    // rereads the config.
                    session.twitterKey = config.optString("key");
                    if (!TextUtils.isEmpty(session.twitterKey)) {
                        consumerKey = session.twitterKey;
                    }
                }
            }
            String consumerSecret = null;
            // The secret goes through the same cache-then-config steps as the key, with its own
            // config lookup.
            if (!TextUtils.isEmpty(session.twitterSecret)) {
                consumerSecret = session.twitterSecret;
            } else {
                JSONObject config = session.getJsonConfig("twitter");
                if (config != null) {
                    session.twitterSecret = config.optString("secret");
                    if (!TextUtils.isEmpty(session.twitterSecret)) {
                        consumerSecret = session.twitterSecret;
                    }
                }
            }

            // Either value may still be null here if neither the session nor the config held it.
            TwitterAuthConfig twitterAuthConfig = new TwitterAuthConfig(consumerKey,
                    consumerSecret);
            // The application context and the auth config go to o, and its other four arguments
            // are null.
            k.a(new o(appContext,
                    null,
                    twitterAuthConfig,
                    null,
                    null,
                    null));
            sdkInitialized = true;
        }

    }

    @Override
    public String getPackageName() {
        return TwitterChannelProvider.PACKAGE_NAME;
    }

    @Override
    public boolean checkAvailable(ShareContent2 shareContent2) {
        // Always true; shareImage, shareImageWithText and shareMedia each check installation
        // themselves and show their own toast.
        return true;
    }

    /**
     * 分享图片不支持文本
     */
    @Override
    public boolean shareImage(ShareContent2 shareContent) {
        // Checks run in order: app installed, then some image source. A path takes priority over a
        // bitmap when both are set. Example: an empty imagePath with a bitmap saves the bitmap and
        // sends its path; if saveBitmap returns an empty path, control falls through to return
        // false without setting errorCode.
        if (!isInstalled()) {
            errorCode = 10011;
            ToastUtils.showToastWithIcon(context, 208, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_twitter_not_install);
            return false;
        }

        if (TextUtils.isEmpty(shareContent.imagePath) && shareContent.bitmap == null) {
            errorCode = 10033;
            return false;
        }

        ImageSaver imageSaver = new ImageSaver();

        if (!TextUtils.isEmpty(shareContent.imagePath)) {
            // When isPathMissing is true, the path is resolved with queryImageUri and sent at
            // once; otherwise ImageSaver.shareImage takes over, and only its callbacks log or
            // send.
            if (imageSaver.isPathMissing(shareContent.imagePath)) {
                ShareLogger.log(10000, shareContent);
                sendUri(ShareUtils.queryImageUri(context, shareContent.imagePath, false));
            } else {
                imageSaver.shareImage(shareContent, new LoadCallback() {
                    @Override
                    public void onComplete() {
                        // Completion only logs; nothing is sent from this branch.
                        ShareLogger.log(10055, shareContent);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        ShareLogger.log(10000, shareContent);
                        sendUri(ShareNavigator.toUri(errorMessage));
                    }
                }, false);
            }
            // Both path branches return true whatever the callbacks later report.
            return true;
        } else if (shareContent.bitmap != null) {
            String path = imageSaver.saveBitmap(shareContent.bitmap);
            if (!TextUtils.isEmpty(path)) {
                ShareLogger.log(10000, shareContent);
                sendUri(ShareNavigator.toUri(path));
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean shareImageWithText(ShareContent2 shareContent) {
        // Requires the app to be installed, non-empty text and an image source. Empty text sets
        // 10031 and a missing image sets 10033. The image branches mirror shareImage but send the
        // text with the Uri, and completion logs 10034 instead of 10055.
        if (!isInstalled()) {
            errorCode = 10011;
            ToastUtils.showToastWithIcon(context, 208, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_twitter_not_install);
            return false;
        }

        if (!TextUtils.isEmpty(shareContent.text)) {

            if (TextUtils.isEmpty(shareContent.imagePath) && shareContent.bitmap == null) {
                errorCode = 10033;
                return false;
            }

            ImageSaver imageSaver = new ImageSaver();

            if (!TextUtils.isEmpty(shareContent.imagePath)) {

                if (imageSaver.isPathMissing(shareContent.imagePath)) {
                    ShareLogger.log(10000, shareContent);
                    sendTextWithUri(shareContent.text, ShareUtils.queryImageUri(context, shareContent.imagePath, false));
                } else {
                    imageSaver.shareImage(shareContent, new LoadCallback() {
                        @Override
                        public void onComplete() {
                            ShareLogger.log(10034, shareContent);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            ShareLogger.log(10000, shareContent);
                            sendTextWithUri(shareContent.text, ShareNavigator.toUri(errorMessage));
                        }
                    }, false);
                }
                return true;
            } else if (shareContent.bitmap != null) {
                // An empty saved path leaves errorCode untouched and reaches the final return
                // false.
                String path = imageSaver.saveBitmap(shareContent.bitmap);
                if (!TextUtils.isEmpty(path)) {
                    ShareLogger.log(10000, shareContent);
                    sendTextWithUri(shareContent.text, ShareNavigator.toUri(path));
                    return true;
                }
            }
        } else {
            errorCode = 10031;
        }

        return false;
    }

    @Override
    public boolean shareText(ShareContent2 shareContent) {
        // Text alone goes to a new builder through c and then b. Empty text sets 10041 and nothing
        // is logged.
        if (!TextUtils.isEmpty(shareContent.text)) {
            ShareLogger.log(10000, shareContent);
            b.r.e.a.b.k.a builder = new b.r.e.a.b.k.a(context);
            builder.c(shareContent.text);
            builder.b();
            return true;
        } else {
            errorCode = 10041;
            return false;
        }
    }

    @Override
    public boolean shareMedia(ShareContent2 shareContent) {
        if (!isInstalled()) {
            errorCode = 10011;
            ToastUtils.showToastWithIcon(context, 208, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_twitter_not_install);
            return false;
        }
        // Once the installation check passes, media sharing is left to ShareChannelBase.
        return super.shareMedia(shareContent);
    }

    @Override
    public boolean shareLinkWithText(ShareContent2 shareContent) {
        // The url is checked before the text, so content missing both reports 10022.
        if (TextUtils.isEmpty(shareContent.url)) {
            errorCode = 10022;
            return false;
        }

        if (TextUtils.isEmpty(shareContent.text)) {
            errorCode = 10021;
            return false;
        }

        // Only MalformedURLException is caught. A url such as "example", which has no scheme,
        // returns false with no errorCode and no log, while the IllegalStateException below
        // reaches the caller.
        try {
            b.r.e.a.b.k.a builder = new b.r.e.a.b.k.a(context);
            builder.c(shareContent.text);
            URL url = new URL(shareContent.url);
            // the composer takes the url only once
            if (builder.c != null) {
                throw new IllegalStateException("url already set.");
            }
            builder.c = url;
            builder.b();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }
        // Logged only after b returns without throwing.
        ShareLogger.log(10000, shareContent);
        return true;
    }

    /**
     * Each send creates a new builder and sets the text before the Uri; sendUri below runs the
     * same steps without text.
     */
    public final void sendTextWithUri(String text, Uri uri) {
        b.r.e.a.b.k.a builder = new b.r.e.a.b.k.a(context);
        builder.c(text);
        builder.a(uri);
        builder.b();
    }

    public final void sendUri(Uri uri) {
        b.r.e.a.b.k.a builder = new b.r.e.a.b.k.a(context);
        builder.a(uri);
        builder.b();
    }

}
