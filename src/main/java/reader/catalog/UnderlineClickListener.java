/*
 * Click handler for the CatalogPanel's sort control. When the list is at the bottom it scrolls to
 * the top, otherwise it scrolls to the last item, and then it stores the matching sort flag on the
 * panel.
 */
package reader.catalog;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.player.callback.AppUtils;
import app.reader.catalog.ChapterListAdapter;

public final class UnderlineClickListener implements View.OnClickListener {
    public final CatalogPanel target;

    public UnderlineClickListener(CatalogPanel target) {
        this.target = target;
    }

    @Override
    public void onClick(View it) {
        ChapterListAdapter adapter = target.catalogAdapter;
        int count = adapter != null ? adapter.getCount() : 0;
        // An empty or missing chapter adapter makes the click a no-op.
        if (count == 0) {
            return;
        }
        CatalogPanel page = target;
        ListView listView = page.listView;
        if (listView != null) {
            // If every row already fits on screen, only the sort state is refreshed.
            if (AppUtils.isAllItemsVisible(listView)) {
                page.refreshSortState();
                return;
            }
            boolean isListAtBottom = AppUtils.isListAtBottom(listView);
            if (isListAtBottom) {
                listView.smoothScrollToPositionFromTop(0, 0, 300);
            } else {
                ListAdapter listAdapter = listView.getAdapter();
                // With no adapter the target falls back to position 0, and with 30 items it is
                // position 29.
                int itemCount = listAdapter != null ? listAdapter.getCount() : 1;
                listView.smoothScrollToPositionFromTop(itemCount - 1, 0, 300);
            }
            // Ascending becomes true after jumping to the bottom and false after returning to the
            // top.
            page.setSortAscending(!isListAtBottom);
        }
    }
}
