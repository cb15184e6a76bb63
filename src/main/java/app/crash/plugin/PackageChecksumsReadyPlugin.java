/*
 * On API 31 and above, claims an AbstractMethodError whose message exactly names the abstract
 * OnChecksumsReadyListener.onChecksumsReady(List) method and whose stack contains
 * ApplicationPackageManager$2.onChecksumsReady. Any other throwable is passed on.
 */
package app.crash.plugin;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;

import app.base.crash.guard.plugin.ExceptionPlugin;

public class PackageChecksumsReadyPlugin extends ExceptionPlugin {
    @Override
    public String getName() {
        return "PackageChecksumsReadyPlugin";
    }

    @Override
    @ChecksSdkIntAtLeast(api = 31)
    public boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    @Override
    public boolean intercept(Thread thread, Throwable th) throws Throwable {
        if (!(th instanceof AbstractMethodError)) {
            return false;
        }
        for (StackTraceElement stackTraceElement : th.getStackTrace()) {
            // Anonymous inner classes are numbered by position, so the "$2" frame name must match
            // exactly. Null frames are skipped, and the message is compared again for each frame.
            if (stackTraceElement != null && "android.app.ApplicationPackageManager$2".equals(stackTraceElement.getClassName()) && "onChecksumsReady".equals(stackTraceElement.getMethodName()) && "abstract method \"void android.content.pm.PackageManager$OnChecksumsReadyListener.onChecksumsReady(java.util.List)\"".equals(th.getMessage())) {
                return true;
            }
        }
        return false;
    }
}
