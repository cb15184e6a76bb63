package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.monitor.util.MonitorUtils;
import app.player.callback.AppUtils;

/**
 * Decodes the encoded buffer into a Bitmap for the callback, or reports success with null when
 * decodeBitmap is false.
 */
public class DecodeConsumer implements x.a.f0.g_2<b.c.c1.i.a<b.c.c1.h.h>> {
  public final ImageLoaderUtils.BitmapLoadCallback callback;
  public final boolean decodeBitmap;
  public final String url;

  public DecodeConsumer(ImageLoaderUtils.BitmapLoadCallback callback, boolean decodeBitmap, String str) {
    this.callback = callback;
    this.decodeBitmap = decodeBitmap;
    this.url = str;
  }

  @Override
  public void accept(b.c.c1.i.a<b.c.c1.h.h> t) throws Exception {
    // The stream is closed on both paths: after success below, and in the finally on failure.
    b.c.c1.h.j pooledByteBufferInputStream =
        new b.c.c1.h.j(t.l());
    try {
      if (callback != null) {
        if (decodeBitmap) {
          Bitmap bitmap = BitmapFactory.decodeStream(pooledByteBufferInputStream);
          callback.onSuccess(bitmap);
        } else {
          callback.onSuccess(null);
        }
      }
    } catch (Throwable th) {
      // Any throwable from decoding, an OutOfMemoryError included, is caught, reported with the
      // url, and the stream is still closed.
      try {
        b.c.g1.a.a.d.a().b();
        callback.onFailure(th);
        MonitorUtils.reportCustomException("OOM caused by the big picture:" + url);
      } finally {
        AppUtils.closeQuietly(pooledByteBufferInputStream);
      }
      return;
    }

    AppUtils.closeQuietly(pooledByteBufferInputStream);
  }
}
