/*
 * Retry handler for the list's error layout: it shows the loading state first, then reloads the
 * list's data.
 */
package app.anim.margin;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.pages.library.history.BookHistoryListView;

public final class ReloadOnRetryCallback implements CommonLayout.OnErrorClickListener {

    public final BookHistoryListView listView;

    public ReloadOnRetryCallback(BookHistoryListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onRetryClick() {
        listView.showLoadingState();
        listView.loadData();
    }
}
