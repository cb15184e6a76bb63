package com.fenrivel.novel.feature.bookreader.chapterend;

import android.util.AttributeSet;

import app.reader.chapter.ReaderConfig;
import app.reader.core.ReaderContext;
import app.talvetix.cell.BookListCell;

/**
 * The chapter-end recommendation layout under the name the reader's chapter-end page and its
 * listeners use: the V395 layout (whose rows are ViewHolderV370), with the raw order it was bound
 * at.
 */
public final class ChapterEndRecommendLayoutV370 extends ChapterEndRecommendLayoutV395 {

    /** The zero-based order of the last bind. */
    public int order;

    public ChapterEndRecommendLayoutV370(ReaderContext readerContext, AttributeSet attrs, int defStyleAttr,
                                         ReaderConfig readerConfig, int defaultsMask) {
        super(readerContext, attrs, defStyleAttr, readerConfig, defaultsMask);
    }

    @Override
    public void bind(String bookId, String chapterId, int order, BookListCell recommendData) {
        this.order = order;
        super.bind(bookId, chapterId, order, recommendData);
    }

    public static String readTabName(ChapterEndRecommendLayoutV370 layout) {
        return layout.getTabName();
    }
}
