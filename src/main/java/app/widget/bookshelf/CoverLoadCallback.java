/*
 * Takes the image loader's result for one cover, reshapes it to the widget's cover size and pushes
 * it into an Rx emitter. The bundled placeholder drawable stands in when the bitmap is unusable or
 * the load fails.
 */
package app.widget.bookshelf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.image.BitmapUtilsKt;
import app.image.ImageLoaderUtils.BitmapLoadCallback;
import app.image.LogUtils2;
import app.util2.AppUtils;
import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

import io.reactivex.ObservableEmitter;

public final class CoverLoadCallback implements BitmapLoadCallback {
    public final String url;
    public final ObservableEmitter<Bitmap> emitter;

    public CoverLoadCallback(String url, ObservableEmitter<Bitmap> emitter) {
        this.url = url;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (bitmap != null) {
            bitmap = BitmapUtilsKt.centerCrop(bitmap, (int) BookShelfWidgetUpdater.SIZE_64DP,
                    (int) BookShelfWidgetUpdater.HEIGHT_92DP);
            bitmap = BitmapUtilsKt.roundCorners(bitmap, BookShelfWidgetUpdater.GAP_8DP);
            boolean onNext = false;
            if (bitmap != null) {
                int notRecycled;
                if (!bitmap.isRecycled()) {
                    notRecycled = 1;
                } else {
                    notRecycled = 0;
                }

                // A recycled bitmap cannot be drawn, so it counts as unusable just like a null
                // result.
                if (notRecycled != 0) {
                    onNext = true;
                }
            }

            // fall back to the placeholder when the processed cover is unusable
            if (!onNext) {
                bitmap = BitmapFactory.decodeResource(BaseApplication.getAppContext().getResources(), R.drawable.bookshelf_widget_placeholder);
            }

            if (bitmap != null) {
                this.emitter.onNext(bitmap);
            }
        }

        this.emitter.onComplete();
    }

    @Override
    public void onFailure(Throwable errorInput) {
        // A null error appends the text "null" in place of a message. The placeholder is then
        // emitted, so the widget still shows a cover.
        LogUtils2.errorLogAlt("BookShelfWidget", AppUtils.newBuilderWithText("url = ").append(this.url).append("  ").append(errorInput != null ? errorInput.getMessage() : null).toString());
        Bitmap bitmap = BitmapFactory.decodeResource(BaseApplication.getAppContext().getResources(), R.drawable.bookshelf_widget_placeholder);
        this.emitter.onNext(bitmap);
    }
}
