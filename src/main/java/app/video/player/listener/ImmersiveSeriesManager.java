package app.video.player.listener;

import android.os.CountDownTimer;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import abtest.config.NetworkType;
import app.util.LogUtils2;

public final class ImmersiveSeriesManager {

    public boolean enabled = true;
    /**
     * False while paging between episodes is held, as during a speed-up.
     */
    public boolean scrollEnabled = true;
    public boolean isImmersive;
    public final Set<ImmersiveModeListener> immersiveSeriesModeListeners;

    /**
     * The countdown runs 5000 ms with a tick every 1000 ms, so about five log lines. Only onFinish
     * changes state: it switches immersive mode on.
     */
    public final CountDownTimer timer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            LogUtils2.info("ImmersiveSeriesService", "on tick: " + millisUntilFinished);
        }

        @Override
        public void onFinish() {
            LogUtils2.info("ImmersiveSeriesService", "on finish:");
            setImmersive(true);
        }
    };

    /**
     * The countdown is armed only on a fast mobile network, while enabled and not immersive.
     * Cancelling first makes each call restart the full 5 s instead of stacking timers.
     */
    /**
     * The countdown that enters immersive mode on its own.
     */
    public final CountDownTimer getEnterAnimator() {
        return timer;
    }

    public final void refreshTimer() {
        if (NetworkType.isMobileFast()
                && enabled
                && !isImmersive
        ) {
            LogUtils2.info("ImmersiveSeriesService", "on refresh:");
            timer.cancel();
            timer.start();
        }
    }

    public ImmersiveSeriesManager() {
        this.immersiveSeriesModeListeners = Collections.synchronizedSet(new HashSet<>());
    }

    public final void addListener(ImmersiveModeListener listener) {
        this.immersiveSeriesModeListeners.add(listener);
    }

    /**
     * Listeners run synchronously on the caller's thread. The refresh afterwards re-arms the
     * countdown when leaving immersive mode. Entering it leaves the timer stopped.
     */
    public final void setImmersive(boolean isImmersive) {
        this.isImmersive = isImmersive;
        for (ImmersiveModeListener listener : this.immersiveSeriesModeListeners) {
            listener.onImmersiveModeChanged(isImmersive);
        }

        refreshTimer();
    }

    public final Set<ImmersiveModeListener> getListeners() {
        return immersiveSeriesModeListeners;
    }

    /**
     * Whether the page may enter immersive mode at all.
     */
    public final void setImmersiveEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void toggle() {
        setImmersive(!isImmersive);
    }
}
