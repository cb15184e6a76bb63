package app.image;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.fenrivel.baselib.base.BaseApplication;

/**
 * Emits exactly one Bitmap and completes, or fails. Result rules match BitmapUtils.getBitmap, but
 * on an observable emitter.
 */
public class BitmapSubscribeSource implements x.a.r<Bitmap> {

  public final String url;
  /**
   * Stored in builder field m, the same field fetchEncodedImage fills with its controller
   * listener.
   */
  public final b.c.a.l.d decodeOptions;

  public BitmapSubscribeSource(String url, b.c.a.l.d decodeOptions) {
    this.url = url;
    this.decodeOptions = decodeOptions;
  }

  @Override
  public void subscribe(@NonNull x.a.q_2<Bitmap> emitter) throws Exception {
    final b.c.a.r.c builder = b.c.a.r.c.c(Uri.parse(url));
    builder.g = true;
    if (decodeOptions != null) {
      builder.m = decodeOptions;
    }
    b.c.a.r.b_2 request = builder.a();
    b.c.g1.a.a.d.a().c(request, BaseApplication.getAppContext())
        .d(new b.c.a.h.c() {
          @Override
          public void e(b.c.d1.e_2<b.c.c1.i.a<b.c.a.k.c>> dataSource) {
            LogUtils2.errorLog("getBitmap url = %s, onFailureImpl = %s", url, dataSource);
            ((x.a.g0.e.e.a0_2.a) emitter).a(new IllegalArgumentException(dataSource.c()));
          }

          // Left empty because the bitmap is read from the finished data source in f.
          @Override
          public void g(Bitmap bitmap) {

          }

          @Override
          public void f(b.c.d1.e_2<b.c.c1.i.a<b.c.a.k.c>> dataSource) {
            // An unfinished source is reported as an error at once, not waited on.
            if (!dataSource.a()) {
              ((x.a.g0.e.e.a0_2.a) emitter).a(new RuntimeException("dataSource = " + dataSource + " is not finished"));
              return;
            }
            Throwable throwable = null;
            boolean isAnim = false;
            Bitmap bitmap = null;
            final b.c.c1.i.a<b.c.a.k.c> result = dataSource.getResult();
            // A null result, a null animated image, or one whose a() is not positive leaves a
            // throwable set. Any other image type leaves bitmap null, which ends as "bitmap is
            // null".
            if (result != null) {
              b.c.a.k.c closeableImage = result.l();
              if (closeableImage instanceof b.c.a.k.b_2) {
                bitmap = ((b.c.a.k.b_2) closeableImage).n();
              } else if (closeableImage instanceof b.c.a.k.a) {
                b.c.a.d.a.c animatedImage = ((b.c.a.k.a) closeableImage).n();
                if (animatedImage == null) {
                  throwable = new RuntimeException("AnimatedImage is null");
                } else if (animatedImage.a() > 0) {
                  isAnim = true;
                  int iWidth = animatedImage.getWidth();
                  int iHeight = animatedImage.getHeight();
                  // ARGB_8888 takes 4 bytes per pixel, e.g. 200x100 allocates 80,000 bytes.
                  bitmap = Bitmap.createBitmap(iWidth, iHeight, Bitmap.Config.ARGB_8888);
                  animatedImage.h(0).a(iWidth, iHeight, bitmap);
                } else {
                  throwable = new RuntimeException("AnimatedImage is null");
                }
              }
            } else {
              throwable = new RuntimeException("dataSource result is null");
            }
            try {
              // A static image's bitmap is passed through Bitmap.createBitmap before the result is
              // closed. onComplete follows the single onNext.
              if (bitmap != null) {
                ((x.a.g0.e.e.a0_2.a) emitter).onNext(isAnim ? bitmap : Bitmap.createBitmap(bitmap));
                ((x.a.g0.e.e.a0_2.a) emitter).onComplete();
              } else {
                ((x.a.g0.e.e.a0_2.a) emitter).a(throwable != null ? throwable : new RuntimeException("bitmap is null"));
              }
            } finally {
              // Closed on every path, after emitting.
              if (result != null) {
                result.close();
              }
            }
          }
        }, b.c.c1.b.b_2.a);
  }
}
