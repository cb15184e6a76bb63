/*
 * Fills the small single-book widget's RemoteViews with one book. It shows the book container and
 * hides the empty one, then sets the title and the last-read chapter line. Unlike the big variant,
 * it sets no continue-button label. The cover is set only when a bitmap was supplied, and the
 * container's click is then bound from the jump params.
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

public final class SmallBookCoverUpdate extends Lambda implements Function1 {
    public final SingleBookWidget.SingleBookJumpParams params;
    public final Bitmap cover;
    public final SingleBookSmallWidget widget;

    public SmallBookCoverUpdate(SingleBookWidget.SingleBookJumpParams params, Bitmap cover, SingleBookSmallWidget widget) {
        super(1);
        this.params = params;
        this.cover = cover;
        this.widget = widget;
    }

    @Override
    public Object invoke(Object o) {
        RemoteViews it = (RemoteViews) o;
        Intrinsics.checkNotNullParameter(it, "view");
        // 0 and 8 are View.VISIBLE and View.GONE, so only the book container is visible.
        it.setViewVisibility(R.id.fl_layout, 0);
        it.setViewVisibility(R.id.fl_layout_empty, 8);
        it.setTextViewText(R.id.book_name, this.params.bookName);
        // The chapter line is the last-read prefix followed by the title formatted with the
        // chapter number.
        it.setTextViewText(R.id.book_chapter, BaseApplication.getAppContext().getString(R.string.widget_coldstart_lastread)
                + BaseApplication.getAppContext().getString(R.string.widget_coldstart_lastread_title, Integer.valueOf(this.params.chapter)));
        Bitmap coverBitmap = this.cover;
        // With a null cover, the image view is left as the layout defines it.
        if (coverBitmap != null) {
            it.setImageViewBitmap(R.id.book_cover, coverBitmap);
        }

        this.widget.bindJumpParams(it, R.id.fl_layout, this.params);
        return Unit.INSTANCE;
    }
}
