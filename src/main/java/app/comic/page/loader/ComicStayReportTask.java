/*
 * Builds and sends the stay_page event for one chapter after ComicReadTracker flushes its stay
 * time. ComicReadTracker hands the task to an executor, and the work is done in onEmpty. onEmpty
 * looks up the chapter's cached page data and picks each page's picture for the resolution
 * captured at flush time. It then counts how many of those pictures Fresco already has in its disk
 * cache. The event carries the stay time, the loaded and total picture counts, and finish or
 * unfinish. With no cached chapter or no pages, nothing is sent.
 */
package app.comic.page.loader;

import android.net.Uri;

import analytics.event.Params;
import app.book.model.BookCategory;
import app.comic.model.ComicUtilsKt;
import app.report2.ReportManager;
import app.rx.main.FallbackObserver;
import app.settings.ssconfig.AppUtilsKt;
import com.fenrivel.novel.feature.comic.model.FullCacheModel;
import com.fenrivel.novel.feature.comic.model.PicInfo;
import com.fenrivel.novel.rpc.model.ComicResolution;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ComicStayReportTask extends FallbackObserver<String> {
    public final ComicReadTracker tracker;
    public final String chapterId;
    public final Map<String, Serializable> extraParams;
    public final long stayTime;
    public final ComicResolution resolution;

    public ComicStayReportTask(ComicReadTracker comicReadTracker, String chapterId, long stayTime, Map<String, ? extends Serializable> map, ComicResolution comicResolution) {
        super("reportComicChapterChange");
        this.tracker = comicReadTracker;
        this.chapterId = chapterId;
        this.stayTime = stayTime;
        this.extraParams = (Map<String, Serializable>) map;
        this.resolution = comicResolution;
    }

    @Override // app.rx.main.FallbackObserver
    public void onEmpty() {
        FullCacheModel cache = ComicChapterCache.INSTANCE.loadChapterCache(this.tracker.bookId, this.chapterId);
        Iterable picInfoMaps;
        ArrayList arrayList;
        if (cache != null && (picInfoMaps = ComicUtilsKt.toComicCache(cache).pages) != null) {
            ComicResolution currentResolution = this.resolution;
            arrayList = new ArrayList(AppUtilsKt.collectionSizeOrDefault(picInfoMaps, 10));
            for (Map picInfoMap : (Iterable<Map>) picInfoMaps) {
                // A page with no picture for this resolution adds null here. Such nulls count
                // toward pic_num but are dropped before the cache check.
                arrayList.add((PicInfo) picInfoMap.get(currentResolution));
            }
        } else {
            arrayList = null;
        }
        int i = 0;
        // no picture info for the chapter: nothing to report
        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }
        com.facebook.imagepipeline.core.ImagePipeline imagePipeline = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline();
        Iterable picInfos = kotlin.collections.CollectionsKt.filterNotNull(arrayList);
        ArrayList uris = new ArrayList(AppUtilsKt.collectionSizeOrDefault(picInfos, 10));
        for (PicInfo picInfo : (Iterable<PicInfo>) picInfos) {
            uris.add(Uri.parse(picInfo.getUrl()));
        }
        // count the pictures that are already in the disk cache
        Iterator iterator = uris.iterator();
        while (iterator.hasNext()) {
            // isInDiskCacheSync checks the disk cache synchronously, so this loop needs to run off
            // the main thread.
            if (imagePipeline.isInDiskCacheSync((Uri) iterator.next())) {
                i++;
            }
        }
        // The result is finish only when every page, including those without a picture, was
        // counted. Example: 10 pages, one without a picture and nine cached, give load_pic_num 9,
        // pic_num 10 and unfinish.
        String str = i == arrayList.size() ? "finish" : "unfinish";
        // The book id is read through the reader's provider, the same source the tracker's bookId
        // was copied from.
        String bookId = this.tracker.client.comicProvider.bookId;
        String chapterId = this.chapterId;
        long stayTime = this.stayTime;
        Map<String, Serializable> map = this.extraParams;
        int size = arrayList.size();
        Params params = new Params();
        if (map != null) {
            // Caller parameters go in first, so the fixed keys below override them.
            params.putAll(map);
        }
        params.put("detail_type", "item");
        params.put("book_id", bookId);
        params.put("group_id", chapterId);
        params.put("genre", BookCategory.COMIC.getValue());
        // The key is left out when the time is not positive. The tracker only creates this task
        // for a positive time.
        if (stayTime > 0) {
            params.put("stay_time", stayTime);
        }
        params.put("load_pic_num", i);
        params.put("pic_num", size);
        params.put("load_type", str);
        ReportManager.reportEvent("stay_page", params);
    }
}
