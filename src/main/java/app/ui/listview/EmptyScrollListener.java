/*
 * Implements both ListView scroll callbacks as no-ops, so a subclass can override only the one it
 * needs.
 */
package app.ui.listview;

import android.widget.AbsListView;

/**
 * 一个空实现的 ListView 滑动事件监听器
 */
public class EmptyScrollListener implements AbsListView.OnScrollListener {
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
