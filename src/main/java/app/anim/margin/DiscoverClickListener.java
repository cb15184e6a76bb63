/*
 * Handles the history list's discover button. It tracks the click, sends a
 * click_read_history_discover event tagged with the list's tab name, and opens the discover page
 * from the list's context.
 */
package app.anim.margin;

import android.view.View;

import app.util2.AppUtils;
import app.navigation.AppNavigator;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.library.history.BookHistoryListView;

public final class DiscoverClickListener implements View.OnClickListener {

    public final BookHistoryListView listView;

    public DiscoverClickListener(BookHistoryListView bookHistoryListView) {
        this.listView = bookHistoryListView;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        String tabName = this.listView.getMTabName();
        AppUtils.putPairAndSendTwo(tabName, "tabName", "tab_name", tabName, "click_read_history_discover");
        String switchTabName = null;
        // When the current tab id is 4, the discover page is asked to switch to tab "2"; any other
        // tab passes no switch name.
        if (this.listView.getCurrentTabId() == 4) {
            switchTabName = "2";
        }
        AppNavigator.openDiscoverPage(AppNavigator.INSTANCE, this.listView.getContext(), null, switchTabName, null, 10);
    }
}
