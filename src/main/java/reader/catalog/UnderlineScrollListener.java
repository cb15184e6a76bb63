/*
 * List scroll listener that asks the underline view to update its scroll callback on every
 * scroll-state change, whether idle, touch scrolling or flinging.
 */
package reader.catalog;

import android.widget.AbsListView;

import app.ui.listview.EmptyScrollListener;
import com.fenrivel.novel.feature.bookreader.widget.ReaderUnderlineView;

public final class UnderlineScrollListener extends EmptyScrollListener {
    public final ReaderUnderlineView underlineView;

    public UnderlineScrollListener(ReaderUnderlineView underlineView) {
        this.underlineView = underlineView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        underlineView.updateScrollCallback();
    }
}
