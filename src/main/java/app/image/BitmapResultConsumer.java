package app.image;

import android.graphics.Bitmap;

/**
 * Only a b_2 image yields a Bitmap; any other image type reports success with null.
 */
public class BitmapResultConsumer implements x.a.f0.g_2<b.c.c1.i.a<b.c.a.k.c>> {

  public final ImageLoaderUtils.BitmapLoadCallback callback;

  public BitmapResultConsumer(ImageLoaderUtils.BitmapLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(b.c.c1.i.a<b.c.a.k.c> t) throws Exception {
    if (callback != null) {
      b.c.a.k.c image = t.l();
      Bitmap targetBitmap = null;
      if (image instanceof b.c.a.k.b_2) {
        targetBitmap = ((b.c.a.k.b_2) image).n();
      }
      callback.onSuccess(targetBitmap);
    }
  }
}
