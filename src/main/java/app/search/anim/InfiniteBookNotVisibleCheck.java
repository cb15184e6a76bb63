/*
 * Predicate that returns true when the infinite-book holder's anchor view is missing, off screen,
 * or less than half of its height is visible, and false otherwise.
 */
package app.search.anim;

import android.graphics.Rect;
import android.view.View;

import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookV2Holder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InfiniteBookNotVisibleCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public final SearchInfiniteBookV2Holder holder;

    public InfiniteBookNotVisibleCheck(SearchInfiniteBookV2Holder searchInfiniteBookV2Holder) {
        super(0);
        this.holder = searchInfiniteBookV2Holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        View view = this.holder.getAnchorView();
        boolean visible = false;
        if (view != null) {
            // Only the height ratio counts here, not the visible width.
            Rect rect = new Rect();
            // Counts as visible when at least half of the view's height is on screen
            if (view.getGlobalVisibleRect(rect)
                    && (view.getHeight() > 0 ? (float) rect.height() / view.getHeight() : 0.0F) >= 0.5F) {
                // A zero height gives a ratio of 0 instead of dividing by zero; a 200 px tall view
                // with 80 px visible gives 0.4 and counts as not visible, while 100 px visible
                // gives 0.5 and counts as visible.
                visible = true;
            }
        }
        return Boolean.valueOf(!visible);
    }
}
