package base.sdk.runtime.process.main;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The name of the app's main process: the application's process name from the manifest, which is
 * the package name unless the manifest names another.
 */
public final class MainProcessNameResolver {
    private static final MainProcessNameResolver INSTANCE = new MainProcessNameResolver();

    public static MainProcessNameResolver getInstance() {
        return INSTANCE;
    }

    public String getMainProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && info.processName != null ? info.processName : context.getPackageName();
    }
}
