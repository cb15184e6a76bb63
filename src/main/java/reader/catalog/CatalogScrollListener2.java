/*
 * Scroll listener for the pinned-header catalog list. It schedules a catalog refresh when
 * scrolling stops, and on every state change it reports whether the list is at its top.
 */
package reader.catalog;

import android.widget.AbsListView;

import app.player.callback.AppUtils;
import app.ui.listview.EmptyScrollListener;
import com.fenrivel.baselib.widget.list.PinnedHeaderListView;
import com.fenrivel.novel.feature.bookreader.widget.ReaderCatalogView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CatalogScrollListener2 extends EmptyScrollListener {
    public final PinnedHeaderListView listView;
    public final ReaderCatalogView catalogView;

    public CatalogScrollListener2(PinnedHeaderListView listView, ReaderCatalogView catalogView) {
        this.listView = listView;
        this.catalogView = catalogView;
    }

    @Override
    public void onScrollStateChanged(AbsListView v, int i) {
        // 0 is AbsListView's idle state. Posting queues the refresh to run later on the UI thread
        // instead of inside this callback.
        if (i == 0) {
            listView.post(new CatalogRefreshRunnable(catalogView));
        }
        // The callback is optional and runs for the idle, touch-scroll and fling states alike.
        Function1<Boolean, Unit> scrollCallBack = catalogView.getScrollCallBack();
        if (scrollCallBack != null) {
            scrollCallBack.invoke(AppUtils.isListAtTop(listView));
        }
    }
}
