/*
 * When the trending animation ends, whether it finished or was canceled, this listener sets the
 * trending root's height through setViewHeight. On a later turn of the view's message queue, it
 * stores the root's measured height on the recommend item.
 */
package app.reader.recommend;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.dynamicanimation.animation.DynamicAnimation;

import com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment;

public final class TrendingAnimationEndListener implements DynamicAnimation.OnAnimationEndListener {

    public final AbsRecommendFragment.RecommendAdapter.ViewHolder holder;
    public final AbsRecommendFragment.RecommendItem bookModel;

    public TrendingAnimationEndListener(AbsRecommendFragment.RecommendAdapter.ViewHolder holder, AbsRecommendFragment.RecommendItem bookModel) {
        this.holder = holder;
        this.bookModel = bookModel;
    }

    @Override
    public final void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        AbsRecommendFragment.RecommendAdapter.ViewHolder viewHolder = this.holder;
        ConstraintLayout constraintLayout = viewHolder.getTrendingRoot();
        viewHolder.setViewHeight(-2, constraintLayout);
        // The measured height is read in a posted runnable so the height change can be laid out
        // first; reading it at once could give the size from before the change.
        this.holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                AbsRecommendFragment.RecommendAdapter.ViewHolder viewHolder = holder;
                bookModel.measuredHeight = viewHolder.getTrendingRoot().getMeasuredHeight();
            }
        });
    }
}
