/*
 * Lets the share flow ask the host whether a permission is held and have it request permissions,
 * passing along the share content and result callback.
 */
package app.share.api;

import android.app.Activity;
import android.content.Context;

import share.api.callback.ShareResultCallback;
import share.api.model.ShareContent2;

/** The host's runtime permissions for the share flow. */
public interface SharePermissionInterface {
    boolean hasPermission(Context context, String permission);

    void requestPermissions(Activity activity, String[] permissions, ShareContent2 shareContent, ShareResultCallback resultCallback);
}
