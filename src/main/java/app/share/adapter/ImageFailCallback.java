/*
 * Error consumer for an Rx image load: it logs the throwable's stack trace under the "share" tag,
 * then tells the optional result callback that loading failed.
 */
package app.share.adapter;

import android.util.Log;

import app.image.LogUtils2;

import share.api.callback.ImageResultCallback;

import io.reactivex.functions.Consumer;

public final class ImageFailCallback<T> implements Consumer {
    public final ImageResultCallback callback;

    @Override
    public void accept(Object o) {
        // The cast expects the Throwable that an Rx error consumer receives.
        LogUtils2.errorLogAlt("share", "Image load failed:%s", Log.getStackTraceString((Throwable) o));
        ImageResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onFailed();
        }
    }

    public ImageFailCallback(ImageResultCallback callback) {
        this.callback = callback;
    }
}
