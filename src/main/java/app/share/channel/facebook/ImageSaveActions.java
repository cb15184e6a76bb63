package app.share.channel.facebook;

import android.graphics.Bitmap;

import app.callback2.Hint;

/**
 * What an image share does with the loaded picture: onBitmap shares it, onEmpty reports that
 * there is none. ImageSaveCallback hands its load result on under the names onImageReady and
 * onImageFailed.
 */
public interface ImageSaveActions extends Hint {
    void onEmpty();

    void onBitmap(Bitmap bitmap);

    default void onImageFailed() {
        onEmpty();
    }

    default void onImageReady(Bitmap bitmap) {
        onBitmap(bitmap);
    }
}
