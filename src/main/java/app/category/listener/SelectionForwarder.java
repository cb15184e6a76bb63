/*
 * Records an accepted item selection in the adapter's selectedIndex, leaving the accept decision
 * to the wrapped listener.
 */
package app.category.listener;

import com.fenrivel.novel.widget.category.view.NovelHorizontalScrollView;

public final class SelectionForwarder extends NovelHorizontalScrollView.ForwardingOnItemSelectListener {

    public final NovelHorizontalScrollView.Adapter adapter;

    public SelectionForwarder(NovelHorizontalScrollView.OnItemSelectListener listener, NovelHorizontalScrollView.Adapter adapter) {
        super(listener);
        this.adapter = adapter;
    }

    @Override
    public boolean onItemSelect(int bookType, Object tag) {
        // A null wrapped listener counts as acceptance, so the adapter still tracks the new index.
        boolean selected = listener != null ? listener.onItemSelect(bookType, tag) : true;
        if (selected) {
            adapter.selectedIndex = bookType;
        }
        return selected;
    }
}
