package share.api.callback;

import android.graphics.Bitmap;

/** Hears how loading an image for a share went. */
public interface ImageResultCallback {
    void onSuccess(Bitmap bitmap);

    default void onFailed() {
    }
}
