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

/**
 * Static helpers that start an image load from a URL and report the outcome through a returned
 * stream or a BitmapLoadCallback.
 */
public class ImageLoaderUtils {
  /**
   * A single worker thread named "ImageLoaderUtils", so tasks handed to it run one at a time in
   * submission order.
   */
  public static final ExecutorService EXECUTOR =
      AppUtils.newSingleThreadExecutor("ImageLoaderUtils");
  /**
   * Loads a Bitmap for url. BitmapUtils.getBitmap(url) is called when loadBitmap itself is called,
   * not when the result is subscribed.
   */
  public static x.a.x_2<Bitmap> loadBitmap(final String url) {
    return new x.a.g0.e.f.q_2<>(new x.a.g0.e.f.a<>(new x.a.a0_2<Bitmap>() {
      @Override
      public void a(x.a.y_2<Bitmap> emitter) {
        // TextUtils.isEmpty covers both null and "", so either fails the emitter before any
        // request is built.
        if (TextUtils.isEmpty(url)) {
          ((x.a.g0.e.f.a.a_2) emitter).a(new RuntimeException("image load URL null"));
          return;
        }
        // Bridges the callback back onto the emitter: success emits the bitmap and failure passes
        // the throwable on unchanged.
        final BitmapLoadCallback bitmapLoadCallback = new BitmapLoadCallback() {
          @Override
          public void onSuccess(Bitmap bitmap) {
            ((x.a.g0.e.f.a.a_2) emitter).b(bitmap);
          }

          @Override
          public void onFailure(Throwable th) {
            ((x.a.g0.e.f.a.a_2) emitter).a(th);
          }
        };
        final String str = url;
        // Fetched with no listener, decode options or report parameter. DecodeConsumer gets
        // decodeBitmap true, so the bytes are always decoded into a Bitmap, and fetch errors go to
        // FailureCallbackConsumer.
        fetchEncodedImage(str, null, null, null, null)
            .q(new DecodeConsumer(bitmapLoadCallback, true, str), new FailureCallbackConsumer(bitmapLoadCallback));
      }
    }), new x.a.g0.b.a.u_2<>(BitmapUtils.getBitmap(url)));
  }

  /**
   * Fetches the encoded bytes for url. Each of the four optional arguments may be null; a null one
   * leaves that builder field at its default.
   */
  public static x.a.x_2<b.c.c1.i.a<b.c.c1.h.h>> fetchEncodedImage(
      final String url, final b.c.a.l.d controllerListener,
      final b.c.a.g.b_2 imageListener,
      final b.c.a.r.d imageDecodeOptions, final String reportParam) {
    return new x.a.g0.e.f.a<>(
        new x.a.a0_2<b.c.c1.i.a<b.c.c1.h.h>>() {
          @Override
          public void a(final x.a.y_2<b.c.c1.i.a<b.c.c1.h.h>> emitter) {
            b.c.a.r.c builder = b.c.a.r.c.c(Uri.parse(url));
            if (controllerListener != null) {
              builder.m = controllerListener;
            }
            if (imageListener != null) {
              builder.e = imageListener;
            }
            if (imageDecodeOptions != null) {
              builder.j = imageDecodeOptions;
            }
            ((b.c.d1.c) b.c.g1.a.a.d.a().f(builder.a(), new ReportParams(reportParam)))
                .d(new b.c.d1.d<b.c.c1.i.a<b.c.c1.h.h>>() {
                                                        @Override
                                                        public void e(b.c.d1.e_2 dataSource) {
                                                          // The data source itself may be null here, and then
                                                          // the failure is treated as having no cause.
                                                          Throwable error = dataSource != null
                                                              ? dataSource.c()
                                                              : null;
                                                          if (error != null) {
                                                            LogUtils2.errorLogAlt("ImageLoaderUtils",
                                                                "[fetchEncodeImageBuffer]image load failed: %1s",
                                                                error.getMessage());
                                                          }
                                                          // The emitter always gets a non-null throwable. With
                                                          // no reported cause, one is made from the url, e.g.
                                                          // "image load failed unknown,url=" followed by the
                                                          // url.
                                                          if (error == null) {
                                                            StringBuilder message = AppUtils.newBuilderWithText(
                                                                "image load failed unknown,url=");
                                                            message.append(url);
                                                            error = new RuntimeException(
                                                                message.toString());
                                                          }
                                                          ((x.a.g0.e.f.a.a_2) emitter).a(error);
                                                        }

                                                        @Override
                                                        public void f(
                                                            b.c.d1.e_2<b.c.c1.i.a<b.c.c1.h.h>> dataSource) {
                                                          // Only a finished source is handled; an unfinished
                                                          // one makes this callback emit nothing.
                                                          if (dataSource.a()) {
                                                            b.c.c1.i.a<b.c.c1.h.h> result =
                                                                dataSource.getResult();
                                                            if (result != null) {
                                                              try {
                                                                // Only the clone goes downstream. The original
                                                                // result is closed in finally, even if cloning or
                                                                // emitting throws.
                                                                b.c.c1.i.a<b.c.c1.h.h> clone =
                                                                    result.clone();
                                                                ((x.a.g0.e.f.a.a_2) emitter).b(clone);
                                                              } finally {
                                                                result.close();
                                                              }
                                                            } else {
                                                              // A finished source with no result is reported as an
                                                              // error that names the url.
                                                              StringBuilder message =
                                                                  AppUtils.newBuilderWithText(
                                                                      "fail to fetch, image buffer is null,url=");
                                                              message.append(url);
                                                              ((x.a.g0.e.f.a.a_2) emitter).a(new RuntimeException(
                                                                  message.toString()));
                                                            }
                                                          }
                                                        }
                                                      },
                    AppUtils.newSingleThreadExecutor("ImageLoaderUtils$11"));
          }
        }).o(new x.a.f0.o() {
          @Override
          public Object apply(Object value) throws Exception {
            // Every upstream error is logged with its stack trace and rethrown wrapped in a
            // RuntimeException, so subscribers get the original as its cause.
            Throwable throwable = (Throwable) value;
            LogUtils2.errorLogAlt("ImageLoaderUtils",
                "[fetchEncodeImageBuffer]fail to fetch encode image , error = %s",
                Log.getStackTraceString(throwable));
            throw new RuntimeException(throwable);
          }
        });
  }

  /**
   * onSuccess may receive null: DecodeConsumer passes null when not decoding, and
   * BitmapResultConsumer does so for a non-static image.
   */
  public interface BitmapLoadCallback {
    void onFailure(Throwable th);

    void onSuccess(Bitmap bitmap);
  }

  /**
   * A null view only logs, showing "url null" for an empty url. An empty url clears the view's
   * image. Exceptions while setting are logged, never thrown.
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
        // The casts select the setImageURI(Uri, Object) overload, which a bare null could not
        // pick.
        simpleDraweeView.setImageURI((Uri) null, (Object) null);
      } else {
        simpleDraweeView.setImageURI(Uri.parse(str));
      }
    } catch (Exception e) {
      LogUtils2.errorLogAlt("ImageLoaderUtils", "[loadImage] Error occurred: %s", Log.getStackTraceString(e));
    }
  }

  /**
   * Replaces the view's controller with one built for url and the given decode options. Any
   * exception, a null view included, is printed and dropped.
   */
  public static void setupDraweeController(SimpleDraweeView sv, String url, b.c.a.r.d imageDecodeOptions) {
    try {
      b.c.a.r.c builder = b.c.a.r.c.c(Uri.parse(url));
      builder.j = imageDecodeOptions;
      b.c.a.r.b_2 imageRequest = builder.a();
      b.c.g1.c.b_2 controllerBuilder = b.c.g1.a.a.d.c();
      controllerBuilder.g = imageRequest;
      controllerBuilder.p = sv.getController();
      sv.setController((b.c.g1.a.a.e_2) controllerBuilder.a());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * bitmapLoadCallback may be null. A failure reports a generic Throwable("fail") rather than the
   * real cause.
   */
  public static void prefetchImage(final String url, final b.c.a.g.b_2 imageListener,
      final BitmapLoadCallback bitmapLoadCallback,
      final b.c.a.l.d controllerListener) {
    b.c.a.r.c builder = b.c.a.r.c.c(Uri.parse(url));
    if (controllerListener != null) {
      builder.m = controllerListener;
    }
    if (imageListener != null) {
      builder.e = imageListener;
    }
    b.c.g1.a.a.d.a().c(builder.a(), BaseApplication.getAppContext()).d(new b.c.a.h.c() {
                                                                      @Override
                                                                      public void e(b.c.d1.e_2<b.c.c1.i.a<b.c.a.k.c>> dataSource) {
                                                                        if (bitmapLoadCallback != null) {
                                                                          bitmapLoadCallback.onFailure(new Throwable("fail"));
                                                                        }
                                                                      }

                                                                      @Override
                                                                      public void g(Bitmap bitmap) {
                                                                        // A null bitmap reports neither success nor failure,
                                                                        // so the callback may never be called.
                                                                        if (bitmap != null) {
                                                                          if (bitmapLoadCallback != null) {
                                                                            bitmapLoadCallback.onSuccess(bitmap);
                                                                          }
                                                                        }
                                                                      }
                                                                    },
        ThreadPools.EXECUTOR);
  }
}
