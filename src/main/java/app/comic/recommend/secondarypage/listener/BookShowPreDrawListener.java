/*
 * Reports a "show_book" event for a recommended book if its row is visible on screen at the next
 * pre-draw pass.
 */
package app.comic.recommend.secondarypage.listener;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import app.book.model.ItemDataModel;

import com.fenrivel.novel.feature.comic.recommend.secondarypage.AbsComicRecommendFragment.RecommendAdapter;

public final class BookShowPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ItemDataModel cellModel;
    public final RecommendAdapter.ViewHolder viewHolder;
    public final int position;

    public BookShowPreDrawListener(ItemDataModel itemDataModel, RecommendAdapter.ViewHolder viewHolder, int position) {
        this.cellModel = itemDataModel;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public boolean onPreDraw() {
        // The flag on cellModel records that the show was already reported, so the same item is
        // never reported twice.
        if (!cellModel.flag) {
            Rect rect = new Rect();
            if (viewHolder.itemView.getGlobalVisibleRect(rect)) {
                viewHolder.reportBookClick("show_book", cellModel, position);
                cellModel.flag = true;
            }
        }
        // The listener removes itself after a single pass whether or not the row was visible. A
        // row that is off screen on that frame is therefore not reported by this listener, and
        // returning true lets drawing continue.
        viewHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
