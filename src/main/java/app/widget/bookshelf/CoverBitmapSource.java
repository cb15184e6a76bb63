/*
 * Wraps one cover download as an RxJava source. On each subscription it starts an image prefetch
 * for the url and hands the emitter to CoverLoadCallback, which pushes the resulting bitmap to the
 * subscriber.
 */
package app.widget.bookshelf;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import app.image.ImageLoaderUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class CoverBitmapSource<T> implements ObservableOnSubscribe<Bitmap> {

    public CoverBitmapSource(String url) {
        this.url = url;
    }

    public final String url;

    @Override
    public final void subscribe(ObservableEmitter<Bitmap> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ImageDecodeOptions imageListener = ImageDecodeOptions.defaults();
        ImageDecodeOptionsBuilder options = new ImageDecodeOptionsBuilder();
        // RGB_565 stores two bytes per pixel instead of four and drops alpha, so each cover uses
        // about half the memory.
        options.setBitmapConfig(Bitmap.Config.RGB_565);
        imageListener = new ImageDecodeOptions(options);
        CoverLoadCallback callback = new CoverLoadCallback(url, it);
        ImageLoaderUtils.prefetchImage(url, imageListener, callback, null);
    }
}
