/*
 * Abstract base for chapter-end recommendation views: a FrameLayout built on the reader context's
 * activity that holds the reader context and config for subclasses, which supply binding, title
 * margin and clearing. The active and clicked flags are plain fields whose setters store the value
 * and nothing else.
 */
package com.fenrivel.novel.feature.bookreader.chapterend;

import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.reader.chapter.ReaderConfig;
import app.reader.core.ReaderContext;
import app.talvetix.cell.BookListCell;

public abstract class BaseChapterEndRecommendLayout extends FrameLayout {
    public final ReaderContext readerContext;
    public final ReaderConfig readerConfig;

    /**
     * readerContext must be non-null and carry an activity, because the view's Context is taken
     * from it before either field is set.
     */
    public BaseChapterEndRecommendLayout(ReaderContext readerContext, AttributeSet attrs, int defStyleAttr, ReaderConfig readerConfig) {
        super(readerContext.activity, attrs, defStyleAttr);

        this.readerContext = readerContext;
        this.readerConfig = readerConfig;
    }

    public abstract void bind(String bookId, String source, int bookNum, BookListCell bookListCell);

    public abstract void setTitleMarginTop(int margin);

    public abstract void clear();

    public boolean active;

    public final void setActive(boolean active) {
        this.active = active;
    }

    public boolean clicked;

    public final boolean isClicked() {
        return clicked;
    }

    public final void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public final ReaderConfig getReaderConfig() {
        return readerConfig;
    }

    public final ReaderContext getReaderContext() {
        return readerContext;
    }
}
