/*
 * Receives results from the app's permission manager and passes each denial or grant to the
 * wrapped PermissionCallback.
 */
package b.t.b.a1.platform;

import app.media.permission.PermissionCallback;

/** 权限回调适配器：将应用权限管理的回调转为 PermissionCallback。*/
public final class PermissionCallbackAdapter extends app.permission.PermissionCallback {
    /**
     * The callback that every result is forwarded to.
     */
    public final PermissionCallback callback;

    public PermissionCallbackAdapter(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDenied(@androidx.annotation.NonNull String permission) {
        // The denied permission's name is passed on as it was received.
        callback.onDenied(permission);
    }

    @Override
    public void onGranted() {
        callback.onGranted();
    }
}
