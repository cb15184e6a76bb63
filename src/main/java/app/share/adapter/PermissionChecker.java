/*
 * Answers the share library's permission checks and requests through the app's PermissionManager
 * singleton. Requests wrap the share result callback in SharePermissionCallback, so the manager's
 * error and completion outcomes reach the library's callback. The share content argument is not
 * used.
 */
package app.share.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import share.api.callback.ShareResultCallback;
import app.share.api.SharePermissionInterface;
import share.api.model.ShareContent2;

import app.permission.PermissionManager;

public final class PermissionChecker implements SharePermissionInterface {
    @Override
    public boolean hasPermission(Context context, String permission) {
        // An empty or null permission name counts as not granted, and the manager is not asked.
        if (TextUtils.isEmpty(permission)) {
            return false;
        }
        PermissionManager manager = PermissionManager.getInstance();
        return manager.hasPermission(context, permission);
    }

    @Override
    public void requestPermissions(Activity activity, String[] permissions, ShareContent2 shareContent,
            ShareResultCallback resultCallback) {
        // A null permission array makes no request, so the result callback never fires.
        if (permissions != null) {
            PermissionManager.getInstance().requestPermission(activity, permissions,
                    new SharePermissionCallback(resultCallback));
        }
    }
}
