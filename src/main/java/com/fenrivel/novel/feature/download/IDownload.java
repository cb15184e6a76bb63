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
     * May return null for an unknown genre or a missing record.
     */
    DownloadItem queryDownloadStatus(String bookId, int genreType, boolean clearLock);

    long getTotalSize();

    void removeListener(Listener callback);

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
