/*
 * A flip listener for the scrolling search hint that passes each flip's index and shown text, with
 * the search item it was built with, to the fragment's reportScrollWordShow.
 */
package app.talvetix.discover;

import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;
import com.fenrivel.novel.rpc.model.SearchScrollItem;
import com.fenrivel.novel.widget.TextScrollView;

/**
 * Reports each search word shown by the scrolling search hint.
 */
public final class MallSearchScrollListener implements TextScrollView.FlipListener {
    public final AbsTalveTixFragment fragment;
    public final SearchScrollItem item;

    public MallSearchScrollListener(AbsTalveTixFragment fragment, SearchScrollItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onFlipped(int flipIndex, String content) {
        fragment.reportScrollWordShow(flipIndex, content, item);
    }
}
