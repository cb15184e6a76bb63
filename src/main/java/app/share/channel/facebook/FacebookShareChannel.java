/*
 * Sends links, images and videos to the Facebook app through the Facebook SDK ShareDialog, then
 * reports the outcome to the listener held by ShareSdkManager. Each share method first validates
 * its input and, on rejection, sets errorCode and returns false. Otherwise it builds SDK share
 * content and hands it to showShareDialog, which opens the dialog on the current top activity. The
 * constructor publishes its CallbackManager through ShareSdkHolder. shareCallback funnels cancel,
 * error and success into handleResult, which reports the result and then clears both the listener
 * and that holder.
 */
package app.share.channel.facebook;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import share.api.callback.ShareEventListener;
import share.api.model.ShareContent2;
import share.api.model.ShareLogger;
import share.api.model.ChannelType;
import app.callback2.Hint;
import app.callback2.ReportCallback;
import app.share.channel.ShareChannelBase;
import share.manager.token.ShareSdkManager;
import share.save.ImageSaveCallback;
import share.save.ImageSaver;
import share.save.VideoPreparer;
import app.session.AppSession;
import share.sdk.util.LoadingDialogManager;
import share.sdk.util.ShareNavigator;
import share.sdk.util.ToastUtils;
import app.share.util.ShareUtils;

import com.bytedance.share_channel_facebook.R;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collection;

/**
 * facebook分享
 *
 */
public class FacebookShareChannel extends ShareChannelBase {
    /**
     * Published to ShareSdkHolder in the constructor and registered on every ShareDialog this
     * instance opens, so results from those dialogs arrive through shareCallback.
     */
    public CallbackManager callbackManager;

    public FacebookShareChannel(Context context) {
        super(context);
        callbackManager = new CallbackManagerImpl();
        // Overwrites whatever manager an earlier instance stored; handleResult later sets this
        // back to null.
        ShareSdkHolder.SingletonHolder.instance.facebookHolder = callbackManager;
    }

    @Override
    public boolean isSupported(ShareContent2 shareContent) {
        // Accepts every content here; unsupported kinds are rejected inside the per-type methods
        // with an errorCode instead.
        return true;
    }

    @Override
    public String getPackageName() {
        return "com.facebook.katana";
    }

    @Override
    public boolean shareLink(ShareContent2 shareContent) {
        // Without a URL there is nothing to link to, so the share is refused before any content is
        // built.
        if (TextUtils.isEmpty(shareContent.url)) {
            errorCode = 10022;
            return false;
        }

        ShareLinkContent.Builder linkContentBuilder = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareContent.url));
        // The quote is optional; a null or empty one is left off the link content.
        if (!TextUtils.isEmpty(shareContent.quote)) {
            linkContentBuilder.setQuote(shareContent.quote);
        }

        ShareLinkContent linkContent = linkContentBuilder.build();
        showShareDialog(linkContent);
        // True means the dialog was requested, not that it opened: showShareDialog still skips it
        // when no activity is on top or canShow fails.
        return true;
    }

    @Override
    public boolean shareMiniProgram(ShareContent2 shareContent) {
        // Mini programs are not supported on this channel, so this always fails with its own error
        // code.
        errorCode = 10040;
        return false;
    }

    @Override
    public boolean shareFile(ShareContent2 shareContent) {
        // Files are not supported either and always fail with a separate error code.
        errorCode = 10030;
        return false;
    }

    @Override
    public boolean shareImage(final ShareContent2 shareContent) {
        // Unlike shareLink, image and video shares first require the app to be installed, showing
        // a toast and failing otherwise.
        if (!isInstalled()) {
            errorCode = 10011;
            ToastUtils.showToastWithIcon(context, 200, R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_facebook_not_install);
            return false;
        }

        // Either a non-empty path or an in-memory bitmap is enough; when both are set, the path
        // takes priority further down.
        if ((!TextUtils.isEmpty(shareContent.imagePath)) || shareContent.bitmap != null) {
        } else {
            errorCode = 10051;
            return false;
        }

        // An empty collection from getFacebookVersions stops the share with a toast but, unlike
        // the checks above, leaves errorCode unchanged.
        Collection<?> versions = ShareUtils.getFacebookVersions();
        if (versions.size() <= 0) {
            ToastUtils.showToastWithIcon(context, 201, R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_facebook_not_open);
            return false;
        }

        final ImageSaver imageSaver = new ImageSaver();
        // Both the synchronous branches below and the asynchronous ImageSaveCallback report
        // through this object. onEmpty logs a failure, while onBitmap shares a usable bitmap or
        // logs a different failure when the bitmap is null or recycled.
        ImageSaveActions hint = new ImageSaveActions() {

            @Override
            public void onEmpty() {
                ShareLogger.report(10055, shareContent);
            }

            @Override
            public void onBitmap(Bitmap bitmap) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    // 真实的位图对象，可以呈递逻辑了

                    SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
                    SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();

                    showShareDialog(content);

                } else {
                    ShareLogger.report(10052, shareContent);
                }
            }
        };

        // The top activity is needed by the async loader and later by the dialog; without one, the
        // share is reported through onEmpty instead.
        Activity activity = AppSession.Holder.instance.getTopActivity();
        if (activity == null) {
            hint.onEmpty();
        } else {
            String imagePath = shareContent.imagePath;
            // With no path, the bitmap supplied in the content is used directly.
            if (TextUtils.isEmpty(imagePath)) {
                Bitmap bitmap = shareContent.bitmap;
                if (bitmap != null) {
                    hint.onBitmap(bitmap);
                } else {
                    hint.onEmpty();
                }
            } else {
                // When isPathMissing is true, the file is decoded here on the calling thread.
                // Otherwise a loading dialog is shown and AppSession loads the image, finishing in
                // ImageSaveCallback.
                if (imageSaver.isPathMissing(imagePath)) {
                    Bitmap bitmap = null;
                    if (TextUtils.isEmpty(imagePath)) {
                    } else {
                        File file = new File(imagePath);
                        if (file.exists()) {
                            FileInputStream fileInputStream = null;
                            try {
                                // On Android Q and later, a thumbnail from ShareUtils is tried
                                // first; a null result, or an older version, falls through to
                                // decoding the full file stream.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    bitmap = ShareUtils.loadThumbnail(imagePath);
                                }

                                if (bitmap == null) {
                                    fileInputStream = new FileInputStream(file);
                                    bitmap = BitmapFactory.decodeStream(fileInputStream);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            } finally {
                                // The stream is only opened on the decode path, so it can still be
                                // null here.
                                if (fileInputStream != null) {
                                    try {
                                        fileInputStream.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    if (bitmap == null) {
                        hint.onEmpty();
                    } else {
                        hint.onBitmap(bitmap);
                    }
                } else {
                    LoadingDialogManager.showLoading(shareContent);
                    AppSession.Holder.instance.loadImage(imagePath, new ImageSaveCallback(imageSaver, hint, activity));
                }
            }
        }

        // Returns true once the image work has started, even if it later ends in onEmpty or runs
        // asynchronously.
        return true;
    }

    @Override
    public boolean shareVideo(final ShareContent2 shareContent) {
        // Same installed and version checks as shareImage, with the same error code and toasts.
        if (!isInstalled()) {
            errorCode = 10011;
            ToastUtils.showToastWithIcon(context, 200, R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_facebook_not_install);
            return false;
        }

        // A video path is required; there is no in-memory alternative as there is for images.
        if (!TextUtils.isEmpty(shareContent.videoPath)) {
        } else {
            errorCode = 10061;
            return false;
        }

        // facebook 版本校验
        Collection<?> versions = ShareUtils.getFacebookVersions();
        if (versions.size() <= 0) {
            ToastUtils.showToastWithIcon(context, 201, R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_facebook_not_open);
            return false;
        }

        // Non-http paths are resolved to a Uri through ShareUtils and shared at once. http paths
        // are first handed to VideoPreparer and shared from its onMessage callback.
        if (!ShareUtils.isHttpUrl(shareContent.videoPath)) {
            Uri uri = ShareUtils.queryImageUri(context, shareContent.videoPath, true);
            shareVideoUri(uri);
            return true;
        }

        VideoPreparer videoPreparer = new VideoPreparer();
        videoPreparer.prepareVideo(shareContent, new ReportCallback() {
            @Override
            public void onMessage(String videoPath) {
                // An empty prepared path opens no dialog.
                if (!TextUtils.isEmpty(videoPath)) {
                    Uri uri = ShareNavigator.buildUri(videoPath);
                    shareVideoUri(uri);
                }
            }

            @Override
            public void onDone() {
                ShareLogger.report(10066, shareContent);
            }
        });

        return true;
    }

    public final void shareVideoUri(Uri uri) {
        // A null Uri from either video branch ends the share silently, after the caller has
        // already returned true.
        if (uri == null) {
            return;
        }

        ShareVideo video = new ShareVideo.Builder().setLocalUrl(uri).build();
        ShareVideoContent content = new ShareVideoContent.Builder()
                .setVideo(video)
                .build();
        showShareDialog(content);
    }

    public final void showShareDialog(ShareContent shareContent) {
        Activity topActivity = AppSession.Holder.instance.getTopActivity();
        // With no activity on top there is nowhere to attach the dialog, so the share is dropped
        // and no result is reported.
        if (topActivity == null) {
            return;
        }
        ShareDialog shareDialog = new ShareDialog(topActivity);
        // Registering before show lets the dialog's result reach shareCallback through this
        // instance's CallbackManager.
        shareDialog.registerCallback(callbackManager, shareCallback);

        // The interceptor is only notified when the SDK says it can show this content; otherwise
        // nothing is shown and no result is reported.
        if (shareDialog.canShow(shareContent)) {
            shareDialog.show(shareContent);

            if (shareContent2 != null && shareContent2.interceptor != null) {
                shareContent2.interceptor.onShare(shareContent2.id);
            }
        }
    }

    /**
     * Maps the SDK's three outcomes onto handleResult's arguments: both null for cancel, error
     * only for failure, result only for success.
     */
    public FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onCancel() {
            handleResult(null, null);
        }

        @Override
        public void onError(FacebookException error) {
            handleResult(null, error);
        }

        @Override
        public void onSuccess(Sharer.Result result) {
            handleResult(result, null);
        }
    };

    public void handleResult(Sharer.Result result, FacebookException error) {
        // The listener is global state in ShareSdkManager; when it is null, nothing is reported
        // and neither holder is cleared.
        ShareEventListener listener = ShareSdkManager.ManagerHolder.instance.shareParams;

        if (listener != null) {
            // Example: onSuccess passes a result, so code becomes 10000; onError passes only an
            // error, giving 10002; onCancel keeps this default.
            int code = 10001; // 取消
            if (result != null) {
                code = 10000; // 成功
            } else if (error != null) {
                code = 10002; // 失败
            }

            ShareLogger shareLogger = new ShareLogger(code, ChannelType.FACEBOOK);
            if (result != null) {
                result.getPostId();
            }
            if (error != null) {
                error.toString();
            }
            listener.onShareResult(shareLogger);

            // Because both holders are cleared after the report, a later callback for the same
            // share finds a null listener and reports nothing.
            ShareSdkManager.ManagerHolder.instance.shareParams = null;
            ShareSdkHolder.SingletonHolder.instance.facebookHolder = null;
        }
    }
}
