/*
 * Countdown timer that calls the activity's showPelneFen when it finishes; its ticks do nothing.
 */
package app.splash;

import app.common.ui.CountDownTimer2;

import com.fenrivel.novel.pages.splash.SplashActivity;

public final class SplashDelayTimer extends CountDownTimer2 {

	public final SplashActivity activity;

	public SplashDelayTimer(SplashActivity activity) {
		super(2 * 1000, 1000);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		// Runs whatever the activity's state is, unlike FinishCountDownTimer, which checks
		// finishing and destroyed first.
		activity.showPelneFen();
	}
}
