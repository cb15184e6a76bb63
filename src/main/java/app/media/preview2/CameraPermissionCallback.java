/*
 * Reacts to the camera permission result for a LorviRenActivity. On a grant it logs and starts
 * photo capture through the activity's cameraCapture, passing the activity and 101. On a denial it
 * only logs a warning.
 */
package app.media.preview2;

import app.media.log.MediaLog;
import app.media.permission.PermissionCallback;

import com.belnevio.lorviren.ui.LorviRenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionCallback implements PermissionCallback {
	public final LorviRenActivity activity;

	public CameraPermissionCallback(LorviRenActivity lorviRenActivity) {
		activity = lorviRenActivity;
	}

	@Override
	public void onGranted() {
		MediaLog.INSTANCE.logInfo("For capture, user granted the permission android.permission.CAMERA");
		activity.cameraCapture.capturePhoto(activity, 101);
	}

	@Override
	public void onDenied(String permission) {
		Intrinsics.checkNotNullParameter(permission, "permission");
		MediaLog.INSTANCE.logWarn("For capture, user denied the permission android.permission.CAMERA");
	}
}
