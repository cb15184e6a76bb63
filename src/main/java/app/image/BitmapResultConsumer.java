/*
 * Turns a decoded Fresco image reference into a single onSuccess call on a BitmapLoadCallback, for
 * use as the success consumer of an RxJava subscription.
 */
package app.image;

import android.graphics.Bitmap;

/**
 * Only a CloseableBitmap yields a Bitmap; any other image type reports success with null.
 */
public class BitmapResultConsumer implements io.reactivex.functions.Consumer<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> {

  public final ImageLoaderUtils.BitmapLoadCallback callback;

  public BitmapResultConsumer(ImageLoaderUtils.BitmapLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage> t) throws Exception {
    // With a null callback the reference is not even read. accept never closes t, so the caller
    // keeps ownership, and the bitmap stays valid only while t is open.
    if (callback != null) {
      com.facebook.imagepipeline.image.CloseableImage image = t.get();
      Bitmap targetBitmap = null;
      if (image instanceof com.facebook.imagepipeline.image.CloseableBitmap) {
        targetBitmap = ((com.facebook.imagepipeline.image.CloseableBitmap) image).getUnderlyingBitmap();
      }
      callback.onSuccess(targetBitmap);
    }
  }
}
