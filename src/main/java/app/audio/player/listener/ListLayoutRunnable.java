/*
 * When run, attaches a PreDrawListener to the pinned-header list's current ViewTreeObserver. The
 * catalog sort order is then synced on a later draw, once the adapter has rows.
 */
package app.audio.player.listener;

import android.view.ViewTreeObserver;

import com.fenrivel.baselib.widget.list.PinnedHeaderListView;

public final class ListLayoutRunnable implements Runnable {
    public final PinnedHeaderListView view;
    public final AudioCatalogItem listener;

    public ListLayoutRunnable(PinnedHeaderListView pinnedHeaderListView, AudioCatalogItem audioCatalogItem) {
        this.view = pinnedHeaderListView;
        this.listener = audioCatalogItem;
    }

    @Override
    public final void run() {
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnPreDrawListener(new PreDrawListener(this.listener, viewTreeObserver));
        }
    }
}
