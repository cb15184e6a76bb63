/*
 * An exception plugin, enabled only on API 26 through 33, that claims any throwable
 * MemoryReleaser.isOutOfMemory recognises, after asking MemoryReleaser to release memory under
 * this plugin's name.
 */
package app.crash.plugin;

import android.os.Build;

import app.base.crash.guard.plugin.ExceptionPlugin;
import app.consent.ui.MemoryReleaser;

public final class BitmapOomPlugin extends ExceptionPlugin {
    @Override
    public String getName() {
        return "BitmapOOMPlugin";
    }

    @Override
    public boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    @Override
    public boolean intercept(Thread thread, Throwable th) {
        // Only out-of-memory throwables are claimed, and release runs before true is returned.
        boolean isOom = false;
        if (MemoryReleaser.isOutOfMemory(th)) {
            MemoryReleaser.release("BitmapOOMPlugin");
            isOom = true;
        }
        return isOom;
    }
}
