/*
 * Click handler that jumps the catalog list to whichever end it is not at. From the bottom it
 * scrolls to the top, otherwise it scrolls to the last item, and then it records the new direction
 * on the catalog view.
 */
package reader.catalog;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.player.callback.AppUtils;
import app.reader.catalog.ChapterListAdapter;
import com.fenrivel.novel.feature.bookreader.widget.ReaderCatalogView;

public final class CatalogScrollToggleListener implements View.OnClickListener {
    public final ReaderCatalogView catalogView;

    public CatalogScrollToggleListener(ReaderCatalogView catalogView) {
        this.catalogView = catalogView;
    }

    @Override
    public void onClick(View v) {
        ChapterListAdapter adapter = catalogView.catalogAdapter;
        int count = adapter != null ? adapter.getCount() : 0;
        // An empty or missing chapter adapter makes the click a no-op.
        if (count == 0) {
            return;
        }
        ReaderCatalogView page = catalogView;
        ListView listView = page.catalogList;
        if (listView != null) {
            // When every row already fits on screen there is nowhere to scroll, so only the sort
            // order is refreshed.
            if (AppUtils.isAllItemsVisible(listView)) {
                page.refreshSortOrder();
                return;
            }
            boolean isListAtBottom = AppUtils.isListAtBottom(listView);
            if (isListAtBottom) {
                listView.smoothScrollToPositionFromTop(0, 0, 300);
            } else {
                ListAdapter listAdapter = listView.getAdapter();
                // A missing adapter falls back to 1, which makes the target position 0. With 50
                // items the target is position 49, and either scroll is animated over 300 ms.
                int itemCount = listAdapter != null ? listAdapter.getCount() : 1;
                listView.smoothScrollToPositionFromTop(itemCount - 1, 0, 300);
            }
            // Passes false after heading to the top and true after heading to the bottom.
            page.updateSortState(!isListAtBottom);
        }
    }
}
