/*
 * Logs a capture permission result and does nothing else. A grant is logged at info level with the
 * permission given to the constructor, and a denial at debug level with the permission passed to
 * onDenied.
 */
package app.media.preview2;

import app.media.log.MediaLog;
import app.media.permission.PermissionCallback;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CapturePermissionCallback implements PermissionCallback {
	public final String permission;

	public CapturePermissionCallback(String permission) {
		this.permission = permission;
	}

	@Override
	public void onGranted() {
		MediaLog.INSTANCE.logInfo(AppUtils.newBuilderWithText("For capture, user granted the permission ").append(permission).toString());
	}

	@Override
	public void onDenied(String permission) {
		Intrinsics.checkNotNullParameter(permission, "permission");
		MediaLog.INSTANCE.logDebug("For capture, user denied the permission " + permission);
	}
}
