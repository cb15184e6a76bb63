/*
 * Handles a click on the audio catalog's sort control by jumping the list to its other end and
 * reporting the direction. When every row is already visible, it only re-syncs the sort order
 * shown by AudioCatalogItem.
 */
package app.audio.player.listener;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import analytics.event.Params;
import app.player.callback.AppUtils;
import app.reader.catalog.ChapterListAdapter;
import app.report2.ReportManager;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogOrderClickListener implements View.OnClickListener {
    public final AudioCatalogItem host;

    public CatalogOrderClickListener(AudioCatalogItem audioCatalogItem) {
        this.host = audioCatalogItem;
    }

    @Override
    public void onClick(View view) {
        int count;
        ChapterListAdapter catalogAdapter = this.host.catalogAdapter;
        if (catalogAdapter != null) {
            count = catalogAdapter.getCount();
        } else {
            count = 0;
        }
        // An empty or missing adapter, or a missing list, makes the click do nothing.
        if (count != 0) {
            AudioCatalogItem audioCatalogItem = this.host;
            ListView catalogList = audioCatalogItem.listView;
            if (catalogList != null) {
                // When all rows fit there is nothing to scroll, so only syncSortOrder runs and no
                // event is reported.
                if (AppUtils.isAllItemsVisible(catalogList)) {
                    audioCatalogItem.syncSortOrder();
                    return;
                }
                // At the bottom, the list smooth-scrolls to row 0; otherwise it scrolls to the
                // last row, over 300 ms. With 120 rows, a click from the middle targets row 119
                // and reports desc, and a click from the bottom targets row 0 and reports asc.
                boolean isListAtBottom = AppUtils.isListAtBottom(catalogList);
                if (isListAtBottom) {
                    catalogList.smoothScrollToPositionFromTop(0, 0, 300);
                } else {
                    ListAdapter listAdapter = catalogList.getAdapter();
                    // With no adapter the count falls back to 1, so the target becomes row 0.
                    int itemCount = listAdapter != null ? listAdapter.getCount() : 1;
                    catalogList.smoothScrollToPositionFromTop(itemCount - 1, 0, 300);
                }
                String clickContent = isListAtBottom ? "asc" : "desc";
                String bookId = audioCatalogItem.bookId;
                Intrinsics.checkNotNullParameter(bookId, "bookId");
                Intrinsics.checkNotNullParameter(clickContent, "clickContent");
                Params params = new Params();
                params.put("book_id", bookId);
                params.put("enter_type", "click_player");
                params.put("clicked_content", clickContent);
                ReportManager.onReport("click_audio_catalogue", params);
            }
        }
    }
}
