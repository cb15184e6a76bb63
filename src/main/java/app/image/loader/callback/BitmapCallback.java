package app.image.loader.callback;

import android.graphics.Bitmap;

import core.image.loader.request.ImageDecodeOptions;

/**
 * Receives each decoded cover bitmap from the image pipeline, on the pipeline's thread.
 */
public abstract class BitmapCallback extends ImageDecodeOptions {

    @Override
    public void process(Bitmap bitmap) {
        onBitmapLoaded(bitmap);
    }

    public abstract void onBitmapLoaded(Bitmap bitmap);
}
