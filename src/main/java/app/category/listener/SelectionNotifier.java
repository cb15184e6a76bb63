/*
 * Extends the forwarding select listener so that, once the parent's onItemSelect accepts a
 * selection, the scroll view stores the new position, refreshes all rows through its adapter and
 * smoothly scrolls the list to that position.
 */
package app.category.listener;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.widget.category.view.NovelHorizontalScrollView;

public final class SelectionNotifier extends NovelHorizontalScrollView.ForwardingOnItemSelectListener {

    public final NovelHorizontalScrollView scrollView;

    public SelectionNotifier(NovelHorizontalScrollView.OnItemSelectListener listener, NovelHorizontalScrollView scrollView) {
        super(listener);
        this.scrollView = scrollView;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public boolean onItemSelect(int bookType, Object tag) {
        // The parent decides acceptance; a rejected selection leaves the scroll view untouched and
        // returns false.
        boolean selected = super.onItemSelect(bookType, tag);
        if (selected) {
            scrollView.selectedPosition = bookType;
            RecyclerView.Adapter<?> adapter = scrollView.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            LinearLayoutManager layoutManager = scrollView.layoutManager;
            if (layoutManager != null) {
                // A new empty RecyclerView.State is built for the call, and the accepted bookType
                // is used directly as the target position.
                layoutManager.smoothScrollToPosition(scrollView.recyclerView, new RecyclerView.State(), bookType);
            }
        }
        return selected;
    }
}
