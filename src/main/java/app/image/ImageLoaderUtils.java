/*
 * Loads images through Fresco in several ways. loadBitmap fetches encoded bytes with
 * fetchEncodedImage, decodes them with DecodeConsumer and, on any error, switches to
 * BitmapUtils.getBitmap. fetchEncodedImage turns an encoded-image request into a Single whose
 * callbacks run on the shared single-thread EXECUTOR and whose value is a reference the subscriber
 * must close. loadImage and setupDraweeController bind a URL to a SimpleDraweeView, and the two
 * prefetch methods report bitmaps through BitmapLoadCallback on ThreadPools.EXECUTOR.
 */
package app.image;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;

import app.thread.ThreadPools;
import app.util2.AppUtils;

import java.util.concurrent.ExecutorService;

public class ImageLoaderUtils {
  /**
   * One thread serves every encoded fetch, so their result callbacks run one at a time in the
   * order they are queued.
   */
  public static final ExecutorService EXECUTOR =
      AppUtils.newSingleThreadExecutor("ImageLoaderUtils");
  /**
   * The fallback Single is built when loadBitmap is called, but its request starts only if the
   * first Single fails. For an empty url the first Single fails with "image load URL null", the
   * fallback then fails with "url is empty", and that last error is what the subscriber sees.
   */
  public static io.reactivex.Single<Bitmap> loadBitmap(final String url) {
    return new io.reactivex.internal.operators.single.SingleResumeNext<>(new io.reactivex.internal.operators.single.SingleCreate<>(new io.reactivex.SingleOnSubscribe<Bitmap>() {
      @Override
      public void subscribe(io.reactivex.SingleEmitter<Bitmap> emitter) {
        if (TextUtils.isEmpty(url)) {
          ((io.reactivex.SingleEmitter) emitter).onError(new RuntimeException("image load URL null"));
          return;
        }
        final BitmapLoadCallback bitmapLoadCallback = new BitmapLoadCallback() {
          @Override
          public void onSuccess(Bitmap bitmap) {
            ((io.reactivex.SingleEmitter) emitter).onSuccess(bitmap);
          }

          @Override
          public void onFailure(Throwable th) {
            ((io.reactivex.SingleEmitter) emitter).onError(th);
          }
        };
        final String str = url;
        // Subscribing here starts the encoded fetch; with every optional argument null, the
        // builder keeps its defaults. If decoding yields null, onSuccess(null) on an RxJava 2
        // emitter turns into a NullPointerException error, and that error also hands over to the
        // fallback.
        fetchEncodedImage(str, null, null, null, null)
            .subscribe(new DecodeConsumer(bitmapLoadCallback, true, str), new FailureCallbackConsumer(bitmapLoadCallback));
      }
    }), io.reactivex.internal.functions.Functions.justFunction(BitmapUtils.getBitmap(url)));
  }

  /**
   * Each optional object is applied to the request builder only when non-null: controllerListener
   * as the RequestListener, imageListener as the ImageDecodeOptions and imageDecodeOptions as the
   * Postprocessor. reportParam travels inside ReportParams as the caller context. Nothing is
   * fetched until the Single is subscribed, each subscription fetches again, and the callbacks run
   * on EXECUTOR.
   */
  public static io.reactivex.Single<com.facebook.common.references.CloseableReference<com.facebook.common.memory.PooledByteBuffer>> fetchEncodedImage(
      final String url, final com.facebook.imagepipeline.listener.RequestListener controllerListener,
      final com.facebook.imagepipeline.common.ImageDecodeOptions imageListener,
      final com.facebook.imagepipeline.request.Postprocessor imageDecodeOptions, final String reportParam) {
    return new io.reactivex.internal.operators.single.SingleCreate<>(
        new io.reactivex.SingleOnSubscribe<com.facebook.common.references.CloseableReference<com.facebook.common.memory.PooledByteBuffer>>() {
          @Override
          public void subscribe(final io.reactivex.SingleEmitter<com.facebook.common.references.CloseableReference<com.facebook.common.memory.PooledByteBuffer>> emitter) {
            com.facebook.imagepipeline.request.ImageRequestBuilder builder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            if (controllerListener != null) {
              builder.setRequestListener(controllerListener);
            }
            if (imageListener != null) {
              builder.setImageDecodeOptions(imageListener);
            }
            if (imageDecodeOptions != null) {
              builder.setPostprocessor(imageDecodeOptions);
            }
            ((com.facebook.datasource.AbstractDataSource) com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchEncodedImage(builder.build(), new ReportParams(reportParam)))
                .subscribe(new com.facebook.datasource.BaseDataSubscriber<com.facebook.common.references.CloseableReference<com.facebook.common.memory.PooledByteBuffer>>() {
                                                        @Override
                                                        public void onFailureImpl(com.facebook.datasource.DataSource dataSource) {
                                                          // When neither a data source nor a cause is
                                                          // available, a RuntimeException naming the url is
                                                          // sent instead, so the Single never errors with
                                                          // null.
                                                          Throwable error = dataSource != null
                                                              ? dataSource.getFailureCause()
                                                              : null;
                                                          if (error != null) {
                                                            LogUtils2.errorLogAlt("ImageLoaderUtils",
                                                                "[fetchEncodeImageBuffer]image load failed: %1s",
                                                                error.getMessage());
                                                          }
                                                          if (error == null) {
                                                            StringBuilder message = AppUtils.newBuilderWithText(
                                                                "image load failed unknown,url=");
                                                            message.append(url);
                                                            error = new RuntimeException(
                                                                message.toString());
                                                          }
                                                          ((io.reactivex.SingleEmitter) emitter).onError(error);
                                                        }

                                                        @Override
                                                        public void onNewResultImpl(
                                                            com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.common.memory.PooledByteBuffer>> dataSource) {
                                                          // Intermediate results are ignored; only the
                                                          // finished one completes the Single.
                                                          if (dataSource.isFinished()) {
                                                            com.facebook.common.references.CloseableReference<com.facebook.common.memory.PooledByteBuffer> result =
                                                                dataSource.getResult();
                                                            if (result != null) {
                                                              try {
                                                                // The subscriber receives a clone that it must
                                                                // close. The original is closed in finally, so after
                                                                // this the buffer stays alive only through the
                                                                // clone.
                                                                com.facebook.common.references.CloseableReference<com.facebook.common.memory.PooledByteBuffer> clone =
                                                                    result.clone();
                                                                ((io.reactivex.SingleEmitter) emitter).onSuccess(clone);
                                                              } finally {
                                                                result.close();
                                                              }
                                                            } else {
                                                              StringBuilder message =
                                                                  AppUtils.newBuilderWithText(
                                                                      "fail to fetch, image buffer is null,url=");
                                                              message.append(url);
                                                              ((io.reactivex.SingleEmitter) emitter).onError(new RuntimeException(
                                                                  message.toString()));
                                                            }
                                                          }
                                                        }
                                                      },
                    EXECUTOR);
          }
        }).onErrorReturn(new io.reactivex.functions.Function() {
          // This function always throws, so each error is logged with its stack trace and never
          // replaced by a value. In RxJava 2, onErrorReturn then reports a CompositeException that
          // holds both the original error and the RuntimeException thrown here.
          @Override
          public Object apply(Object value) throws Exception {
            Throwable throwable = (Throwable) value;
            LogUtils2.errorLogAlt("ImageLoaderUtils",
                "[fetchEncodeImageBuffer]fail to fetch encode image , error = %s",
                Log.getStackTraceString(throwable));
            throw new RuntimeException(throwable);
          }
        });
  }

  /**
   * Receives the outcome of a load. Which thread calls it depends on the path; for the prefetch
   * methods it is ThreadPools.EXECUTOR.
   */
  public interface BitmapLoadCallback {
    void onFailure(Throwable th);

    void onSuccess(Bitmap bitmap);
  }

  /**
   * A null view only logs the url, or "url null" when the url is empty, and returns. An empty url
   * clears the view's image, and any exception from setting the URI is logged rather than thrown.
   */
  public static void loadImage(final @Nullable SimpleDraweeView simpleDraweeView, final @Nullable String str) {
    Object urlText;
    if (simpleDraweeView == null) {
      Object[] args = new Object[1];
      if (TextUtils.isEmpty(str)) {
        urlText = "url null";
      } else {
        urlText = str;
      }
      args[0] = urlText;
      LogUtils2.errorLogAlt("ImageLoaderUtils", "[loadImage] Error occurred SimpleDraweeView is null for url: %s", args);
      return;
    }
    try {
      if (TextUtils.isEmpty(str)) {
        simpleDraweeView.setImageURI((Uri) null, (Object) null);
      } else {
        simpleDraweeView.setImageURI(Uri.parse(str));
      }
    } catch (Exception e) {
      LogUtils2.errorLogAlt("ImageLoaderUtils", "[loadImage] Error occurred: %s", Log.getStackTraceString(e));
    }
  }

  /**
   * Builds a controller with the postprocessor and passes the view's current controller to
   * setOldController so it can be reused. Any exception, including one from a null view, is
   * printed and leaves the view's controller unchanged.
   */
  public static void setupDraweeController(SimpleDraweeView sv, String url, com.facebook.imagepipeline.request.Postprocessor imageDecodeOptions) {
    try {
      com.facebook.imagepipeline.request.ImageRequestBuilder builder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
      builder.setPostprocessor(imageDecodeOptions);
      com.facebook.imagepipeline.request.ImageRequest imageRequest = builder.build();
      com.facebook.drawee.controller.AbstractDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
      controllerBuilder.setImageRequest(imageRequest);
      controllerBuilder.setOldController(sv.getController());
      sv.setController((com.facebook.drawee.backends.pipeline.PipelineDraweeController) controllerBuilder.build());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reports a decoded bitmap through bitmapLoadCallback, applying the optional listener and decode
   * options only when non-null. A null bitmap, which BaseBitmapDataSubscriber gives for images
   * that are not static bitmaps, calls neither callback method. A failure reports a plain
   * Throwable with the message "fail", without the pipeline's cause.
   */
  public static void prefetchImage(final String url, final com.facebook.imagepipeline.common.ImageDecodeOptions imageListener,
      final BitmapLoadCallback bitmapLoadCallback,
      final com.facebook.imagepipeline.listener.RequestListener controllerListener) {
    com.facebook.imagepipeline.request.ImageRequestBuilder builder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
    if (controllerListener != null) {
      builder.setRequestListener(controllerListener);
    }
    if (imageListener != null) {
      builder.setImageDecodeOptions(imageListener);
    }
    com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(builder.build(), BaseApplication.getAppContext()).subscribe(new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
                                                                      @Override
                                                                      public void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                                                                        if (bitmapLoadCallback != null) {
                                                                          bitmapLoadCallback.onFailure(new Throwable("fail"));
                                                                        }
                                                                      }

                                                                      @Override
                                                                      public void onNewResultImpl(Bitmap bitmap) {
                                                                        // Fresco releases this bitmap's reference once
                                                                        // onNewResultImpl returns, so onSuccess must copy
                                                                        // the bitmap if it needs it later.
                                                                        if (bitmap != null) {
                                                                          if (bitmapLoadCallback != null) {
                                                                            bitmapLoadCallback.onSuccess(bitmap);
                                                                          }
                                                                        }
                                                                      }
                                                                    },
        ThreadPools.EXECUTOR);
  }

  /**
   * prefetchImage for stored bytes that loadCallback reads (decrypts) before they are decoded with
   * the options' bitmap config; loadCallback is told of the start first. A failure reports a
   * Throwable as prefetchImage does.
   */
  public static void prefetchDecryptedImage(final String url, final com.facebook.imagepipeline.common.ImageDecodeOptions options,
      final BitmapLoadCallback bitmapLoadCallback, final imageloader.callback.BaseImageLoadCallback loadCallback) {
    // onRequestStart is called synchronously, before the fetch starts.
    loadCallback.onRequestStart(null, null, url, false);
    com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchEncodedImage(com.facebook.imagepipeline.request.ImageRequest.fromUri(url), BaseApplication.getAppContext()).subscribe(
        new com.facebook.datasource.BaseDataSubscriber<com.facebook.common.references.CloseableReference<com.facebook.common.memory.PooledByteBuffer>>() {
          @Override
          public void onNewResultImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.common.memory.PooledByteBuffer>> dataSource) {
            // Unfinished intermediate results are skipped.
            if (!dataSource.isFinished()) {
              return;
            }
            com.facebook.common.references.CloseableReference<com.facebook.common.memory.PooledByteBuffer> ref = dataSource.getResult();
            try {
              // A null result, null bytes and an undecodable payload all end in the catch below,
              // which reports onFailure; decodeByteArray returns null for data it cannot decode.
              if (ref == null) {
                throw new Throwable("fail");
              }
              byte[] bytes = loadCallback.readBytes(new com.facebook.common.memory.PooledByteBufferInputStream(ref.get()));
              android.graphics.BitmapFactory.Options decodeOptions = new android.graphics.BitmapFactory.Options();
              if (options != null) {
                // Without options, BitmapFactory keeps its default config, ARGB_8888.
                decodeOptions.inPreferredConfig = options.bitmapConfig;
              }
              Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);
              if (bitmap == null) {
                throw new Throwable("fail");
              }
              if (bitmapLoadCallback != null) {
                bitmapLoadCallback.onSuccess(bitmap);
              }
            } catch (Throwable th) {
              if (bitmapLoadCallback != null) {
                bitmapLoadCallback.onFailure(th);
              }
            } finally {
              // closeSafely accepts a null ref, so the reference is released on every path. The
              // decoded bitmap is a new BitmapFactory bitmap that does not depend on this
              // reference.
              com.facebook.common.references.CloseableReference.closeSafely(ref);
            }
          }

          @Override
          public void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.common.memory.PooledByteBuffer>> dataSource) {
            if (bitmapLoadCallback != null) {
              bitmapLoadCallback.onFailure(new Throwable("fail"));
            }
          }
        },
        ThreadPools.EXECUTOR);
  }
}
