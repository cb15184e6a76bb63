/*
 * Reacts to the permission needed for loading in a LorviRenActivity. A grant is logged with the
 * permission given to the constructor and then calls loadAlbums. A denial is only logged as a
 * warning, and nothing is loaded.
 */
package app.media.preview2;

import app.media.log.MediaLog;
import app.media.permission.PermissionCallback;
import app.util2.AppUtils;

import com.belnevio.lorviren.ui.LorviRenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoadPermissionCallback implements PermissionCallback {

	public final LorviRenActivity activity;

	public final String permission;

	public LoadPermissionCallback(LorviRenActivity activity, String permission) {
		this.activity = activity;
		this.permission = permission;
	}

	@Override
	public void onGranted() {
		MediaLog.INSTANCE.logInfo(AppUtils.newBuilderWithText("For load, user granted the permission ").append(permission).toString());
		activity.loadAlbums();
	}

	@Override
	public void onDenied(String permission) {
		Intrinsics.checkNotNullParameter(permission, "permission");
		MediaLog.INSTANCE.logWarn("For load, user denied the permission " + permission);
	}
}
