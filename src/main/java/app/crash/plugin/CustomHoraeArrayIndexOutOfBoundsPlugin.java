/*
 * Claims an ArrayIndexOutOfBoundsException only when its message begins "length=0; index=" and a
 * stack frame is ActivityThread.collectComponentCallbacks, and logs the message through PushUtils
 * when it does. A null message, another prefix or a stack without that frame is left unclaimed.
 */
package app.crash.plugin;

import app.base.crash.guard.plugin.ExceptionPlugin;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import push.util.PushUtils;

public final class CustomHoraeArrayIndexOutOfBoundsPlugin extends ExceptionPlugin {
    @Override
    public String getName() {
        return "CustomHoraeArrayIndexOutOfBoundsPlugin";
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
        String message = ((ArrayIndexOutOfBoundsException) th).getMessage();
        if (message == null) {
            return false;
        }
        // The false argument makes the prefix match case-sensitive. For example, "length=0;
        // index=0" matches, but "length=1; index=1" does not.
        if (!StringsKt.startsWith(message, "length=0; index=", false)) {
            return false;
        }
        Intrinsics.checkNotNullExpressionValue(th.getStackTrace(), "stackTraceElements");
        boolean isOfPointerEvent = false;
        int length = th.getStackTrace().length;
        int index = 0;
        // Linear scan that stops at the first matching frame. An empty stack trace exits at once
        // with the flag still false.
        while (true) {
            if (index >= length) {
                break;
            }
            StackTraceElement stackTraceElement = th.getStackTrace()[index];
            if (Intrinsics.areEqual("android.app.ActivityThread", stackTraceElement.getClassName()) && Intrinsics.areEqual("collectComponentCallbacks", stackTraceElement.getMethodName())) {
                isOfPointerEvent = true;
                break;
            }
            index++;
        }
        if (isOfPointerEvent) {
            PushUtils.log("CustomHoraeArrayIndexOutOfBoundsPlugin get msg:" + message);
        }
        return isOfPointerEvent;
    }
}
