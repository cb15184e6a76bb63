/*
 * Extends the base scroll handler to preload encrypted pages around the visible range and to
 * report whether a newly revealed page had begun loading. Each scroll event first runs the base
 * handling, then picks a direction from dx and dy; when the first visible index changes, it
 * preloads a window of items ahead of or behind it on the normal executor. The two index fields
 * carry the previous event's visible range between calls, so reports fire only after one event has
 * set them. Nothing beyond the base handling happens unless the adapter is a ComicAdapterImpl.
 */
package app.comic.frame;

import androidx.recyclerview.widget.RecyclerView;

import app.comic.ComicReader;
import app.comic.event.PageData;
import app.comic.event.PageScrollArgs;
import app.comic.model.ComicUtilsKt;
import app.comic.model.EncryptImagePageData;
import app.comic.reader.ComicEntryType;
import app.comic.reader.preload.PagePreloader;
import app.image.LogUtils2;
import app.settings.ssconfig.AppUtilsKt;

import com.belnevio.comic.lib.recycler.AbsComicAdapter;
import com.fenrivel.novel.feature.comic.impl.ComicAdapterImpl;
import com.fenrivel.novel.feature.comic.provider.pagehandler.EncryptComicViewHolder;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import common.thread.ThreadPools;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class PageScrollHandler extends app.comic.pagescroll.PageScrollHandler {
    /**
     * Both start at -1, meaning no scroll event seen yet; afterwards they hold the previous
     * event's last and first visible positions.
     */
    public int lastFrameIndex = -1;
    public int lastPageIndex = -1;

    public final void reportImageReady(ComicReader vm, int index, PageData data) {
        // Only an EncryptComicViewHolder laid out at that position is reported; any other holder
        // type, or none when the item is not on screen, skips the report.
        RecyclerView.ViewHolder vh = vm.frameController.getComicRecyclerView().findViewHolderForAdapterPosition(index);
        if (vh instanceof EncryptComicViewHolder) {
        } else {
            vh = null;
        }

        EncryptComicViewHolder holderImpl = (EncryptComicViewHolder) vh;
        if (holderImpl != null) {
            String bookId = vm.comicProvider.comicId;
            String string;
            if (data == null) {
                string = null;
            } else {
                string = data.chapterId;
            }
            // Missing page data turns chapterId and pageIndex into empty strings, so the map
            // always carries all three keys.
            Map jsonData = MapsKt.mapOf(new Pair<>("bookId", bookId), new Pair<>("chapterId", string == null ? "" : string), new Pair<>("pageIndex", data == null ? "" : Integer.valueOf(data.pageIndex)));
            Map jsonData4Toutiao = AppUtilsKt.mapOfPair(new Pair<>("detail_preload_size", Integer.valueOf(5)));
            // Status 0 is sent when the holder's loadStarted flag is set and -1 when it is not.
            boolean pageReady = holderImpl.loadStarted;
            LogUtils2.infoLog("ComicPageScrollHandler", "hasImage = " + pageReady + ",index = " + holderImpl.getAdapterPosition());
            ComicUtilsKt.reportStatus("comic_image_ready_status", pageReady ? 0 : -1, null, jsonData4Toutiao, jsonData, 4);
        }
    }

    @Override
    public void onEvent(PageScrollArgs args) {

        Intrinsics.checkNotNullParameter(args, "args");
        super.onEvent(args);
        AbsComicAdapter comicAdapter = args.client.frameController.getComicRecyclerView().getComicAdapter();
        if (comicAdapter instanceof ComicAdapterImpl) {
        } else {
            comicAdapter = null;
        }

        ComicAdapterImpl adapter = (ComicAdapterImpl) comicAdapter;
        if (adapter != null) {
            int firstIndex = args.firstIndex;
            int lastIndex = args.lastIndex;
            // 0 表示向前滚动(预加载前面的页),非 0 表示向后滚动(预加载后面的页)
            int scrollDirection;
            if (args.client.comicConfig.isHorizontalMode()) {
                // Horizontal mode looks only at dx, choosing 0 for dx of 0 or more; vertical mode
                // chooses 0 only when both dx and dy are 0 or less, e.g. dy 5 gives 1.
                scrollDirection = args.dx >= 0 ? 0 : 1;
            } else {
                scrollDirection = args.dx <= 0 && args.dy <= 0 ? 0 : 1;
            }

            // Preloading and the backward report run only when the first visible index moved since
            // the previous event, so repeated events at one position do no work.
            if (firstIndex != this.lastPageIndex) {
                // A lastPageIndex of -1 means no earlier event, so the very first event never
                // reports.
                if (scrollDirection == 0 && this.lastPageIndex != -1) {
                    this.reportImageReady(args.client, firstIndex, adapter.getItemAt(firstIndex));
                }

                int preloadCount;
                int start;
                // Direction 1 looks ahead: firstIndex 10 requests getItemsRange(11, 17); direction
                // 0 looks back: start is 10 - 1 - 3 = 6, giving getItemsRange(6, 9).
                if (scrollDirection != 0) {
                    preloadCount = 6;
                    start = firstIndex + 1;
                } else {
                    preloadCount = 3;
                    start = firstIndex - 1 - preloadCount;
                }

                // A null range skips preloading, and only EncryptImagePageData items are passed to
                // the preloader as scroll-entry preloads on the shared normal executor.
                Iterable items = adapter.getItemsRange(start, preloadCount + start);
                if (items != null) {
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (item instanceof EncryptImagePageData) {
                            PagePreloader preloader = PagePreloader.instance;
                            PageData pageData = (PageData) item;
                            ComicEntryType entryType = ComicEntryType.TYPE_SCROLL;
                            ExecutorService executor = ThreadPools.normalExecutor;
                            Intrinsics.checkNotNullExpressionValue(executor, "getNormalExecutor()");
                            preloader.preload(pageData, false, entryType, executor);
                        }
                    }
                }
            }

            // Forward scrolling reports the last visible item once it differs from the previous
            // event's, matching the first-index report made for direction 0.
            if (scrollDirection != 0 && this.lastFrameIndex != -1 && lastIndex != this.lastFrameIndex) {
                this.reportImageReady(args.client, lastIndex, adapter.getItemAt(lastIndex));
            }

            // Saved after the work so the next event compares against this event's range.
            this.lastPageIndex = firstIndex;
            this.lastFrameIndex = args.lastIndex;
        }

    }
}
