/*
 * Fills the big single-book widget's RemoteViews with one book. It shows the book container and
 * hides the empty one, then sets the title, a last-read chapter line and the continue-button
 * label. The cover image is set only when a bitmap was supplied. Finally, it has the widget bind
 * the container's click from the same jump params. SingleBookBigWidget builds instances and passes
 * them to updateViews along with the big layout.
 */
package app.widget.singlebook;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BigBookCoverUpdate extends Lambda implements Function1 {
    public final SingleBookWidget.SingleBookJumpParams params;
    public final Bitmap cover;
    public final SingleBookBigWidget widget;

    public BigBookCoverUpdate(SingleBookWidget.SingleBookJumpParams params, Bitmap cover, SingleBookBigWidget widget) {
        super(1);
        this.params = params;
        this.cover = cover;
        this.widget = widget;
    }

    @Override
    public Object invoke(Object o) {
        RemoteViews it = (RemoteViews) o;
        Intrinsics.checkNotNullParameter(it, "view");
        // 0 and 8 are View.VISIBLE and View.GONE, so only one of the book container and the empty
        // container is visible at a time.
        it.setViewVisibility(R.id.fl_layout, 0);
        it.setViewVisibility(R.id.fl_layout_empty, 8);
        it.setTextViewText(R.id.book_name, this.params.bookName);
        // The line is the last-read prefix followed by the title string formatted with the chapter
        // number.
        String chapterText = BaseApplication.getAppContext().getString(R.string.widget_coldstart_lastread)
                + BaseApplication.getAppContext().getString(R.string.widget_coldstart_lastread_title, Integer.valueOf(this.params.chapter));
        String continueText = BaseApplication.getAppContext().getString(R.string.widget_coldstart_continue_btn);
        Intrinsics.checkNotNullExpressionValue(continueText, "BaseApplication.getConte\u2026t_coldstart_continue_btn)");
        it.setTextViewText(R.id.book_chapter, chapterText);
        it.setTextViewText(R.id.btn_continue_reading, continueText);
        Bitmap coverBitmap = this.cover;
        // A null cover, from a failed or skipped load, leaves the image view as the layout defines
        // it.
        if (coverBitmap != null) {
            it.setImageViewBitmap(R.id.book_cover, coverBitmap);
        }

        this.widget.bindJumpParams(it, R.id.fl_layout, this.params);
        return Unit.INSTANCE;
    }
}
