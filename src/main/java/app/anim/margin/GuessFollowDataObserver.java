/*
 * Keeps the history list's header and the page's edit mode in step with guess-follow data updates.
 * The Resource carries the payload in data and, in its error slot, a Boolean saying whether the
 * update came from the service; any update without that Boolean is ignored. A null payload ends
 * handling, and a GONE list only has its header reset.
 */
package app.anim.margin;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.util2.AppUtils;
import app.resource.Resource;
import app.image.LogUtils2;
import app.pages.library.BookLibraryView;
import app.bookhistory.HistoryBuffer;

import com.fenrivel.novel.pages.library.history.BookHistoryListView;

public final class GuessFollowDataObserver<T> implements Observer {

    public final BookHistoryListView listView;

    public GuessFollowDataObserver(BookHistoryListView bookHistoryListView) {
        this.listView = bookHistoryListView;
    }

    public final void onChanged(Resource<HistoryBuffer> it) {
        Object extra = it.error;
        Boolean fromService = extra instanceof Boolean ? (Boolean) extra : null;
        if (fromService != null) {
            boolean isFromService = fromService;
            HistoryBuffer data = it.data;
            if (data == null) {
                return;
            }
            LogUtils2.infoLogAlt(listView.logTag, AppUtils.appendListSize(data.entries, AppUtils.newBuilderWithText("bookGuessFollowData update, size: ")));

            ViewGroup recyclerView = listView.recyclerView;
            // While the list is hidden, only the header is reset.
            if (recyclerView != null && recyclerView.getVisibility() == View.GONE) {
                listView.resetHeaderState();
                return;
            }
            // Only the first non-service update after initialization can end the page's edit mode,
            // and only with at least three entries; clearing initialized stops later updates from
            // doing it.
            if (!isFromService && listView.initialized) {
                listView.initialized = false;
                if (data.entries.size() >= 3) {
                    BookLibraryView bookLibraryView = listView.pageHost;
                    if (bookLibraryView != null) {
                        bookLibraryView.exitEditMode();
                    }
                }
            }
            // Any update with fewer than three entries resets the header, e.g. two entries from
            // the service.
            if (data.entries.size() < 3) {
                listView.resetHeaderState();
            }
        }
    }

    @Override
    public void onChanged(Object o) {
        onChanged((Resource) o);
    }
}
