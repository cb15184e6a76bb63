/*
 * Declares the reader module's entry points as a SchemeTarget: building the reader layout,
 * preloading reader views and bookmark data, handing over cached detail data, and reading and
 * storing a reader type for each book.
 */
package com.fenrivel.novel.feature.bookreader;

import android.app.Activity;
import android.view.View;

import app.common.business.module.reader.ReaderLayout;
import app.widget.scheme.SchemeTarget;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

public interface INovelReader extends SchemeTarget {
    ReaderLayout createReaderImpl();

    /** The reader's theme colors under the name the global player asks for them by. */
    default ReaderLayout getReaderThemeColors() {
        // Forwards to createReaderImpl, so it returns whatever that call produces.
        return createReaderImpl();
    }

    void preloadReaderSubviews();

    boolean setFastDetailData(String bookId, ApiBookInfo apiBookInfo);

    void preloadSyncBookmark();

    int getCachedReaderType(String bookId);

    boolean isReaderActivity(Activity activity);

    void saveReaderType(String bookId, int readerType);

    void setReadingTime(long readingTime);

    void applyWindowInsetsListener(View view);

    void preloadReaderView(String bookId, String key);

    int getReaderType(String bookId);
}
