/*
 * One-shot exposure reporter for a similar-book item. The book's flag marks it as reported, so
 * each book reports at most once across listeners. The listener detaches on the first pre-draw it
 * sees.
 */
package app.talvetix.similar;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import app.report2.PageRecorder;
import app.book.model.ItemDataModel;

import com.fenrivel.novel.pages.talvetix.holder.unlimited.AbsScrollSimilarBookView;

/**
 * 条目首次可见时上报一次，之后移除监听
 */
public final class SimilarBookPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ItemDataModel book;
    public final AbsScrollSimilarBookView.ItemViewHolder itemViewHolder;
    public final AbsScrollSimilarBookView similarBookView;
    public final PageRecorder pageRecorder;

    public SimilarBookPreDrawListener(ItemDataModel itemDataModel, AbsScrollSimilarBookView.ItemViewHolder itemViewHolder, AbsScrollSimilarBookView absScrollSimilarBookView, PageRecorder pageRecorder) {
        this.book = itemDataModel;
        this.itemViewHolder = itemViewHolder;
        this.similarBookView = absScrollSimilarBookView;
        this.pageRecorder = pageRecorder;
    }

    @Override
    public boolean onPreDraw() {
        if (!this.book.flag) {
            // Visibility is tested with getGlobalVisibleRect. An item that is off-screen at this
            // first pre-draw is not reported by this listener, because the listener is removed
            // either way.
            if (this.itemViewHolder.itemView.getGlobalVisibleRect(new Rect())) {
                this.similarBookView.reportBookEvent(this.pageRecorder, false);
                this.book.flag = true;
            }
            this.itemViewHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        } else {
            this.itemViewHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true lets the frame draw.
        return true;
    }
}
