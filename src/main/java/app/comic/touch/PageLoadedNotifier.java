/*
 * Runs for a page whose data has loaded and dispatches a PageLoadedArgs event on the reader's
 * rawDataObservable only when that page is the first visible item of the holder's RecyclerView;
 * otherwise it does nothing.
 */
package app.comic.touch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.comic.ComicReader;
import app.comic.event.PageData;
import app.comic.event.PageLoadedArgs;
import app.share.util.ShareUtils;

import com.belnevio.comic.lib.recycler.ComicViewHolder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PageLoadedNotifier implements Runnable {
    public final ComicViewHolder holder;
    public final PageData page;

    public PageLoadedNotifier(ComicViewHolder comicViewHolder, PageData pageData) {
        this.holder = comicViewHolder;
        this.page = pageData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i;
        RecyclerView.LayoutManager layoutManager = this.holder.config.frameController.getRecyclerView().getLayoutManager();
        // Other layout managers have no first-visible lookup here, so they fall through to
        // position -1.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            layoutManager = null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (linearLayoutManager != null) {
            i = linearLayoutManager.findFirstVisibleItemPosition();
        } else {
            i = -1;
        }
        // getOrNull yields null for -1 or for an index past the adapter's dataList, so no page
        // matches then; areEqual compares with equals and accepts null.
        PageData visiblePage = CollectionsKt.getOrNull(this.holder.config.frameController.getRecyclerView().getComicAdapter().dataList, i);
        // Only notify when the loaded page is the first visible one.
        if (Intrinsics.areEqual(this.page, visiblePage)) {
            ShareUtils.logComicDebug("[ComicDataLoad] dispatch PageLoadedArgs");
            ComicReader config = this.holder.config;
            config.rawDataObservable.dispatch(new PageLoadedArgs(config, this.page));
        }
    }
}
