/*
 * Watches the chapter list's scroll state and, each time scrolling comes to rest, posts a
 * sort-state refresh to the list so that it runs after the final position is applied.
 */
package detail.catalog;

import android.widget.AbsListView;

import app.ui.listview.EmptyScrollListener;

import com.fenrivel.baselib.widget.list.PinnedHeaderListView;

public final class SectionScrollListener extends EmptyScrollListener {
    public final PinnedHeaderListView listView;
    public final CatalogDialog.CatalogSection section;

    public SectionScrollListener(PinnedHeaderListView view, CatalogDialog.CatalogSection catalogSection) {
        this.listView = view;
        this.section = catalogSection;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle state counts; touch-scroll and fling states are ignored.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            this.listView.post(new ScrollRestoreTask(this.section));
        }
    }
}
