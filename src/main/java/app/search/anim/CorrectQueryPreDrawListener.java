/*
 * Pre-draw hook that runs a one-time callback the first time the correct-query cell's item view is
 * at least partly on screen, then marks the cell model as shown. On each pre-draw it either fires
 * and unregisters itself, unregisters at once if the model is already shown, or keeps waiting; it
 * always returns true, so drawing is never cancelled.
 */
package app.search.anim;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import app.talvetix.cell.BaseCellModel;

import com.fenrivel.novel.pages.search.holder.SearchCorrectQueryHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CorrectQueryPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BaseCellModel targetView;
    public final SearchCorrectQueryHolder holder;
    public final Function0<Unit> callback;

    public CorrectQueryPreDrawListener(BaseCellModel baseCellModel, SearchCorrectQueryHolder searchCorrectQueryHolder, Function0<Unit> function0) {
        this.targetView = baseCellModel;
        this.holder = searchCorrectQueryHolder;
        this.callback = function0;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        if (!this.targetView.isShown()) {
            Rect rect = new Rect();
            // getGlobalVisibleRect returns false while the view is fully off screen, so the
            // listener stays registered and tries again on the next frame.
            if (this.holder.itemView.getGlobalVisibleRect(rect)) {
                Function0<Unit> function0 = this.callback;
                if (function0 != null) {
                    function0.invoke();
                }
                this.targetView.setShown(true);
                this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        return true;
    }
}
