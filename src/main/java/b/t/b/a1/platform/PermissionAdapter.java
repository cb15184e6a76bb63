/*
 * Implements the permission interface by delegating every call to the app's own PermissionManager
 * singleton.
 */
package b.t.b.a1.platform;

import android.app.Activity;
import android.content.Context;

import app.media.permission.PermissionCallback;
import app.media.permission.PermissionManager;

/** 将应用自有的权限管理适配到 PermissionManager 接口。*/
public final class PermissionAdapter implements PermissionManager {

    @Override
    public boolean hasPermission(Context context, String permission) {
        return app.permission.PermissionManager.getInstance().hasPermission(context, permission);
    }

    @Override
    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        // The caller's callback is wrapped so that the grant and denial results from the app's
        // manager reach it.
        app.permission.PermissionManager.getInstance().requestPermissions(activity, permissions, new PermissionCallbackAdapter(callback));
    }

    @Override
    public void onRequestResult(Activity activity, String[] permissions, int[] grantResults, boolean isAlwaysDenied) {
        // Only the activity, permission names and grant results are passed on to the app's
        // manager.
        app.permission.PermissionManager.getInstance().onRequestPermissionsResult(activity, permissions, grantResults);
    }
}
