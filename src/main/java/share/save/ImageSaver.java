/*
 * Gets a remote image onto local storage for sharing. shareImage needs a non-empty image URL and a
 * top activity. For an album save it first asks for storage permission through ShareNavigator and
 * loads the image only once permission is granted; otherwise it loads straight away. In both cases
 * AppSession loads the URL, and an AlbumSaveCallback writes the JPEG and reports to the
 * LoadCallback. saveBitmap is a synchronous variant that writes to the share cache and returns the
 * path.
 */
package share.save;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.callback2.LoadCallback;
import app.session.AppSession;
import app.share.util.ShareUtils;
import app.util2.AppUtils;
import com.bytedance.ug.sdk.share.R;
import share.api.callback.ShareResultCallback;
import share.api.model.ShareContent2;
import share.sdk.util.LoadingDialogManager;
import share.sdk.util.ShareNavigator;
import share.sdk.util.ToastUtils;

import java.io.File;

public class ImageSaver {
    public ImageSaver() {
        super();
    }

    /**
     * Returns dir + separator + share_image_<millis>.jpeg when the JPEG write succeeds, or an
     * empty string when it fails, so callers must test for emptiness rather than null.
     */
    public String saveBitmap(Bitmap bitmap) {
        String fileName = AppUtils.newBuilderWithText("share_image_").append(System.currentTimeMillis()).append(".jpeg").toString();
        String dirName = ShareUtils.getShareCacheDirPath();
        boolean saved = ShareUtils.saveBitmapJpeg(bitmap, dirName, fileName);
        if (saved) {
            return AppUtils.buildTwoStrings(AppUtils.newBuilderWithText(dirName), File.separator, fileName);
        }
        return "";
    }

    /**
     * True for any path that ShareUtils does not recognise as an HTTP URL, local file paths
     * included.
     */
    public boolean isPathMissing(String path) {
        return !ShareUtils.isHttpUrl(path);
    }

    /** shareImage, as the system share calls it. */
    public void saveImages(ShareContent2 content, LoadCallback listener, boolean saveToAlbum) {
        shareImage(content, listener, saveToAlbum);
    }

    public void shareImage(ShareContent2 content, LoadCallback listener, boolean saveToAlbum) {
        // Neither early return calls the listener, so a caller waiting for onComplete hears
        // nothing when the URL is empty or no activity is on top.
        if (TextUtils.isEmpty(content.imageUrl)) return;
        Activity act = AppSession.Holder.instance.getTopActivity();
        if (act == null) return;

        if (saveToAlbum) {
            ShareResultCallback callback = new ShareResultCallback() {
                @Override
                public void onGranted() {
                    String imageUrl = content.imageUrl;
                    // The field is read again at grant time rather than reusing the value checked
                    // earlier, so any change to content.imageUrl made in between is seen.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        LoadingDialogManager.showLoading(content);
                        AlbumSaveCallback imageSaveCallback = new AlbumSaveCallback(ImageSaver.this,
                                listener, true);
                        AppSession.Holder.instance.loadImage(imageUrl, imageSaveCallback);
                    }
                }

                @Override
                public void onDenied(String path) {
                    // Denial ends the flow with onComplete plus a save-failed toast on the
                    // activity captured before the request.
                    if (listener != null) {
                        listener.onComplete();
                    }
                    ToastUtils.showToast(act, 4, R.string.share_sdk_image_share_save_failed);
                }
            };
            ShareNavigator.requestSavePermission(act, content, callback);
        } else {
            String url = content.imageUrl;
            if (!TextUtils.isEmpty(url)) {
                LoadingDialogManager.showLoading(content);
                AlbumSaveCallback saveCallback = new AlbumSaveCallback(this, listener, false);
                AppSession.Holder.instance.loadImage(url, saveCallback);
            }
        }
    }
}
