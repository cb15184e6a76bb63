/*
 * Follows the banner's tab animation from start to end. At the start it logs both positions and
 * fires the selection-changed notification. At the end it reports the range from prePosition to
 * currentPosition, calls setEnable(true) on the pager and logs again. Every value is read through
 * the page listener's banner view at callback time, so any positions changed during the animation
 * are the ones reported.
 */
package app.bookdetail.slidebanner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.image.LogUtils2;
import app.util2.AppUtils;

import com.fenrivel.novel.pages.base.bookdetail.widget.BaseBindViewPageSlideBannerView;
import com.fenrivel.novel.pages.base.bookdetail.widget.BaseBindViewPageSlideBannerView$PageChangeListener;

public class SlideBannerAnimatorListener extends AnimatorListenerAdapter {

    public final BaseBindViewPageSlideBannerView$PageChangeListener pageListener;

    public SlideBannerAnimatorListener(BaseBindViewPageSlideBannerView$PageChangeListener pageListener) {
        this.pageListener = pageListener;

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The range update and the pager re-enable happen here rather than at the start, so they
        // come after the last frame of the animation.
        super.onAnimationEnd(animator);
        BaseBindViewPageSlideBannerView baseBindViewPageSlideBannerView = this.pageListener.bindViewPageSlideBannerView;
        int defaultIndex = BaseBindViewPageSlideBannerView.DEFAULT_INDEX;
        BaseBindViewPageSlideBannerView baseBindViewPageSlideBannerView1 = this.pageListener.bindViewPageSlideBannerView;
        baseBindViewPageSlideBannerView1.onRangeUpdated(baseBindViewPageSlideBannerView1.prePosition,
                baseBindViewPageSlideBannerView1.currentPosition);
        // This runs at the end of every run of the animator, including a cancelled one, because
        // Android calls onAnimationEnd after onAnimationCancel.
        this.pageListener.bindViewPageSlideBannerView.viewPager.setEnable(true);
        StringBuilder builder = AppUtils.newBuilderWithText("animUpdateSlidingTab onAnimationEnd prePosition:");
        builder.append(this.pageListener.bindViewPageSlideBannerView.prePosition);
        builder.append(" currentPosition:");
        builder.append(this.pageListener.bindViewPageSlideBannerView.currentPosition);
        LogUtils2.infoLogAlt(this.pageListener.bindViewPageSlideBannerView.tag, builder.toString());
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        StringBuilder builder = AppUtils.newBuilderWithText("animUpdateSlidingTab onAnimationStart prePosition:");
        builder.append(this.pageListener.bindViewPageSlideBannerView.prePosition);
        builder.append(" currentPosition:");
        builder.append(this.pageListener.bindViewPageSlideBannerView.currentPosition);
        LogUtils2.infoLogAlt(this.pageListener.bindViewPageSlideBannerView.tag, builder.toString());
        // The selection change is sent with the positions as they stand at the start, before the
        // first update frame reaches the update listener.
        BaseBindViewPageSlideBannerView.notifySelectionChanged(this.pageListener.bindViewPageSlideBannerView,
                this.pageListener.bindViewPageSlideBannerView.prePosition, this.pageListener.bindViewPageSlideBannerView.currentPosition);
    }
}
