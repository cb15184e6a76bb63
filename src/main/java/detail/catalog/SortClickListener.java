/*
 * Handles a tap on the catalogue's sort icon or label by jumping the list to its other end and
 * flipping the sort indicator. Both throttled click consumers share this one listener. An empty
 * adapter or a missing list ignores the tap, and a list whose rows all fit only re-derives the
 * indicator.
 */
package detail.catalog;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.player.callback.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import app.reader.catalog.ChapterListAdapter;

public final class SortClickListener implements View.OnClickListener {
    public final CatalogDialog.CatalogSection section;

    public SortClickListener(CatalogDialog.CatalogSection catalogSection) {
        this.section = catalogSection;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        ChapterListAdapter chapterListAdapter = this.section.catalogAdapter;
        if ((chapterListAdapter != null ? chapterListAdapter.getCount() : 0) == 0 || this.section.listView == null) {
            return;
        }
        CatalogDialog.CatalogSection catalogSection = this.section;
        // When all rows fit there is nothing to scroll, so only the label is refreshed, which
        // makes it show descending.
        if (AppUtils.isAllItemsVisible(catalogSection.listView)) {
            catalogSection.refreshSortOrder();
            return;
        }
        ListView listView = catalogSection.listView;
        boolean isListAtBottom = AppUtils.isListAtBottom(listView);
        // At the bottom, it scrolls to the first row and shows descending; otherwise it scrolls to
        // the last row and shows ascending; each scroll takes 300 ms.
        if (isListAtBottom) {
            listView.smoothScrollToPositionFromTop(0, 0, 300);
        } else {
            ListAdapter adapter = listView.getAdapter();
            // The last position is count - 1, so 50 rows give position 49, and a missing adapter
            // gives 1 - 1 = 0.
            listView.smoothScrollToPositionFromTop((adapter != null ? adapter.getCount() : 1) - 1, 0, 300);
        }
        catalogSection.setAscending(!isListAtBottom);
    }
}
