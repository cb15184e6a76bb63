/*
 * Takes a chapter's page list and starts loading the pictures of the pages inside the given index
 * range. Only EncryptImagePageData entries are preloaded. Each one goes to ImagePreloader with the
 * reload flag, the entry callback and the normal thread pool.
 */
package app.comic.page.loader;

import app.comic.model.EncryptImagePageData;
import app.comic.reader.ComicEntryType;
import app.comic.reader.preload.ImagePreloader;
import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.thread.ThreadPools;
import io.reactivex.functions.Consumer;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class PreloadChapterConsumer<T> implements Consumer {
    public final ComicEntryType $callback;
    public final String $chapterId;
    public final boolean $reloadEnabled;
    public final IntRange $range;

    public PreloadChapterConsumer(String chapterId, IntRange range, boolean reloadEnabled, ComicEntryType callback) {
        this.$chapterId = chapterId;
        this.$range = range;
        this.$reloadEnabled = reloadEnabled;
        this.$callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        // The value must be a List, as ChapterExtractor produces it.
        List pageDataList = (List) value;
        LogUtils2.infoLogAlt("ComicPreloadUtil", "[preloadChapterContent]start preload bitmap with chapterId = " + this.$chapterId + ",range = " + this.$range + ",pageDataListSize = " + pageDataList.size());
        // Both bounds come from the inclusive range. A range beyond the page count is handed to
        // subListSafe rather than checked here.
        Iterable subListSafe = AppUtils.subListSafe(pageDataList, this.$range.getFirst(), this.$range.getLast());
        ArrayList arrayList = new ArrayList();
        for (Object pageData : subListSafe) {
            // Other page types are skipped, so a range without picture pages preloads nothing.
            if (pageData instanceof EncryptImagePageData) {
                arrayList.add(pageData);
            }
        }
        boolean reloadEnabled = this.$reloadEnabled;
        ComicEntryType comicEntryType = this.$callback;
        for (EncryptImagePageData imagePageData : (ArrayList<EncryptImagePageData>) arrayList) {
            ImagePreloader imagePreloader = ImagePreloader.instance;
            // The same executor is handed to every preload call.
            ExecutorService executorService = ThreadPools.normalExecutor;
            imagePreloader.preload(imagePageData, reloadEnabled, comicEntryType, executorService);
        }
    }
}
