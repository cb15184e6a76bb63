/*
 * Service contract that gives access to the comic download manager and its task engine.
 */
package com.fenrivel.novel.feature.comicdownload;

import comic.download.model2.ComicDownloadEngine;
import comic.download.model2.ComicDownloadManager;
import app.widget.scheme.SchemeTarget;

public interface IComicDownload extends SchemeTarget {

    ComicDownloadManager getDownloadManager();

    ComicDownloadEngine getTaskManager();
}
