/*
 * Receives a permission request's outcome: onGranted, or onDenied naming the refused permission.
 */
package app.media.permission;

public interface PermissionCallback {

	void onGranted();
	void onDenied(String permission);
}
