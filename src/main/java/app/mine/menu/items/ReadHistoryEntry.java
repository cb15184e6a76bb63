/*
 * Builds the read-history row. A click tags a page recorder with the my tab, reports click_module
 * as either my_continue_reading, with page_type landing_page and click_to more, or read_history,
 * depending on the continueReading flag, then opens read history with that recorder.
 */
package app.mine.menu.items;

import android.content.Context;
import android.view.View;

import app.event.ReportArgs;
import app.mine.about.ItemClickListener;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.report2.ReportManager;

import ebooks.reader.mytopia.R;

public final class ReadHistoryEntry extends MineMenuItem {
    // When set, clicks are reported as the continue-reading module
    public boolean continueReading;

    /**
     * A null context leaves the title null; the listener still holds the same context for
     * navigation.
     */
    public ReadHistoryEntry(Context context) {
        this.title = context != null ? context.getString(R.string.library_readhistory_entrance_name) : null;
        this.visible = true;
        this.iconRes = R.drawable.icon_last_read;
        // The anonymous listener reads continueReading through ReadHistoryEntry.this at click
        // time, so changes made after construction take effect.
        this.clickListener = new ItemClickListener() {
            @Override
            public void onItemClick(View view, MineMenuItem menuItem, int i) {
                PageRecorder pageRecorder = new PageRecorder();
                pageRecorder.extraInfo.put("tab_name", "my");
                if (ReadHistoryEntry.this.continueReading) {
                    // Only this branch adds module and page type to the recorder; the read_history
                    // branch passes it with the tab tag alone.
                    pageRecorder.extraInfo.put("module_name", "my_continue_reading");
                    pageRecorder.extraInfo.put("page_type", "landing_page");
                    ReportArgs args = new ReportArgs();
                    args.put("tab_name", "my");
                    args.put("module_name", "my_continue_reading");
                    String clickTo = "more";
                    if (clickTo.length() != 0) {
                        args.put("click_to", clickTo);
                    }
                    ReportManager.onReport("click_module", args);
                } else {
                    ReportArgs args = new ReportArgs();
                    args.put("tab_name", "my");
                    args.put("module_name", "read_history");
                    ReportManager.onReport("click_module", args);
                }
                // Navigation follows the report in both branches.
                AppNavigator.INSTANCE.openReadHistory(context, pageRecorder);
            }
        };
    }

    /** continueReading under the property name the mine page sets. */
    public boolean getHasContinueReading() {
        return continueReading;
    }

    /**
     * Sets the flag that the next click reads.
     */
    public void setHasContinueReading(boolean hasContinueReading) {
        this.continueReading = hasContinueReading;
    }
}
