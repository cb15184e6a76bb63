/*
 * Always-enabled plugin that claims an ArrayIndexOutOfBoundsException only when its message starts
 * with "Array index out of range" and some stack frame is
 * ActivityThread.collectComponentCallbacks. It logs nothing.
 */
package app.crash.plugin;

import app.base.crash.guard.plugin.ExceptionPlugin;

public class HoraeArrayIndexOutOfBoundsPlugin extends ExceptionPlugin {
    @Override
    public String getName() {
        return "HoraeArrayIndexOutOfBoundsPlugin";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean intercept(Thread thread, Throwable th) throws Throwable {
        if (!(th instanceof ArrayIndexOutOfBoundsException)) {
            return false;
        }
        // The double negation reads as "message is non-null and begins with the prefix". A null
        // message skips the frame scan and yields false.
        if (!(th.getMessage() == null || !th.getMessage().startsWith("Array index out of range"))) {
            for (StackTraceElement stackTraceElement : th.getStackTrace()) {
                if ("android.app.ActivityThread".equals(stackTraceElement.getClassName()) && "collectComponentCallbacks".equals(stackTraceElement.getMethodName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
