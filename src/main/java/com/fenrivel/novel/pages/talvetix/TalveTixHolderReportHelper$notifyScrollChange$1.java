/*
 * Forwards every vertical scroll of a list to the holder cache, together with the tab scene and
 * the direction, for reporting. It catches any error so that a failure never escapes the
 * RecyclerView scroll callback.
 */
package com.fenrivel.novel.pages.talvetix;

import androidx.recyclerview.widget.RecyclerView;

import app.talvetix.discover.TalveTixHolderCache;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.rpc.model.TabScene;

/**
 * bookmall上报
 */
public final class TalveTixHolderReportHelper$notifyScrollChange$1 extends RecyclerView.OnScrollListener {
    public final TalveTixHolderCache $listener;
    public final TabScene $scene;

    public TalveTixHolderReportHelper$notifyScrollChange$1(TalveTixHolderCache listener, TabScene tabScene) {
        this.$listener = listener;
        this.$scene = tabScene;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Horizontal-only scrolls (dy == 0) are ignored, so the cache only sees vertical movement.
        if (dy == 0) {
            return;
        }
        TalveTixHolderCache listener = this.$listener;
        TabScene scene = this.$scene;
        // A positive dy means the content moved up, that is the user scrolled down; a negative dy
        // gives false.
        boolean scrollingDown = true;
        if (dy <= 0) {
            scrollingDown = false;
        }
        try {
            TalveTixHolderCache.onScrollChange(listener, recyclerView, scene, scrollingDown);
        } catch (Throwable th) {
            // The throwable is handed to toResultFailure instead of being rethrown.
            AppUtilsKt.toResultFailure(th);
        }
    }
}
