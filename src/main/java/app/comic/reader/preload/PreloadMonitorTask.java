/*
 * Fills the session's monitorPageData for the chapter named in the given progress, and reports any
 * such page already in Fresco's disk cache as loaded in zero time. It looks up the chapter's
 * content, stores the chapter id in title, and stores the descriptions of page 0 and page 4 in
 * cover and author when those pages are EncryptImagePageData. For each stored description it asks
 * Fresco's image pipeline whether that URI is on disk. On a hit it reports load_time 0 and clears
 * the field, so LoadTimeReportTask will not report that page again. Last, it registers the
 * session's listener with PagePreloader.
 */
package app.comic.reader.preload;

import android.net.Uri;

import analytics.event.Params;
import app.comic.ComicReader;
import app.comic.event.ChapterContent;
import app.comic.event.ProgressData;
import app.comic.model.EncryptImagePageData;
import app.comic.model.ReadProgress;
import app.image.LogUtils2;
import app.report2.ReportManager;

import java.util.List;

public final class PreloadMonitorTask implements Runnable {
    public final ProgressData progress;
    public final ComicReader client;
    public final PagePreloadSession sessionHolder;

    public PreloadMonitorTask(ProgressData progress, ComicReader client, PagePreloadSession sessionHolder) {
        this.progress = progress;
        this.client = client;
        this.sessionHolder = sessionHolder;
    }

    @Override
    public final void run() {
        LogUtils2.infoLogAlt("PreloadReporter", "[setMonitorPageData]progressData = " + progress);
        // If the comic has no content for this chapter id, only an error is logged and no field,
        // report or listener registration follows.
        String chapterId = progress.chapterId;
        ChapterContent chapterContent = client.comicProvider.comic.chapters.get(chapterId);
        if (chapterContent != null) {
            List<?> pages = chapterContent.pages;
            // An empty chapter yields no first page, so cover becomes null below.
            Object firstItem = pages.isEmpty() ? null : pages.get(0);
            EncryptImagePageData first = firstItem instanceof EncryptImagePageData ? (EncryptImagePageData) firstItem : null;

            //设置上报数据
            ReadProgress readProgress = sessionHolder.monitorPageData;
            // Each step rereads monitorPageData and checks it for null. When the session holds
            // none, no field is written and no cache report is made.
            if (readProgress != null) {
                readProgress.title = chapterId;
                // A first page of any other type leaves cover null, which skips the first-page
                // cache check.
                readProgress.cover = first != null ? first.getDescription() : null;
            }

            readProgress = sessionHolder.monitorPageData;
            if (readProgress != null) {
                // fifth page of the chapter, if there is one
                Object fifthItem = pages.size() > 4 ? pages.get(4) : null;
                // Index 4 is the fifth page, so a chapter of four pages or fewer sets author to
                // null.
                EncryptImagePageData fifth = fifthItem instanceof EncryptImagePageData ? (EncryptImagePageData) fifthItem : null;
                readProgress.author = fifth != null ? fifth.getDescription() : null;
            }

            readProgress = sessionHolder.monitorPageData;
            String cover = readProgress != null ? readProgress.cover : null;
            if (cover != null && cover.length() > 0) {
                // isInDiskCacheSync checks the disk synchronously, so the thread running this task
                // waits for the lookup.
                boolean isFirstPic = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(cover));
                LogUtils2.infoLogAlt("PreloadReporter", "[setMonitorPageData]inFirstDiskCache = " + isFirstPic);
                if (isFirstPic) {
                    //第一步，先上报一次缓存命中的
                    String bookId = client.comicProvider.comicId;
                    Params params = new Params();
                    params.put("book_id", bookId);
                    // group_id is the chapter id, the same value stored in title, which
                    // LoadTimeReportTask sends as group_id.
                    params.put("group_id", chapterId);
                    // Zero marks a cache hit. A page not found on disk stays set, so
                    // LoadTimeReportTask can later report its measured time.
                    params.put("load_time", 0L);
                    params.put("pic_order", "first");
                    ReportManager.report("load_element_success", params);
                    ReadProgress current = sessionHolder.monitorPageData;
                    if (current != null) {
                        current.cover = null;
                    }
                }
            }

            readProgress = sessionHolder.monitorPageData;
            String author = readProgress != null ? readProgress.author : null;
            if (author != null && author.length() > 0) {
                boolean isFifthPic = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(author));
                LogUtils2.infoLogAlt("PreloadReporter", "[setMonitorPageData]isFifthDiskCache = " + isFifthPic);
                if (isFifthPic) {
                    String bookId = client.comicProvider.comicId;
                    Params params = new Params();
                    params.put("book_id", bookId);
                    params.put("group_id", chapterId);
                    params.put("load_time", 0L);
                    params.put("pic_order", "fifth");
                    ReportManager.report("load_element_success", params);
                    ReadProgress current = sessionHolder.monitorPageData;
                    if (current != null) {
                        current.author = null;
                    }
                }
            }

            PagePreloader.PreloadListener listener = sessionHolder.listener;
            List<PagePreloader.PreloadListener> listeners = PagePreloader.listeners;
            // The contains check keeps the shared static list from holding this listener twice
            // when the task runs again for the same session.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        } else {
            LogUtils2.errorLogAlt("PreloadReporter", "[setMonitorPageData]chapterContent is null,chapterId = " + chapterId);
        }
    }
}
