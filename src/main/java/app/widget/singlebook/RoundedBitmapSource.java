package app.widget.singlebook;

import android.graphics.Bitmap;

import app.image.ImageLoaderUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

/**
 * On subscribe, prefetches the url and hands the result to RoundedBitmapCallback with the same
 * size and radius.
 */
public final class RoundedBitmapSource<T> implements ObservableOnSubscribe<Bitmap> {
    public final String url;
    public final float width;
    public final float height;
    public final float radius;

    @Override
    public final void subscribe(ObservableEmitter<Bitmap> it) {
        Intrinsics.g(it, "it");

        b.c.a.g.c optionsBuilder = new b.c.a.g.c();
        // RGB_565 takes 2 bytes per pixel and has no alpha channel.
        optionsBuilder.a(Bitmap.Config.RGB_565);
        b.c.a.g.b_2 options = new b.c.a.g.b_2(optionsBuilder);
        ImageLoaderUtils.prefetchImage(this.url, options, new RoundedBitmapCallback(it, this.width, this.height, this.radius), null);
    }

    public RoundedBitmapSource(String url, float width, float height, float radius) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.radius = radius;

    }
}
