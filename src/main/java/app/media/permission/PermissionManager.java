/*
 * Requests permissions for an Activity with a PermissionCallback, takes the grant results back
 * through onRequestResult, and checks single permissions.
 */
package app.media.permission;

import android.app.Activity;
import android.content.Context;

public interface PermissionManager {
	void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback);

	void onRequestResult(Activity activity, String[] permissions, int[] grantResults, boolean relaunch);

	boolean hasPermission(Context context, String permission);
}
