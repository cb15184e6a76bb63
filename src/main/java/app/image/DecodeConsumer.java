/*
 * Decodes the encoded bytes held by a pooled buffer reference into a Bitmap and hands it to a
 * BitmapLoadCallback. On any throwable it clears Fresco's memory caches, reports the failure and
 * records a custom exception naming the URL.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.monitor.util.MonitorUtils;
import app.util2.AppUtils;
public class DecodeConsumer implements io.reactivex.functions.Consumer<com.facebook.common.references.CloseableReference<com.facebook.common.memory.PooledByteBuffer>> {
  public final ImageLoaderUtils.BitmapLoadCallback callback;
  /**
   * When false, onSuccess(null) is reported without decoding.
   */
  public final boolean decodeBitmap;
  public final String url;

  public DecodeConsumer(ImageLoaderUtils.BitmapLoadCallback callback, boolean decodeBitmap, String str) {
    this.callback = callback;
    this.decodeBitmap = decodeBitmap;
    this.url = str;
  }

  @Override
  public void accept(com.facebook.common.references.CloseableReference<com.facebook.common.memory.PooledByteBuffer> t) throws Exception {
    com.facebook.common.memory.PooledByteBufferInputStream pooledByteBufferInputStream =
        new com.facebook.common.memory.PooledByteBufferInputStream(t.get());
    try {
      if (callback != null) {
        if (decodeBitmap) {
          // decodeStream returns null for data it cannot decode, and that null is still reported
          // as success.
          Bitmap bitmap = BitmapFactory.decodeStream(pooledByteBufferInputStream);
          callback.onSuccess(bitmap);
        } else {
          callback.onSuccess(null);
        }
      }
    } catch (Throwable th) {
      // Reached only with a non-null callback, since nothing in the try runs otherwise.
      try {
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().clearMemoryCaches();
        callback.onFailure(th);
        MonitorUtils.reportCustomException("OOM caused by the big picture:" + url);
      } finally {
        AppUtils.closeQuietly(pooledByteBufferInputStream);
      }
      return;
    }

    // The stream is closed on both paths; the reference t itself is not closed here.
    AppUtils.closeQuietly(pooledByteBufferInputStream);
  }
}
