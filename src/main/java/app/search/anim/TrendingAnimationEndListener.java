/*
 * When the trending section's dynamic animation ends, sets its height back to wrap content and,
 * after a posted step, stores the section's measured height on the animated item.
 */
package app.search.anim;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.dynamicanimation.animation.DynamicAnimation;

import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookV2Holder;

public final class TrendingAnimationEndListener implements DynamicAnimation.OnAnimationEndListener {
    public final SearchInfiniteBookV2Holder holder;
    public final SearchInfiniteBookV2Holder.BookItemData animatedItem;

    public TrendingAnimationEndListener(SearchInfiniteBookV2Holder holder, SearchInfiniteBookV2Holder.BookItemData animatedItem) {
        this.holder = holder;
        this.animatedItem = animatedItem;
    }

    @Override // androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener
    public final void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        SearchInfiniteBookV2Holder searchInfiniteBookV2Holder = this.holder;
        ConstraintLayout constraintLayout = searchInfiniteBookV2Holder.trendingRoot;
        // -2 is WRAP_CONTENT
        searchInfiniteBookV2Holder.setTrendingHeight(-2, constraintLayout);
        // Posting the read to the item view's queue lets the layout with the new wrap-content
        // height run first; read at once, the measured height would still be the animated one.
        this.holder.itemView.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                animatedItem.trendingHeight = holder.trendingRoot.getMeasuredHeight();
            }
        });
    }
}
