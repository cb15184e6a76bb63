/*
 * Starts an image prefetch of the URL for each subscription and routes the result through
 * RoundedBitmapCallback. The subscriber then receives the rounded bitmap followed by completion,
 * or an error. Width, height and radius are passed through unchanged.
 */
package app.widget.singlebook;

import android.graphics.Bitmap;

import app.image.ImageLoaderUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedBitmapSource<T> implements ObservableOnSubscribe<Bitmap> {
    public final String url;
    public final float width;
    public final float height;
    public final float radius;

    @Override
    public final void subscribe(ObservableEmitter<Bitmap> it) {
        Intrinsics.checkNotNullParameter(it, "it");

        com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder optionsBuilder = new com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder();
        // RGB_565 decodes at two bytes per pixel instead of four, which halves memory but drops
        // the alpha channel.
        optionsBuilder.setBitmapConfig(Bitmap.Config.RGB_565);
        com.facebook.imagepipeline.common.ImageDecodeOptions options = new com.facebook.imagepipeline.common.ImageDecodeOptions(optionsBuilder);
        ImageLoaderUtils.prefetchImage(this.url, options, new RoundedBitmapCallback(it, this.width, this.height, this.radius), null);
    }

    public RoundedBitmapSource(String url, float width, float height, float radius) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.radius = radius;

    }
}
