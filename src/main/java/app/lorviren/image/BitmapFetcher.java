package app.lorviren.image;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.media.log.MediaLog;
import b.c.a.d.a.AnimatedImage;
import b.c.a.h.BaseBitmapDataSubscriber;
import b.c.a.k.CloseableAnimatedImage;
import b.c.a.k.CloseableBitmap;
import b.c.a.k.CloseableImage;
import b.c.a.r.ImageRequestBuilder;
import b.c.c1.b.b_2;
import b.c.c1.i.CloseableReference;
import b.c.d1.DataSource;
import b.c.g1.a.a.Fresco;
import x.a.a0_2;
import x.a.g0.e.f.a.a_2;
import x.a.y_2;

/**
 * Emits a Bitmap for the url; an animated image yields only its first frame.
 */
public final class BitmapFetcher implements a0_2<Bitmap> {
    public final String url;

    public BitmapFetcher(String str) {
        this.url = str;
    }

    @Override
    public void a(@NonNull final y_2<Bitmap> emitter) {
        ImageRequestBuilder instance = ImageRequestBuilder.newBuilderWithSource(Uri.parse(this.url));
        instance.g = true;
        Fresco.a().c(instance.a(), null).d(new BaseBitmapDataSubscriber() {

            @Override
            public void g(Bitmap bitmap) {
            }

            @Override
            public void e(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // The source's failure cause is wrapped in IllegalArgumentException before it is
                // emitted.
                MediaLog.logDebug("getBitmap url = " + BitmapFetcher.this.url + ", onFailureImpl = " + dataSource);
                ((a_2) emitter).a(new IllegalArgumentException(dataSource.c()));
            }

            @Override
            public void f(DataSource<CloseableReference<CloseableImage>> dataSource) {
                Bitmap bitmap;
                // True only when this code created the bitmap itself. Otherwise the bitmap comes
                // from the pipeline and goes through createBitmap before being emitted.
                boolean z;
                // Intermediate results can arrive before completion; returning without emitting
                // leaves delivery or failure to the final call.
                if (!dataSource.a()) {
                    MediaLog.logInfo("dataSource = " + dataSource + " is not finished, wait for nextTime，don't return error");
                    return;
                }
                CloseableReference<CloseableImage> result = dataSource.getResult();
                RuntimeException runtimeException = null;
                if (result != null) {
                    Bitmap bitmap2 = null;
                    CloseableImage closeableImage = (CloseableImage) result.l();
                    if (closeableImage instanceof CloseableBitmap) {
                        bitmap2 = ((CloseableBitmap) closeableImage).n();
                        z = false;
                    } else if (closeableImage instanceof CloseableAnimatedImage) {
                        AnimatedImage animatedImage2 = ((CloseableAnimatedImage) closeableImage).n();
                        if (animatedImage2 == null) {
                            runtimeException = new RuntimeException("AnimatedImage is null");
                            z = false;
                        } else if (animatedImage2.a() > 0) {
                            // Render the first frame of the animation into a new bitmap
                            int width = animatedImage2.getWidth();
                            int height = animatedImage2.getHeight();
                            // The frame is drawn at full size in ARGB_8888, four bytes per pixel,
                            // so a 1000x800 image allocates 3,200,000 bytes.
                            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            animatedImage2.h(0).a(width, height, createBitmap);
                            z = true;
                            bitmap2 = createBitmap;
                        } else {
                            runtimeException = new RuntimeException("AnimatedImage is null");
                            z = false;
                        }
                    } else {
                        // Other image kinds leave the bitmap null with no error set, so the
                        // generic "bitmap is null" error is emitted.
                        z = false;
                    }
                    bitmap = bitmap2;
                } else {
                    bitmap = null;
                    runtimeException = new RuntimeException("dataSource result is null");
                    z = false;
                }
                try {
                    if (bitmap != null) {
                        if (!z) {
                            Bitmap copiedBitmap;
                            // A failure here, such as running out of memory, calls the pipeline
                            // and sends the error; no bitmap is emitted.
                            try {
                                copiedBitmap = Bitmap.createBitmap(bitmap);
                            } catch (Throwable th) {
                                Fresco.a().b();
                                ((a_2) emitter).a(th);
                                MediaLog.logDebug("createBitmap failed: " + th + ", url: " + BitmapFetcher.this.url);
                                return;
                            }
                            ((a_2) emitter).b(copiedBitmap);
                        } else {
                            ((a_2) emitter).b(bitmap);
                        }
                    } else {
                        if (runtimeException == null) {
                            runtimeException = new RuntimeException("bitmap is null");
                        }
                        ((a_2) emitter).a(runtimeException);
                    }
                } finally {
                    // The reference is closed on every path, including the early return after a
                    // createBitmap failure.
                    if (result != null) {
                        result.close();
                    }
                }
            }
        }, b_2.a);
    }
}
