/*
 * Runs once before the next draw of a single view to tell the listener whether that view shows on
 * screen, then unregisters itself so later frames do not report again.
 */
package app.category.listener;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.fenrivel.novel.widget.category.view.NovelHorizontalScrollView;

public final class PreDrawVisibilityListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final NovelHorizontalScrollView.OnItemSelectListener listener;
    public final int position;
    public final Object tag;

    public PreDrawVisibilityListener(View view, NovelHorizontalScrollView.OnItemSelectListener listener, int position, Object tag) {
        this.view = view;
        this.listener = listener;
        this.position = position;
        this.tag = tag;
    }

    @Override
    public boolean onPreDraw() {
        Rect rect = new Rect();
        boolean visible = view.getGlobalVisibleRect(rect);
        int[] point = new int[2];
        view.getLocationOnScreen(point);
        // A screen location of (0, 0) counts as empty, so the item is reported visible only when
        // it has a global visible rect and is off the origin; e.g. a view at (120, 0) with a
        // visible rect reports true.
        boolean isEmpty = point[0] == 0 && point[1] == 0;
        if (listener != null) {
            listener.onItemChecked(position, tag, visible && !isEmpty);
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
