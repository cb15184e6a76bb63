/*
 * Declares the book download service as a SchemeTarget: callers start or stop downloads, query
 * progress and downloaded state, and register DownloadLogger listeners. Several default methods
 * only forward to an abstract one, so an implementer supplies getDownloadConfig,
 * getDownloadProgress, addListener and removeListener, and the other names follow from them.
 * hasDownloadedBook derives its answer from the BookStorage that getDownloadConfig returns.
 * DownloaderConfig carries the int settings passed to init.
 */
package com.fenrivel.novel.feature.bookdownload;

import android.app.Application;
import android.content.Context;

import app.report2.PageRecorder;
import app.reader.download.BookStorage;
import app.reader.download.DownloadListener;
import app.reader.download.DownloadLogger;
import app.widget.scheme.SchemeTarget;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IBookDownload extends SchemeTarget {
    void addListener(DownloadLogger listener);

    void downloadBook(String bookId, boolean onlyOnWifi, boolean isUserClick, DownloadListener listener);

    BookStorage getDownloadConfig();

    /** The book store (getDownloadConfig), under the name the reader's catalog deleter asks for it by. */
    default BookStorage getBookStorage() {
        return getDownloadConfig();
    }

    int getDownloadProgress(String bookId);

    boolean isBookDownloaded(String bookId);

    boolean isDownloading();

    void removeListener(DownloadLogger listener);

    void setDownloadCallback(String bookId, PageRecorder pageRecorder);

    void showDownloadDialog(Context context, String bookId, boolean isOnlyWifi, String source, Function0<Unit> onStartDownload);

    void startDownload(String bookId, List<String> bookIdList, boolean isOnlyWifi, int isUserClick);

    void stopAll();

    boolean isPaused();

    void release();

    void init(Application application, DownloaderConfig config);

    // The listener calls under the names the detail pages use.
    default void addDownloadBookListener(DownloadLogger listener) {
        addListener(listener);
    }

    default void removeDownloadBookListener(DownloadLogger listener) {
        removeListener(listener);
    }

    /** The last download status code of the book, as getDownloadProgress gives it. */
    default int getDownloadIndex(String bookId) {
        return getDownloadProgress(bookId);
    }

    /**
     * Gives the same value as getDownloadIndex, because both forward to getDownloadProgress;
     * overriding that one method changes all three.
     */
    default int getDownloadStatus(String bookId) {
        return getDownloadProgress(bookId);
    }

    /** Whether the user has any book downloaded. */
    default boolean hasDownloadedBook() {
        // A null store, a null id list and an empty id list all give false; only a non-empty list
        // gives true.
        BookStorage storage = getDownloadConfig();
        if (storage == null) {
            return false;
        }
        List<String> bookIds = storage.getDownloadedBookIds();
        return bookIds != null && !bookIds.isEmpty();
    }

    /**
     * Holds three final int settings. The constructor takes splitCount first, then maxRunningSize
     * and chapterContentExpireTime, which is not the order the fields are declared in, so check
     * argument order at call sites.
     */
    final class DownloaderConfig {
        public final int maxRunningSize;

        public final int chapterContentExpireTime;

        public final int splitCount;

        public DownloaderConfig(int splitCount, int maxRunningSize, int chapterContentExpireTime) {
            this.splitCount = splitCount;
            this.maxRunningSize = maxRunningSize;
            this.chapterContentExpireTime = chapterContentExpireTime;
        }

        @Override
        public String toString() {
            // Example: new DownloaderConfig(4, 2, 60) prints
            // DownloaderConfig{splitCount:4,mMaxRunningSize:2,chapterContentExpireTime:60, with
            // maxRunningSize shown under the label mMaxRunningSize.
            return new StringBuilder()
                    .append("DownloaderConfig{")
                    .append("splitCount:").append(splitCount)
                    .append(",")
                    .append("mMaxRunningSize:").append(maxRunningSize)
                    .append(",")
                    .append("chapterContentExpireTime:").append(chapterContentExpireTime)
                    .toString();
        }
    }
}
