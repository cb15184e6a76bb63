/*
 * Wraps a sequel ViewController as a chapter-end line item. createView asks the controller for its
 * view and passes showSequel as the margin flag. drawContent keeps the view's colours in step with
 * the reader theme, and insert mode 2 tells the controller to show.
 */
package sequel.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import app.reader.chapterend.BaseLineProcessor;
import app.reader.core.ReaderContext;
import app.view.factory.ViewController;

import kotlin.jvm.internal.Intrinsics;

public final class BookSequelSegment extends BaseLineProcessor<View> {
    public final ViewController sequelView;
    public final boolean showSequel;
    /**
     * Starts at 0, so the first draw restyles only for a nonzero theme. For example, theme 5 at
     * the first draw calls setState, and later draws at theme 5 skip it.
     */
    public int lastTheme;

    public BookSequelSegment(ReaderContext readerContext, final ViewController sequelView, final boolean showSequel) {
        super(readerContext);
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        Intrinsics.checkNotNullParameter(sequelView, "sequelView");
        this.sequelView = sequelView;
        this.showSequel = showSequel;
    }

    @Override public View createView() {
        return this.sequelView.createView(this.showSequel);
    }

    @Override public void drawContent(FrameLayout root, Canvas canvas, Paint paint) {
        super.drawContent(root, canvas, paint);
        if (this.lastTheme != this.readerContext.bookInfo.config.getTheme()) {
            this.lastTheme = this.readerContext.bookInfo.config.getTheme();
            this.sequelView.setState(this.lastTheme);
        }

    }

    @Override public  void setInsertMode(int insertType) {
        this.insertMode = insertType;
        if (insertType == 2) {
            this.sequelView.show();
        }
    }

}
