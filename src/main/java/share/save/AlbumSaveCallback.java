/*
 * Receives the result of an image load started by ImageSaver.shareImage, closes the shared loading
 * dialog, and writes a loaded bitmap as a timestamped JPEG into either the album directory or the
 * share cache directory. The listener gets the full file path through onError only when the write
 * succeeds. Every failure path, including a null or recycled bitmap, calls onComplete instead.
 */
package share.save;

import android.graphics.Bitmap;

import app.callback2.LoadCallback;
import app.share.util.ShareUtils;
import app.util2.AppUtils;
import share.api.callback.ImageResultCallback;
import share.manager.token.ShareSdkManager;
import share.sdk.util.LoadingDialogManager;

import java.io.File;

public class AlbumSaveCallback implements ImageResultCallback {
    public final LoadCallback listener;
    /**
     * When true, the file goes to the album directory and is also registered with the media store;
     * when false, it stays in the share cache.
     */
    public final boolean saveToAlbum;

    public AlbumSaveCallback(ImageSaver downloadManager,
                             LoadCallback listener,
                             boolean saveToAlbum) {
        super();
        this.listener = listener;
        this.saveToAlbum = saveToAlbum;
    }

    @Override
    public void onFailed() {
        LoadingDialogManager.dismissLoading();
        if (this.listener != null) {
            this.listener.onComplete();
        }
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        LoadingDialogManager.dismissLoading();
        // A recycled bitmap can no longer be compressed, so it is handled the same way as a
        // missing one.
        if (bitmap == null || bitmap.isRecycled()) {
            if (this.listener != null) {
                this.listener.onComplete();
            }
            return;
        }
        // Names take the form share_image_<millis>.jpeg, so saves made in different milliseconds
        // get distinct files.
        String fileName = AppUtils.newBuilderWithText("share_image_").append(System.currentTimeMillis()).append(".jpeg").toString();
        String dirName = saveToAlbum ? ShareUtils.getAlbumDirPath() : ShareUtils.getShareCacheDirPath();
        if (ShareUtils.saveBitmapJpeg(bitmap, dirName, fileName)) {
            if (this.saveToAlbum) {
                ShareUtils.saveToMediaStore(ShareSdkManager.Holder.instance.context, dirName + "/" + fileName, true);
            }
            if (this.listener != null) {
                // On this success branch, the saved file's directory, separator and name are
                // joined and passed through onError.
                this.listener.onError(AppUtils.newBuilderWithText(dirName).append(File.separator).append(fileName).toString());
            }
        } else {
            if (this.listener != null) {
                this.listener.onComplete();
            }
        }
    }
}
