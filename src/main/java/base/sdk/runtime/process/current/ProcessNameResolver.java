package base.sdk.runtime.process.current;

import android.content.Context;

/**
 * The current process's name under the package the book mall's preload imports; hands on to
 * app.push.settings.util.ProcessNameResolver.
 */
public class ProcessNameResolver extends app.push.settings.util.ProcessNameResolver {

    public static String getCurrentProcessName(Context context) {
        return getProcessName(context);
    }
}
