/*
 * Base view for comic download dialogs. It fixes the book id, chapter id and chapter count at
 * construction and leaves showing and hiding to subclasses through onShow and onHide.
 */
package com.fenrivel.novel.feature.comicdownload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class AbsComicDownloadDialog extends FrameLayout {

    /**
     * Final and set once, so all three values stay as passed for the view's lifetime and the
     * getters return them unchanged.
     */
    public final String bookId;
    public final String chapterId;
    public final int chapterCount;

    public AbsComicDownloadDialog(Context context, AttributeSet attributeSet, int styleRes, String
            bookId, String chapterId, int chapterCount) {
        super(context, attributeSet, styleRes);

        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterCount = chapterCount;
    }

    public final String getBookId() {
        return this.bookId;
    }

    public final String getChapterId() {
        return this.chapterId;
    }

    public final int getChapterCount() {
        return this.chapterCount;
    }

    public abstract void onShow();

    public abstract void onHide();

}
