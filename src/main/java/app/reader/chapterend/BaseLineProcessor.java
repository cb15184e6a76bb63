/*
 * Base for a page line whose content is an Android view. It reports the view's measured height to
 * the paging code and, when drawn, adds the view to the page frame at its bounds, choosing the add
 * flag from the insert mode that the chapter-end processor set.
 */
package app.reader.chapterend;

import android.graphics.RectF;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import app.reader.core.ReaderContext;
import app.reader.layout.ReaderViewUtils;
import app.reader.paging.ReaderPageView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseLineProcessor<T extends View> extends ReaderPageView<T> {
    /**
     * Stays -1 until a processor sets it; 2 means the line was put on a page of its own.
     */
    public int insertMode = -1;

    public BaseLineProcessor(ReaderContext readerContext) {
        super(readerContext);
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    }

    @Override
    public void drawContent(FrameLayout frameLayout, Canvas canvas, Paint paint) {
        // Only mode 2 passes true to addViewWithTopMargin; modes 1, 3 and -1 pass false.
        if (this.insertMode == 2) {
            ReaderViewUtils.addViewWithTopMargin(frameLayout, getContentView(), getBounds(), true);
        } else {
            ReaderViewUtils.addViewWithTopMargin(frameLayout, getContentView(), getBounds(), false);
        }
    }

    @Override
    public float getHeight() {
        T contentView = getContentView();
        if (contentView == null) {
            return 0.0F;
        }
        // A view not yet measured reports 0, so it is measured against the screen once before its
        // height is read. A missing view counts as height 0.
        if (contentView.getMeasuredHeight() <= 0) {
            ReaderViewUtils.measureViewToScreen(contentView);
        }
        return contentView.getMeasuredHeight();
    }

    /** The bounds this line is drawn in (getBounds). */
    public RectF getContentRect() {
        return getBounds();
    }

    public void setInsertMode(int mode) {
        this.insertMode = mode;
    }
}
