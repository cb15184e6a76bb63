/*
 * Routes permission checks and requests through the static PermissionManager in
 * permissionDelegate. Until it is set, checks report false and requests are dropped without
 * calling back.
 */
package app.media.picker;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import app.media.permission.MessageShower;
import app.media.permission.PermissionCallback;
import app.media.permission.PermissionLogger;
import app.media.permission.PermissionManager;

import kotlin.jvm.internal.Intrinsics;

public class PermissionUtils {
    public static PermissionManager permissionDelegate;
    public static MessageShower permissionDispatcher;
    public static PermissionLogger permissionRequestHandler;

    public static final boolean hasPermission(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "permission");
        // ACTIVITY_RECOGNITION became a runtime permission in Android 10 (Q), so below that level
        // it counts as granted without asking the delegate.
        if (Intrinsics.areEqual("android.permission.ACTIVITY_RECOGNITION", str) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        }
        PermissionManager permissionManager = permissionDelegate;
        if (permissionManager == null) {
            return false;
        }
        return permissionManager.hasPermission(context, str);
    }

    public static final void requestPermissions(Activity activity, String[] strArr, PermissionCallback permissionCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        Intrinsics.checkNotNullParameter(permissionCallback, "callback");
        PermissionManager permissionManager = permissionDelegate;
        // With no delegate the callback is never invoked, so callers must not wait on it.
        if (permissionManager == null) {
            return;
        }
        permissionManager.requestPermissions(activity, strArr, permissionCallback);
    }
}
