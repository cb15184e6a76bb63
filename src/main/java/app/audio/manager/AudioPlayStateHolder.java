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

    public static final AudioPlayStateHolder getInstance() {
        return instance.getValue();
    }
}
