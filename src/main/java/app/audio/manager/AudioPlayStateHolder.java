package app.audio.manager;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.settings.ssconfig.AppUtilsKt;

public final class AudioPlayStateHolder {

    public static final Lazy<AudioPlayStateHolder> instance = AppUtilsKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, StateHolderFactory.INSTANCE);

    /**
     * toneIndex and speedIndex start at -1, which is outside any list index.
     */
    public boolean hasPending;
    public int toneIndex = -1;
    public int speedIndex = -1;

    // The fields above under the names the global player reads and writes them by: the tone
    // being played (reported as "tone"), the one before it, and whether a switch is pending.
    public final int getCurrentTone() {
        return this.speedIndex;
    }

    public final void setCurrentTone(int currentTone) {
        this.speedIndex = currentTone;
    }

    public final int getPreviousTone() {
        return this.toneIndex;
    }

    public final void setPreviousTone(int previousTone) {
        this.toneIndex = previousTone;
    }

    public final boolean isToneSwitching() {
        return this.hasPending;
    }

    public final void setToneSwitching(boolean toneSwitching) {
        this.hasPending = toneSwitching;
    }

    public static final AudioPlayStateHolder getInstance() {
        return instance.getValue();
    }
}
