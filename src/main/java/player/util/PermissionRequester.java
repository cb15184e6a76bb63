package player.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the app may reach the network, which playing a fetched address needs.
 */
public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static boolean hasPermission(Context context) {
        return context != null
                && context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
    }
}
