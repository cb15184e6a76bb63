/*
 * Offers three image helpers: a Single that loads one Bitmap for a URL through Fresco's
 * decoded-image pipeline, an HSV-based colour adjuster, and a Palette-based colour picker.
 * getBitmap follows the same decode rules as the Observable source in this package but reports
 * through a SingleEmitter, so it signals either onSuccess or onError once. The two colour methods
 * depend only on their arguments.
 */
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
   * An empty or null url fails at once with "url is empty" and starts no request. Otherwise the
   * request runs only when the Single is subscribed, and each subscription starts its own fetch.
   */
  public static io.reactivex.Single<Bitmap> getBitmap(final String url) {
    if (TextUtils.isEmpty(url)) {
      return new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(
          new IllegalArgumentException("url is empty")));
    }
    return new io.reactivex.internal.operators.single.SingleCreate<>(new io.reactivex.SingleOnSubscribe<Bitmap>() {
      @Override
      public void subscribe(final io.reactivex.SingleEmitter<Bitmap> emitter) {
        com.facebook.imagepipeline.request.ImageRequestBuilder builder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        builder.setProgressiveRenderingEnabled(true);
        // Callbacks run on the pipeline's finishing thread through CallerThreadExecutor.
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(builder.build(), BaseApplication.getAppContext())
            .subscribe(new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
              @Override
              public void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                // The failure is logged with the URL and then sent as an IllegalArgumentException
                // that wraps the pipeline's cause.
                LogUtils2.errorLog("getBitmap url = %s, onFailureImpl = %s", url, dataSource);
                ((io.reactivex.SingleEmitter) emitter).onError(new IllegalArgumentException(dataSource.getFailureCause()));
              }

              // Left empty because the bitmap is read from the finished data source in onNewResultImpl(DataSource).
              @Override
              public void onNewResultImpl(Bitmap bitmap) {
              }

              // A CloseableBitmap gives its bitmap. A non-null animated image with more than zero frames
              // is drawn from frame 0 into a new bitmap. Any other image, a null animated image or a null
              // result ends in an error.
              @Override
              public void onNewResultImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                RuntimeException error;
                // Intermediate progressive results are skipped; only the finished result is read.
                if (!dataSource.isFinished()) {
                  return;
                }
                com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage> result = dataSource.getResult();
                boolean isAnim = false;
                Bitmap bitmap = null;
                if (result != null) {
                  com.facebook.imagepipeline.image.CloseableImage image = result.get();
                  if (image instanceof com.facebook.imagepipeline.image.CloseableBitmap) {
                    error = null;
                    bitmap = ((com.facebook.imagepipeline.image.CloseableBitmap) image).getUnderlyingBitmap();
                  } else if (image instanceof com.facebook.imagepipeline.image.CloseableAnimatedImage) {
                    com.facebook.imagepipeline.animated.base.AnimatedImage animatedImage = ((com.facebook.imagepipeline.image.CloseableAnimatedImage) image).getImage();
                    if (animatedImage == null) {
                      error = new RuntimeException("AnimatedImage is null");
                    } else if (animatedImage.getFrameCount() > 0) {
                      int width = animatedImage.getWidth();
                      int height = animatedImage.getHeight();
                      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                      com.facebook.imagepipeline.animated.base.AnimatedImageFrame frame = animatedImage.getFrame(0);
                      try {
                        frame.renderFrame(width, height, bitmap);
                      } finally {
                        frame.dispose();
                      }
                      error = null;
                      isAnim = true;
                    } else {
                      error = new RuntimeException("AnimatedImage is null");
                    }
                  } else {
                    // An image that is neither a static bitmap nor animated leaves error null, so
                    // the generic "bitmap is null" error below is the one reported.
                    error = null;
                  }
                } else {
                  error = new RuntimeException("dataSource result is null");
                }
                try {
                  if (bitmap != null) {
                    // Only a static bitmap, which belongs to the reference closed in finally, goes
                    // through Bitmap.createBitmap; the rendered animation frame is already a new
                    // bitmap.
                    if (!isAnim) {
                      bitmap = Bitmap.createBitmap(bitmap);
                    }
                    ((io.reactivex.SingleEmitter) emitter).onSuccess(bitmap);
                    // Returning here still runs the finally block, so the reference is closed on
                    // success too.
                    return;
                  }
                  if (error == null) {
                    error = new RuntimeException("bitmap is null");
                  }
                  ((io.reactivex.SingleEmitter) emitter).onError(error);
                } finally {
                  if (result != null) {
                    result.close();
                  }
                }
              }
            },
                com.facebook.common.executors.CallerThreadExecutor.getInstance());
      }
    });
  }

  /**
   * Keeps the hue of color, replaces its saturation and value, and scales its alpha. For example,
   * opaque blue 0xFF0000FF with saturation 0.5, value 1 and alphaFactor 0.5 gives a lighter blue
   * whose alpha is (int) (255 * 0.5) = 127, because the cast truncates 127.5.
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
    return Color.argb((int) (Color.alpha(color) * alphaFactor), Color.red(hsvColor),
        Color.green(hsvColor), Color.blue(hsvColor));
  }

  /**
   * Returns the RGB of the first swatch found, in the order dominant, muted, light muted, dark
   * muted, vibrant, dark vibrant; if none of them exists, defaultColor is returned.
   */
  public static @ColorInt int getDominantColor(Bitmap bitmap, @ColorInt int defaultColor) {
    // generate() computes the palette synchronously on the calling thread.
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
