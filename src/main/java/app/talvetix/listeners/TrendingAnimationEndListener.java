/*
 * When the trending section's dynamic animation stops, whether ended or cancelled, it sets the
 * trending root's height to -2, the platform's wrap-content size, then posts a
 * TrendingHeightRunnable that records the resulting measured height into the book data.
 */
package app.talvetix.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.dynamicanimation.animation.DynamicAnimation;

import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder;

public final class TrendingAnimationEndListener implements DynamicAnimation.OnAnimationEndListener {
    public final InfiniteBookHolder.InfiniteBookData $callback;
    public final InfiniteBookHolder this$0;

    public TrendingAnimationEndListener(InfiniteBookHolder infiniteBookHolder, InfiniteBookHolder.InfiniteBookData infiniteBookData) {
        this.this$0 = infiniteBookHolder;
        this.$callback = infiniteBookData;
    }

    @Override
    public final void onAnimationEnd(DynamicAnimation dynamicAnimation, boolean canceled, float value, float velocity) {
        InfiniteBookHolder infiniteBookHolder = this.this$0;
        ConstraintLayout constraintLayout = infiniteBookHolder.getTrendingRoot();
        infiniteBookHolder.setViewHeight(-2, constraintLayout);
        InfiniteBookHolder infiniteBookHolder2 = this.this$0;
        // Posting defers the read to a later turn of the UI thread, giving the height change a
        // chance to be measured first, since the new size is known only after a layout pass.
        infiniteBookHolder2.itemView.post(new TrendingHeightRunnable(this.$callback, infiniteBookHolder2));
    }
}
