package com.fenrivel.novel.feature.download;

import app.reader.download.DownloadItem;
import app.widget.scheme.SchemeTarget;

import java.util.List;

public interface IDownload extends SchemeTarget {

    interface Listener {
        void onProgress(
                int state,
                String bookId,
                int chapterCnt,
                int downloadedChaptersCnt,
                int percentage);

        void onError(int state, String bookId, Throwable error);

        void onBooksUpdated(String[] bookId);

        /**
         * Null or empty subscribes to events for all books.
         */
        String[] getBookIds();
    }

    /**
     * A Listener under the names the reading history implements: progress arrives as
     * onDownloadStateChanged, errors as onDownloadFailed, and the watched books come from
     * getWatchedBookIds.
     */
    interface DownloadListener extends Listener {
        String[] getWatchedBookIds();

        void onDownloadFailed(int state, String bookId, Throwable error);

        void onDownloadStateChanged(int state, String bookId, int chapterCnt, int downloadedChaptersCnt, int percentage);

        @Override
        default void onProgress(int state, String bookId, int chapterCnt, int downloadedChaptersCnt, int percentage) {
            onDownloadStateChanged(state, bookId, chapterCnt, downloadedChaptersCnt, percentage);
        }

        @Override
        default void onError(int state, String bookId, Throwable error) {
            onDownloadFailed(state, bookId, error);
        }

        @Override
        default String[] getBookIds() {
            return getWatchedBookIds();
        }
    }

    /** addListener under the name the reading history registers by. */
    default void registerListener(Listener callback) {
        addListener(callback);
    }

    /**
     * May return null for an unknown genre or a missing record.
     */
    DownloadItem queryDownloadStatus(String bookId, int genreType, boolean clearLock);

    long getTotalSize();

    void removeListener(Listener callback);

    /** removeListener under the name the reader menu drops its download button's listener by. */
    default void removeDownloadListener(Listener callback) {
        removeListener(callback);
    }

    // 开始下载
    void startDownloads(List<String> bookIdList, int genreType);

    // 清空下载
    void clearAll();


    boolean hasDownloads();

    void addListener(Listener callback);

    /**
     * A negative genreType is resolved from the local book record.
     */
    boolean isBookDownloading(String bookId, int genreType);


    /**
     * An unknown genre yields NOT_STARTED.
     */
    int getDownloadStatus(String bookId, int genreType);

    void startDownload(String bookId, int genreType);
}
