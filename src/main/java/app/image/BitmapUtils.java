package app.image;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.palette.graphics.Palette;

import com.fenrivel.baselib.base.BaseApplication;

public class BitmapUtils {

  /**
   * Emits one Bitmap for url. An empty or null url fails at once with an IllegalArgumentException
   * and no request is made.
   */
  public static x.a.x_2<Bitmap> getBitmap(final String url) {
    if (TextUtils.isEmpty(url)) {
      return new x.a.g0.e.f.i<>(new x.a.g0.b.a.u_2<>(
          new IllegalArgumentException("url is empty")));
    }
    return new x.a.g0.e.f.a<>(new x.a.a0_2<Bitmap>() {
      @Override
      public void a(final x.a.y_2<Bitmap> emitter) {
        b.c.a.r.c builder = b.c.a.r.c.c(Uri.parse(url));
        builder.g = true;
        b.c.g1.a.a.d.a().c(builder.a(), BaseApplication.getAppContext())
            .d(new b.c.a.h.c() {
              @Override
              public void e(b.c.d1.e_2<b.c.c1.i.a<b.c.a.k.c>> dataSource) {
                LogUtils2.errorLog("getBitmap url = %s, onFailureImpl = %s", url, dataSource);
                ((x.a.g0.e.f.a.a_2) emitter).a(new IllegalArgumentException(dataSource.c()));
              }

              // Left empty because the bitmap is read from the finished data source in f.
              @Override
              public void g(Bitmap bitmap) {
              }

              // A b_2 image gives its bitmap. A non-null animated image with a() above zero is
              // drawn by h(0) into a new bitmap. Any other image, a null animated image or a null
              // result ends in an error.
              @Override
              public void f(b.c.d1.e_2<b.c.c1.i.a<b.c.a.k.c>> dataSource) {
                RuntimeException error;
                if (!dataSource.a()) {
                  ((x.a.g0.e.f.a.a_2) emitter).a(new RuntimeException("dataSource = " + dataSource + " is not finished"));
                  return;
                }
                b.c.c1.i.a<b.c.a.k.c> result = dataSource.getResult();
                boolean isAnim = false;
                Bitmap bitmap = null;
                if (result != null) {
                  b.c.a.k.c image = result.l();
                  if (image instanceof b.c.a.k.b_2) {
                    error = null;
                    bitmap = ((b.c.a.k.b_2) image).n();
                  } else if (image instanceof b.c.a.k.a) {
                    b.c.a.d.a.c animatedImage = ((b.c.a.k.a) image).n();
                    if (animatedImage == null) {
                      error = new RuntimeException("AnimatedImage is null");
                    } else if (animatedImage.a() > 0) {
                      int width = animatedImage.getWidth();
                      int height = animatedImage.getHeight();
                      // ARGB_8888 takes 4 bytes per pixel, so a 200x100 image allocates 200*100*4
                      // = 80,000 bytes.
                      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                      animatedImage.h(0).a(width, height, bitmap);
                      error = null;
                      isAnim = true;
                    } else {
                      error = new RuntimeException("AnimatedImage is null");
                    }
                  } else {
                    error = null;
                  }
                } else {
                  error = new RuntimeException("dataSource result is null");
                }
                try {
                  if (bitmap != null) {
                    if (!isAnim) {
                      // A static image's bitmap goes through Bitmap.createBitmap before the result
                      // is closed in finally. The animated one was already drawn into a bitmap
                      // made here.
                      bitmap = Bitmap.createBitmap(bitmap);
                    }
                    ((x.a.g0.e.f.a.a_2) emitter).b(bitmap);
                    return;
                  }
                  if (error == null) {
                    error = new RuntimeException("bitmap is null");
                  }
                  ((x.a.g0.e.f.a.a_2) emitter).a(error);
                } finally {
                  // The result is closed on every path, after either emit.
                  if (result != null) {
                    result.close();
                  }
                }
              }
            },
                b.c.c1.b.b_2.a);
      }
    });
  }

  /**
   * Keeps the hue of color, sets saturation and value to the given ones, and scales alpha with
   * truncation: alpha 255 with factor 0.5 gives 127.
   */
  @ColorInt
  public static int adjustHsvAlpha(@ColorInt int color,
      @FloatRange(from = 0.0d, to = 1.0d) float saturation,
      @FloatRange(from = 0.0d, to = 1.0d) float value,
      @FloatRange(from = 0.0d, to = 1.0d) float alphaFactor) {
    float[] hsv = new float[3];
    Color.colorToHSV(color, hsv);
    hsv[1] = saturation;
    hsv[2] = value;
    int hsvColor = Color.HSVToColor(hsv);
    return Color.argb((int) (Color.alpha(hsvColor) * alphaFactor), Color.red(hsvColor),
        Color.green(hsvColor), Color.blue(hsvColor));
  }

  /**
   * Palette generation runs synchronously on the calling thread. Returns the first swatch found,
   * in the order below, or defaultColor when there is none.
   */
  public static @ColorInt int getDominantColor(Bitmap bitmap, @ColorInt int defaultColor) {
    Palette palette = Palette.from(bitmap).generate();
    Palette.Swatch swatch = palette.getDominantSwatch();
    if (swatch != null) {
      return swatch.getRgb();
    }
    swatch = palette.getMutedSwatch();
    if (swatch != null) {
      return swatch.getRgb();
    }
    swatch = palette.getLightMutedSwatch();
    if (swatch != null) {
      return swatch.getRgb();
    }
    swatch = palette.getDarkMutedSwatch();
    if (swatch != null) {
      return swatch.getRgb();
    }
    swatch = palette.getVibrantSwatch();
    if (swatch != null) {
      return swatch.getRgb();
    }
    swatch = palette.getDarkVibrantSwatch();
    if (swatch != null) {
      return swatch.getRgb();
    }
    swatch = palette.getDominantSwatch();
    return swatch == null ? defaultColor : swatch.getRgb();
  }
}
