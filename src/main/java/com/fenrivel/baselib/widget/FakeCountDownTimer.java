package com.fenrivel.baselib.widget;

import android.os.Handler;

/**
 * A countdown that can be cancelled by setting its flag and clearing its handler's messages, as the
 * splash screen does on destroy; CountDownTimer2 is the one that runs.
 */
public abstract class FakeCountDownTimer {
    public abstract boolean isCancelled();

    public abstract void setCancelled(boolean cancelled);

    public abstract Handler getHandler();
}
