/*
 * Image-load callback that closes the loading dialog and passes the result to a Hint listener cast
 * to ImageSaveActions. A usable bitmap goes to onImageReady. A null or recycled bitmap, or a load
 * failure, goes to onImageFailed. Only a load failure also shows the save-failed toast.
 */
package share.save;

import android.content.Context;
import android.graphics.Bitmap;

import app.callback2.Hint;
import app.share.channel.facebook.ImageSaveActions;
import com.bytedance.ug.sdk.share.R;
import share.api.callback.ImageResultCallback;
import share.sdk.util.LoadingDialogManager;
import share.sdk.util.ToastUtils;

public class ImageSaveCallback implements ImageResultCallback {
    /**
     * At runtime this must be an ImageSaveActions; any other Hint implementation makes the casts
     * below throw ClassCastException.
     */
    public final Hint listener;
    public final Context context;

    public ImageSaveCallback(ImageSaver shareImageManager,
                             Hint listener,
                             Context context) {
        super();
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onFailed() {
        LoadingDialogManager.dismissLoading();
        if (this.listener != null) {
            ((ImageSaveActions)this.listener).onImageFailed();
        }
        // The toast does not depend on the listener, so it is shown even when the listener is
        // null.
        ToastUtils.showToast(this.context, 4, R.string.share_sdk_image_share_save_failed);
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        LoadingDialogManager.dismissLoading();
        if (bitmap == null || bitmap.isRecycled()) {
            if (this.listener != null) {
                ((ImageSaveActions)this.listener).onImageFailed();
            }
        } else {
            if (this.listener != null) {
                ((ImageSaveActions)this.listener).onImageReady(bitmap);
            }
        }
    }
}
