package app.mmkv.option;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

/** Wraps an MMKV instance. */
public final class MmkvHandle {
    public final MMKV mmkv;

    public long lastTime;

    public final boolean enabled;

    // Set bits of mask select the default value of the matching parameter.
    public MmkvHandle(MMKV mmkvObj, long lastTime, boolean enabled, int mask) {
        lastTime = (mask & 2) != 0 ? 0L : lastTime;
        enabled = (mask & 4) != 0 ? false : enabled;
        Intrinsics.checkNotNullParameter(mmkvObj, "mmkvObj");
        this.mmkv = mmkvObj;
        this.lastTime = lastTime;
        this.enabled = enabled;
    }
}
