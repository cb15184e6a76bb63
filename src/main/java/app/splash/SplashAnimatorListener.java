/*
 * When an earlier animation ends, builds and starts the splash progress animator, marks the
 * activity as waiting, and reports the splash start event. The new ValueAnimator runs from 0 to 1
 * over the delay taken from the IUgMaxDelayV340Config settings. It feeds SplashProgressListener on
 * each frame and reaches finishSplashAnimation through SplashEndAnimatorListener when it ends.
 */
package app.splash;

import android.animation.Animator;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import app.config.model.DelayConfig;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.novel.pages.splash.SplashActivity;
import com.fenrivel.novel.ssconfig.settings.IUgMaxDelayV340Config;

import analytics.event.Params;
import app.anim.CubicBezierInterpolator;
import app.report2.ReportManager;

public final class SplashAnimatorListener implements Animator.AnimatorListener {

    public final SplashActivity activity;

    public SplashAnimatorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animator) {

    }

    @Override
    public void onAnimationEnd(@NonNull Animator animator) {
        // Stored on the activity's public splashAnimator field, overwriting any animator held
        // there before.
        activity.splashAnimator = ValueAnimator.ofFloat(0f, 1f);
        if (activity.splashAnimator != null) {
            DelayConfig delayConfig = SsConfigManager.getSettings(IUgMaxDelayV340Config.class);
            // With no server setting, a default DelayConfig supplies the duration.
            if (delayConfig == null) {
                delayConfig = new DelayConfig();
            }
            activity.splashAnimator.setDuration(delayConfig.getDelay());
        }
        if (activity.splashAnimator != null) {
            activity.splashAnimator.setInterpolator(new CubicBezierInterpolator(0.13, 0.88, 0.64, 1.03));
        }
        if (activity.splashAnimator != null) {
            activity.splashAnimator.addUpdateListener(new SplashProgressListener(activity));
        }

        if (activity.splashAnimator != null) {
            activity.splashAnimator.addListener(new SplashEndAnimatorListener(activity));
        }
        if (activity.splashAnimator != null) {
            activity.splashAnimator.start();
        }
        // Set after start(). loadStartTime uses wall-clock System.currentTimeMillis, unlike the
        // elapsedRealtime stamps kept in LaunchState.
        activity.isWaitingForUgInfo = true;
        activity.loadStartTime = System.currentTimeMillis();
        Params params = new Params();
        // Reports if_video_show as 0 here, while SplashLaunchCallback sends null for the same key.
        params.put("if_video_show", 0);
        ReportManager.reportEvent("splash_start", params);
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animator) {

    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animator) {

    }
}
