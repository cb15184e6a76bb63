/*
 * Always-enabled plugin that claims a NullPointerException only when its message equals the
 * onTrimMemory null-receiver text and some stack frame is ActivityThread.handleTrimMemory.
 */
package app.crash.plugin;

import app.base.crash.guard.plugin.ExceptionPlugin;

public class HoraeNpePlugin extends ExceptionPlugin {
    @Override
    public String getName() {
        return "HoraeNpePlugin";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean intercept(Thread thread, Throwable th) throws Throwable {
        if (!(th instanceof NullPointerException)) {
            return false;
        }
        // This is exact equality, not a prefix test, so any different wording in the message
        // leaves the throwable unclaimed.
        if (!"Attempt to invoke interface method 'void android.content.ComponentCallbacks2.onTrimMemory(int)' on a null object reference".equals(th.getMessage())) {
            return false;
        }
        for (StackTraceElement stackTraceElement : th.getStackTrace()) {
            if ("android.app.ActivityThread".equals(stackTraceElement.getClassName()) && "handleTrimMemory".equals(stackTraceElement.getMethodName())) {
                return true;
            }
        }
        return false;
    }
}
