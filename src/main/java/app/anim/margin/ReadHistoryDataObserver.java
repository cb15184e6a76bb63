/*
 * Receives read-history updates for the history list view and passes them on only while the view's
 * fragment is visible with its parent. Each update is logged with its error slot (labelled
 * isFromService), its size and that visibility.
 */
package app.anim.margin;

import androidx.lifecycle.Observer;

import app.util2.AppUtils;
import app.resource.Resource;
import app.image.LogUtils2;
import appwidget.AppWidgetHelper;

import com.fenrivel.novel.pages.library.history.BookHistoryListView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 阅读历史数据观察者
 */
public final class ReadHistoryDataObserver<T> implements Observer {

    public final BookHistoryListView listView;

    public ReadHistoryDataObserver(BookHistoryListView bookHistoryListView) {
        this.listView = bookHistoryListView;
    }

    @Override
    public void onChanged(Object o) {
        onChanged((Resource) o);
    }

    public final void onChanged(Resource<? extends List<BookHistoryItem>> it) {
        LogUtils2.infoLogAlt(listView.logTag, AppUtils.newBuilderWithText("ReadHistoryDataObserver success! isFromService=").append(it.error)
                .append(" it.data=").append(it.data != null ? Integer.valueOf(it.data.size()) : null).append(" isSafeVisible=")
                .append(listView.fragment.isVisibleWithParent()).toString());

        // A null payload is dropped. While the fragment is hidden, the update is kept in
        // pendingLiveData, each newer one replacing the last.
        if (it.data == null) {
            return;
        }
        if (!listView.fragment.isVisibleWithParent()) {
            listView.pendingLiveData = it;
            return;
        }
        BookHistoryListView listView = this.listView;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        BookHistoryListView.dispatchLiveData(listView, it);
        // Home-screen book widgets are refreshed only after a visible dispatch.
        AppWidgetHelper.getInstance().notifyBookWidgets();
    }
}
