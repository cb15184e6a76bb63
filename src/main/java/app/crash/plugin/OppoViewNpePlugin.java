/*
 * Enabled only on API 27 devices that OppoDetector.isOppo reports true for. Claims a
 * NullPointerException whose message exactly matches the dispatchPointerEvent null-receiver text
 * and whose stack holds ViewRootImpl$ViewPostImeInputStage.processPointerEvent.
 */
package app.crash.plugin;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;

import app.base.crash.guard.plugin.ExceptionPlugin;
import app.reflect.OppoDetector;

public class OppoViewNpePlugin extends ExceptionPlugin {
    @Override
    public String getName() {
        return "OppoViewNpePlugin";
    }

    @Override
    @ChecksSdkIntAtLeast(api = 27)
    public boolean isEnabled() {
        // SDK_INT must equal 27 exactly. The @ChecksSdkIntAtLeast annotation only informs lint and
        // does not change the result.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 && OppoDetector.isOppo();
    }

    @Override
    public boolean intercept(Thread thread, Throwable th) throws Throwable {
        if (!(th instanceof NullPointerException)) {
            return false;
        }
        for (StackTraceElement stackTraceElement : th.getStackTrace()) {
            // Null frames are skipped. The message test sits inside the loop, so a mismatched
            // message fails for every frame.
            if (stackTraceElement != null && "android.view.ViewRootImpl$ViewPostImeInputStage".equals(stackTraceElement.getClassName()) && "processPointerEvent".equals(stackTraceElement.getMethodName()) && "Attempt to invoke virtual method 'boolean android.view.View.dispatchPointerEvent(android.view.MotionEvent)' on a null object reference".equals(th.getMessage())) {
                return true;
            }
        }
        return false;
    }
}
