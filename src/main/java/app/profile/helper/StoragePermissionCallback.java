/*
 * Handles the gallery entry of the avatar action sheet by requesting an image-access permission
 * with request code 201. The result goes to GalleryPermissionCallback together with the
 * presenter's avatar picker.
 */
package app.profile.helper;

import android.os.Build;

import app.permission.PermissionManager;
import app.common.ui.dialog.ActionSheet;

import com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity;

public final class StoragePermissionCallback implements ActionSheet.OnItemClickListener {
    public final ProfileSettingsActivity activity;

    public StoragePermissionCallback(ProfileSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position) {
        ProfileSettingsActivity activity = this.activity;
        ProfileSettingsPresenter presenter = activity.profilePresenter;
        ProfileHelper avatarPicker = presenter.avatarPicker;
        // From Android 13 (TIRAMISU) on, READ_MEDIA_IMAGES is requested; older versions ask for
        // WRITE_EXTERNAL_STORAGE instead.
        String[] permissions = {Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES"
                : "android.permission.WRITE_EXTERNAL_STORAGE"};
        PermissionManager.getInstance().requestPermissions(201, activity, permissions,
                new GalleryPermissionCallback(avatarPicker, activity));
    }
}
