/*
 * Success consumer for an Rx image load: it logs the success and passes the optional result
 * callback a bitmap made with Bitmap.createBitmap from the loaded one.
 */
package app.share.adapter;

import android.graphics.Bitmap;

import app.image.LogUtils2;

import share.api.callback.ImageResultCallback;

import io.reactivex.functions.Consumer;

public final class ImageSuccessCallback<T> implements Consumer {
    public final ImageResultCallback callback;

    @Override
    public void accept(Object o) {
        // The cast expects a Bitmap. Any other emitted type throws ClassCastException.
        Bitmap bitmap = (Bitmap) o;
        LogUtils2.infoLogAlt("share", "Image load succeed");
        ImageResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(Bitmap.createBitmap(bitmap));
        }
    }

    public ImageSuccessCallback(ImageResultCallback callback) {
        this.callback = callback;
    }
}
