/*
 * Provides the comic download service as one ChapterDownloadManager and a task manager built on
 * that same instance, returned as the download manager and the task engine.
 */
package com.fenrivel.novel.feature.comicdownload;

import androidx.annotation.NonNull;

import app.download.chapter.ChapterDownloadManager;
import comic.download.model2.ComicDownloadEngine;
import comic.download.model2.ComicDownloadManager;

public final class ComicDownloadImpl implements IComicDownload {
    public final ChapterDownloadManager downloadManager = new ChapterDownloadManager();
    /**
     * Declared after downloadManager, so that field is already set when this task manager is
     * constructed with it.
     */
    public final app.download.comic.ComicDownloadManager taskManager = new app.download.comic.ComicDownloadManager(downloadManager);

    public ComicDownloadImpl() {

    }

    @NonNull
    @Override
    public ComicDownloadManager getDownloadManager() {
        return downloadManager;
    }

    @NonNull
    @Override
    public ComicDownloadEngine getTaskManager() {
        return taskManager;
    }
}
