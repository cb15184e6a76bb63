/*
 * Implements ISafeMode by passing its calls through to the shared safe-mode preferences and
 * callback cache. enableSafeMode always answers false.
 */
package com.fenrivel.novel.launch.safemode;

import app.safemode.FileEntry;
import app.safemode.SafeModeCache;
import app.safemode.SafeModeSpHelper;

import com.fenrivel.baselib.safemode.ISafeMode;

import kotlin.jvm.internal.Intrinsics;

public final class SafeModeImpl implements ISafeMode {
    @Override
    public boolean needInSafeMode() {
        return SafeModeSpHelper.inSafeModeFlag;
    }

    @Override
    public boolean enableSafeMode() {
        return false;
    }

    @Override
    public void registerFixSuccessCallback(FileEntry callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Callbacks are added to a shared static collection, so registrations from every caller
        // accumulate there.
        SafeModeCache.fixSuccessCallbacks.add(callback);
    }

    @Override
    public int getLastCrashNum() {
        return SafeModeSpHelper.INSTANCE.getCrashNum();
    }
}
