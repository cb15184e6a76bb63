/*
 * Fetches a url through the Fresco pipeline as a decoded image and emits a single Bitmap on a
 * Single. Static images give their underlying bitmap, passed through Bitmap.createBitmap; animated
 * images give a new bitmap holding their first frame. A finished result ends in onSuccess or
 * onError, and emission sits inside a finally that closes the pipeline reference. Subscriber
 * callbacks run on the thread that delivers them, through CallerThreadExecutor.
 */
package app.lorviren.image;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.media.log.MediaLog;
import com.facebook.imagepipeline.animated.base.AnimatedImage;
import com.facebook.imagepipeline.animated.base.AnimatedImageFrame;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleEmitter;

public final class BitmapFetcher implements SingleOnSubscribe<Bitmap> {
    public final String url;

    public BitmapFetcher(String str) {
        this.url = str;
    }

    @Override
    public void subscribe(@NonNull final SingleEmitter<Bitmap> emitter) {
        ImageRequestBuilder instance = ImageRequestBuilder.newBuilderWithSource(Uri.parse(this.url));
        // Progressive rendering can deliver partial results before the final one; onNewResultImpl
        // below skips any result that isn't finished.
        instance.setProgressiveRenderingEnabled(true);
        Fresco.getImagePipeline().fetchDecodedImage(instance.build(), null).subscribe(new BaseBitmapDataSubscriber() {

            // The DataSource overload below handles results itself, so this bitmap hook is left
            // empty.
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
            }

            // Wraps the pipeline's failure cause in an IllegalArgumentException before failing the
            // emitter.
            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                MediaLog.logDebug("getBitmap url = " + BitmapFetcher.this.url + ", onFailureImpl = " + dataSource);
                ((SingleEmitter) emitter).onError(new IllegalArgumentException(dataSource.getFailureCause()));
            }

            @Override
            public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                Bitmap bitmap;
                // z marks a bitmap created here for an animation frame; that bitmap belongs to
                // this code and is emitted as is, while pipeline bitmaps go through createBitmap
                // first.
                boolean z;
                if (!dataSource.isFinished()) {
                    MediaLog.logInfo("dataSource = " + dataSource + " is not finished, wait for nextTime，don't return error");
                    return;
                }
                CloseableReference<CloseableImage> result = dataSource.getResult();
                // Holds the error to emit when no bitmap comes out; an unrecognised image type
                // leaves it null, which later becomes a "bitmap is null" error.
                RuntimeException runtimeException = null;
                if (result != null) {
                    Bitmap bitmap2 = null;
                    CloseableImage closeableImage = result.get();
                    if (closeableImage instanceof CloseableBitmap) {
                        bitmap2 = ((CloseableBitmap) closeableImage).getUnderlyingBitmap();
                        z = false;
                    } else if (closeableImage instanceof CloseableAnimatedImage) {
                        AnimatedImage animatedImage2 = ((CloseableAnimatedImage) closeableImage).getImage();
                        if (animatedImage2 == null) {
                            runtimeException = new RuntimeException("AnimatedImage is null");
                            z = false;
                        } else if (animatedImage2.getFrameCount() > 0) {
                            // Render the first frame of the animation into a new bitmap
                            int width = animatedImage2.getWidth();
                            int height = animatedImage2.getHeight();
                            // Example: a 200x100 animation with 3 frames gets a new 200x100
                            // ARGB_8888 bitmap with frame 0 drawn into it; the frame is disposed
                            // even if rendering throws.
                            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            AnimatedImageFrame frame = animatedImage2.getFrame(0);
                            try {
                                frame.renderFrame(width, height, createBitmap);
                            } finally {
                                frame.dispose();
                            }
                            z = true;
                            bitmap2 = createBitmap;
                        } else {
                            // An animation with zero frames is reported with the same message as a
                            // missing image.
                            runtimeException = new RuntimeException("AnimatedImage is null");
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                    bitmap = bitmap2;
                } else {
                    bitmap = null;
                    runtimeException = new RuntimeException("dataSource result is null");
                    z = false;
                }
                try {
                    // A pipeline bitmap is backed by result, which the finally below closes, so it
                    // goes through createBitmap before it is emitted.
                    if (bitmap != null) {
                        if (!z) {
                            Bitmap copiedBitmap;
                            try {
                                copiedBitmap = Bitmap.createBitmap(bitmap);
                            } catch (Throwable th) {
                                // A failing createBitmap clears the memory caches, fails the
                                // emitter and logs the url; the finally still closes result.
                                Fresco.getImagePipeline().clearMemoryCaches();
                                ((SingleEmitter) emitter).onError(th);
                                MediaLog.logDebug("createBitmap failed: " + th + ", url: " + BitmapFetcher.this.url);
                                return;
                            }
                            ((SingleEmitter) emitter).onSuccess(copiedBitmap);
                        } else {
                            ((SingleEmitter) emitter).onSuccess(bitmap);
                        }
                    } else {
                        if (runtimeException == null) {
                            runtimeException = new RuntimeException("bitmap is null");
                        }
                        ((SingleEmitter) emitter).onError(runtimeException);
                    }
                } finally {
                    // Runs on every exit from this try, including the early return after a failed
                    // createBitmap.
                    if (result != null) {
                        result.close();
                    }
                }
            }
        }, CallerThreadExecutor.getInstance());
    }
}
