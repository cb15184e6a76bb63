/*
 * Handles the camera entry of the avatar action sheet by requesting the camera permission with
 * request code 200. The presenter's avatar picker and the activity go to CameraPermissionCallback,
 * which receives the permission result.
 */
package app.profile.helper;

import app.permission.PermissionManager;
import app.common.ui.dialog.ActionSheet;

import com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity;

public final class CameraPermissionCallback2 implements ActionSheet.OnItemClickListener {
    public final ProfileSettingsActivity activity;

    public CameraPermissionCallback2(ProfileSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position) {
        // The selected position is not used.
        ProfileSettingsActivity activity = this.activity;
        ProfileSettingsPresenter presenter = activity.profilePresenter;
        ProfileHelper avatarPicker = presenter.avatarPicker;
        PermissionManager.getInstance().requestPermissions(200, activity, new String[]{"android.permission.CAMERA"},
                new CameraPermissionCallback(avatarPicker, activity));
    }
}
