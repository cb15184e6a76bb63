/*
 * Reacts to scrolling of the pinned-header catalog list by posting a ScrollRunnable to the list.
 * syncSortOrder then runs from the view's queue after the scroll callback returns, not inside it.
 * Each onScroll posts a new runnable. The other scroll callbacks come from EmptyScrollListener.
 */
package app.audio.player.listener;

import android.widget.AbsListView;

import app.ui.listview.EmptyScrollListener;

import com.fenrivel.baselib.widget.list.PinnedHeaderListView;

public final class PinnedHeaderScrollListener extends EmptyScrollListener {
    public final PinnedHeaderListView view;
    public final AudioCatalogItem listener;

    public PinnedHeaderScrollListener(PinnedHeaderListView pinnedHeaderListView, AudioCatalogItem audioCatalogItem) {
        this.view = pinnedHeaderListView;
        this.listener = audioCatalogItem;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.view.post(new ScrollRunnable(this.listener));
    }
}
