package com.fenrivel.novel.feature.comicdownload;

import androidx.annotation.NonNull;

import app.download.chapter.ChapterDownloadManager;
import app.reader.main.download.comic.task.ComicDownloadTaskManager;
import comic.download.model2.ComicDownloadEngine;
import app.reader.main.feature.comic.ComicDownloadManager;

public final class ComicDownloadImpl implements IComicDownload {
    public final ChapterDownloadManager downloadManager = new ChapterDownloadManager();
    /**
     * Declaration order matters: taskManager is built from downloadManager, so downloadManager
     * must be initialised above it or null would be passed.
     */
    public final ComicDownloadTaskManager taskManager = new ComicDownloadTaskManager(downloadManager);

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
