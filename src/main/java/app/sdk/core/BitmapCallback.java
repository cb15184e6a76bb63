package app.sdk.core;

import android.graphics.Bitmap;

/**
 * A cover-bitmap callback under the name and method the Kotlin views call: each decoded bitmap is
 * handed to onBitmap.
 */
public abstract class BitmapCallback extends app.image.loader.callback.BitmapCallback {

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        onBitmap(bitmap);
    }

    public abstract void onBitmap(Bitmap bitmap);
}
