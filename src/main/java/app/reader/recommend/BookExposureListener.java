/*
 * Records a show_book exposure for a recommended book when its row is about to draw while visible
 * on screen. The item's flag marks it as reported, so this listener skips items already marked.
 */
package app.reader.recommend;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import app.book.model.ItemDataModel;

import com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment;

public final class BookExposureListener implements ViewTreeObserver.OnPreDrawListener {

    public final ItemDataModel bookItem;
    public final AbsRecommendFragment.RecommendAdapter.ViewHolder holder;
    public final int position;

    public BookExposureListener(ItemDataModel bookItem, AbsRecommendFragment.RecommendAdapter.ViewHolder holder, int i) {
        this.bookItem = bookItem;
        this.holder = holder;
        this.position = i;
    }

    @Override
    public boolean onPreDraw() {
        // Items already marked as reported are skipped.
        if (!this.bookItem.flag) {
            Rect rect = new Rect();
            if (this.holder.itemView.getGlobalVisibleRect(rect)) {
                ItemDataModel itemDataModel = this.bookItem;
                int i = this.position;
                AbsRecommendFragment.RecommendAdapter.ViewHolder viewHolder = this.holder;
                viewHolder.trackBookClick("show_book", itemDataModel, i, null);
                this.bookItem.flag = true;
            }
        }
        // The listener removes itself on its first pre-draw whether or not the row was visible, so
        // a row that was off screen at that moment is not reported by this listener. Returning
        // true lets the frame draw.
        this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
