/*
 * Bridges an image-loader callback into an RxJava emitter. A loaded bitmap is center-cropped to
 * the target width and height, rounded with the given corner radius, emitted, and then the emitter
 * completes. If rounding returns null or a recycled bitmap, the bundled widget placeholder is
 * decoded and emitted instead.
 */
package app.widget.singlebook;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.image.BitmapUtilsKt;
import app.image.ImageLoaderUtils;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

import io.reactivex.ObservableEmitter;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class RoundedBitmapCallback implements ImageLoaderUtils.BitmapLoadCallback {
    public final ObservableEmitter<Bitmap> emitter;
    public final float width;
    public final float height;
    public final float radius;

    public RoundedBitmapCallback(ObservableEmitter<Bitmap> emitter, float width, float height, float radius) {
        this.emitter = emitter;
        this.width = width;
        this.height = height;
        this.radius = radius;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // A null bitmap emits nothing but still completes, so the subscriber sees an empty stream.
        if (bitmap != null) {
            // Width and height are truncated to ints, so 120.7 becomes 120.
            Bitmap rounded = BitmapUtilsKt.roundCorners(BitmapUtilsKt.centerCrop(bitmap, (int) this.width, (int) this.height), this.radius);
            if (rounded == null || rounded.isRecycled()) {
                rounded = BitmapFactory.decodeResource(BaseApplication.getAppContext().getResources(), R.drawable.bookshelf_widget_placeholder);
            }

            if (rounded != null) {
                this.emitter.onNext(rounded);
            }
        }

        this.emitter.onComplete();
    }

    @Override
    public void onFailure(Throwable throwable) {
        // With a null throwable the emitter gets neither an error nor a completion.
        if (throwable != null) {
            this.emitter.onError(throwable);
        }

    }
}
