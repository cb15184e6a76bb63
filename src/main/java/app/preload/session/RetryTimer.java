/*
 * Countdown that, when it runs out, clears the retrying flag on the session and its controller. It
 * then retries the preload if the controller allows it, and otherwise finishes the preload. Ticks
 * do nothing.
 */
package app.preload.session;

import android.os.CountDownTimer;

/**
 * @Description 重试的计时器
 */
public final class RetryTimer extends CountDownTimer {
    public final PreloadSession session;

    public RetryTimer(PreloadSession session, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.session = session;
    }

    @Override
    public void onFinish() {
        session.logger.log(4, "retry task run! thread = " + Thread.currentThread() + ", countDownTimer = " + session.countDownTimer);
        session.retrying = false;
        PreloadController controller = session.controller;
        if (controller != null) {
            controller.setRetrying(false);
        }
        PreloadSession currentSession = this.session;
        PreloadController currentController = currentSession.controller;
        // A missing controller counts as no retry, so the session is finished.
        if (currentController != null && currentController.canRetry(currentSession.preloadInfo)) {
            session.retry();
        } else {
            PreloadSession.finishPreload(session);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
