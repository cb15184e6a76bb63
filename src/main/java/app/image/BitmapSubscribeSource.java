/*
 * Emits one Bitmap for a URL into an RxJava Observable by running a Fresco decoded-image request
 * on each subscription. Each request is built with progressive rendering and the optional request
 * listener. A static image goes through Bitmap.createBitmap, and an animated one has frame 0
 * rendered into a new bitmap; either is followed by onNext and onComplete. Every other outcome
 * ends in onError, and the image reference is closed after emitting on every path.
 */
package app.image;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.fenrivel.baselib.base.BaseApplication;

public class BitmapSubscribeSource implements io.reactivex.ObservableOnSubscribe<Bitmap> {

  public final String url;
  /**
   * Set as the request's RequestListener when non-null; a null value leaves the builder without
   * one.
   */
  public final com.facebook.imagepipeline.listener.RequestListener decodeOptions;

  public BitmapSubscribeSource(String url, com.facebook.imagepipeline.listener.RequestListener decodeOptions) {
    this.url = url;
    this.decodeOptions = decodeOptions;
  }

  @Override
  public void subscribe(@NonNull io.reactivex.ObservableEmitter<Bitmap> emitter) throws Exception {
    final com.facebook.imagepipeline.request.ImageRequestBuilder builder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
    builder.setProgressiveRenderingEnabled(true);
    if (decodeOptions != null) {
      builder.setRequestListener(decodeOptions);
    }
    com.facebook.imagepipeline.request.ImageRequest request = builder.build();
    // CallerThreadExecutor runs the subscriber callbacks on whichever thread the pipeline finishes
    // on, so emitter events arrive on that thread rather than on a chosen scheduler.
    com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(request, BaseApplication.getAppContext())
        .subscribe(new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
          @Override
          public void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
            // The failure cause is wrapped in IllegalArgumentException, so downstream sees that
            // type with the pipeline error as its cause.
            LogUtils2.errorLog("getBitmap url = %s, onFailureImpl = %s", url, dataSource);
            ((io.reactivex.ObservableEmitter) emitter).onError(new IllegalArgumentException(dataSource.getFailureCause()));
          }

          // Left empty because the bitmap is read from the finished data source in onNewResultImpl(DataSource).
          @Override
          public void onNewResultImpl(Bitmap bitmap) {

          }

          @Override
          public void onNewResultImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
            // An unfinished source is waited on; the finished result arrives in a later call.
            if (!dataSource.isFinished()) {
              return;
            }
            Throwable throwable = null;
            boolean isAnim = false;
            Bitmap bitmap = null;
            final com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage> result = dataSource.getResult();
            // A null result, a null animated image, or one with no frames leaves a
            // throwable set. Any other image type leaves bitmap null, which ends as "bitmap is
            // null".
            if (result != null) {
              com.facebook.imagepipeline.image.CloseableImage closeableImage = result.get();
              if (closeableImage instanceof com.facebook.imagepipeline.image.CloseableBitmap) {
                bitmap = ((com.facebook.imagepipeline.image.CloseableBitmap) closeableImage).getUnderlyingBitmap();
              } else if (closeableImage instanceof com.facebook.imagepipeline.image.CloseableAnimatedImage) {
                com.facebook.imagepipeline.animated.base.AnimatedImage animatedImage = ((com.facebook.imagepipeline.image.CloseableAnimatedImage) closeableImage).getImage();
                if (animatedImage == null) {
                  throwable = new RuntimeException("AnimatedImage is null");
                } else if (animatedImage.getFrameCount() > 0) {
                  isAnim = true;
                  int iWidth = animatedImage.getWidth();
                  int iHeight = animatedImage.getHeight();
                  // The bitmap takes the animation's full size; for example, a 200x100 animation
                  // gives a 200x100 ARGB_8888 bitmap of 200 * 100 * 4 = 80,000 bytes.
                  bitmap = Bitmap.createBitmap(iWidth, iHeight, Bitmap.Config.ARGB_8888);
                  com.facebook.imagepipeline.animated.base.AnimatedImageFrame frame = animatedImage.getFrame(0);
                  try {
                    frame.renderFrame(iWidth, iHeight, bitmap);
                  } finally {
                    // Disposing in finally releases the frame even when renderFrame throws.
                    frame.dispose();
                  }
                } else {
                  // Zero frames reports the same message as a missing animated image.
                  throwable = new RuntimeException("AnimatedImage is null");
                }
              }
            } else {
              throwable = new RuntimeException("dataSource result is null");
            }
            try {
              // The animated bitmap was created here and goes out as is. A static bitmap belongs
              // to the reference that is closed below, so it goes through Bitmap.createBitmap
              // first.
              if (bitmap != null) {
                ((io.reactivex.ObservableEmitter) emitter).onNext(isAnim ? bitmap : Bitmap.createBitmap(bitmap));
                ((io.reactivex.ObservableEmitter) emitter).onComplete();
              } else {
                ((io.reactivex.ObservableEmitter) emitter).onError(throwable != null ? throwable : new RuntimeException("bitmap is null"));
              }
            } finally {
              // Closing in finally releases the reference even if a downstream onNext or onError
              // throws. result is null only on the error path, where nothing was held.
              if (result != null) {
                result.close();
              }
            }
          }
        }, com.facebook.common.executors.CallerThreadExecutor.getInstance());
  }
}
