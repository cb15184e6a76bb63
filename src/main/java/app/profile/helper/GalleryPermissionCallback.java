/*
 * Runs once the storage permission request settles. A denial is only logged. On a grant, a
 * GET_CONTENT picker for any image type is started, and its result arrives under request code 103,
 * apart from the camera's 101 and the crop's 102.
 */
package app.profile.helper;

import android.app.Activity;
import android.content.Intent;

import app.debug.DebugFlags;
import app.image.LogUtils2;
import app.image.ToastHelper;
import app.permission.PermissionCallback;
import app.util2.AppUtils;

import java.util.Objects;

public class GalleryPermissionCallback extends PermissionCallback {
    public final ProfileHelper helper;
    public final Activity activity;

    public GalleryPermissionCallback(ProfileHelper profileHelper, Activity activity) {
        this.helper = profileHelper;
        this.activity = activity;
    }

    @Override
    public void onDenied(String str) {
        LogUtils2.infoLogAlt("ProfileHelper", "tryOpenGalleryActivity-Denied");
    }

    @Override
    public void onGranted() {
        ProfileHelper profileHelper = this.helper;
        Activity activity = this.activity;
        // This throws NullPointerException at once when no helper was passed in.
        Objects.requireNonNull(profileHelper);
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        try {
            activity.startActivityForResult(intent, 103);
        } catch (Exception e) {
            String appendExceptionMessage = AppUtils.appendExceptionMessage(e, AppUtils.newBuilderWithText("openGalleryActivity："));
            LogUtils2.errorLogAlt("ProfileHelper", appendExceptionMessage);
            if (DebugFlags.isVerboseEnabled) {
                ToastHelper.showTextToast(appendExceptionMessage);
            }
        }
    }
}
