/*
 * Runs once the camera permission request settles. A denial is only logged. On a grant, the
 * helper's cameraImageFile is created if it is missing. An image-capture activity is then started
 * with that file as its target, and its result arrives under request code 101.
 */
package app.profile.helper;

import android.app.Activity;
import android.content.Intent;

import app.image.LogUtils2;
import app.permission.PermissionCallback;
import app.settings.ssconfig.AppUtilsKt;

public class CameraPermissionCallback extends PermissionCallback {
    public final ProfileHelper helper;
    public final Activity activity;

    public CameraPermissionCallback(ProfileHelper profileHelper, Activity activity) {
        this.helper = profileHelper;
        this.activity = activity;
    }

    @Override
    public void onDenied(String str) {
        LogUtils2.infoLogAlt("ProfileHelper", "tryOpenCameraActivity Denied %1s", str);
    }

    @Override
    public void onGranted() {
        ProfileHelper profileHelper = this.helper;
        Activity activity = this.activity;
        // Made once and reused, so each later capture writes to the same path.
        if (profileHelper.cameraImageFile == null) {
            profileHelper.cameraImageFile = profileHelper.resolveCacheFile(activity, "profile_camera_input_temp.jpg");
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.addFlags(1);
        // The "output" extra asks the camera app to save the photo at this uri.
        intent.putExtra("output", AppUtilsKt.getFileUri(activity, profileHelper.cameraImageFile));
        try {
            activity.startActivityForResult(intent, 101);
        } catch (Exception e) {
            LogUtils2.errorLogAlt("%1s openCameraActivity: %2s", "ProfileHelper", e.getMessage());
        }
    }
}
