/*
 * Once the entrance view's animation ends, enables the next-episode tap and schedules a fade-in of
 * the gradient layer. A tap passes the view's current series to its back listener as a click and
 * records next_episode as the click source; the fade animates alpha from 0 to 1 over 300 ms.
 */
package lorderex.single;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import app.shortvideo.reporting.ServiceLocator;
import app.util.ThreadUtils;
import app.video.model.VideoSeriesModel;
import app.ui.animation.curve.bezier.easing.CubicBezierInterpolator;

import com.belnevio.read.component.shortvideo.impl.singleentrace.LordeRexSingleEntranceView;

public final class SingleEntranceAnimListener implements Animator.AnimatorListener {

    public final LordeRexSingleEntranceView view;

    public SingleEntranceAnimListener(LordeRexSingleEntranceView view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        LordeRexSingleEntranceView entranceView = view;
        // This click handler is installed only when the animation ends; during the animation it is
        // not in place.
        entranceView.nextEpisodeLayout.setOnClickListener(clicked -> {
            // The series is read at tap time, not when the handler is set; with no series the tap
            // does nothing, and the click source is recorded even when no back listener is set.
            VideoSeriesModel data = entranceView.seriesInfo;
            if (data != null) {
                SingleEntranceCallback callback = entranceView.backListener;
                if (callback != null) {
                    callback.onSelect(data, true);
                }
                ServiceLocator.provider.getSecondary().setClickSource("next_episode");
            }
        });
        // 2 秒后淡入显示
        ThreadUtils.postDelayed(() -> {
            ObjectAnimator animator = ObjectAnimator.ofFloat(entranceView.gradientLayer, "alpha", new float[]{0.0F, 1.0F});
            // The control points (0.25, 0.1, 0.25, 1.0) are those of the CSS ease curve, so the
            // fade starts quickly and settles gently.
            animator.setInterpolator(new CubicBezierInterpolator(0.25F, 0.1F, 0.25F, 1.0F));
            animator.setDuration(300L);
            animator.start();
        }, 2000L);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {}

    @Override
    public void onAnimationStart(Animator animation) {}
}
