/*
 * Countdown timer that closes the splash activity when it finishes; its ticks do nothing.
 */
package app.splash;

import app.common.ui.CountDownTimer2;

import com.fenrivel.novel.pages.splash.SplashActivity;

public final class FinishCountDownTimer extends CountDownTimer2 {

    public final SplashActivity activity;

    public FinishCountDownTimer(SplashActivity activity) {
        super(300, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Skips finish() when the activity is already finishing or destroyed, for example when the
        // user left before the countdown ended.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }
}
