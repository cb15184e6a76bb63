/*
 * Callback interface that passes a loaded Bitmap to the class that implements it.
 */
package app.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
