package app.media.capture;

import android.Manifest;
import android.content.Context;
import android.os.Build;

/**
 * A utility class that provides helper methods for handling storage permissions.
 * It determines the correct storage permission to request based on the Android SDK
 * version and the app's target SDK version.
 */
public final class StoragePermissionHelper {

    /**
     * Retrieves the appropriate storage permission to request.
     * <p>
     * When the device runs API 33 or above and the app targets API 33 or above, this method returns
     * {@link Manifest.permission#READ_MEDIA_IMAGES}. Otherwise, it returns
     * {@link Manifest.permission#WRITE_EXTERNAL_STORAGE}.
     *
     * @param context The context used to read the target SDK version.
     * @return The string representing the correct storage permission to request.
     */
    public static String getStoragePermission(Context context) {
        // Both levels must be 33 or higher. An app targeting below 33 gets WRITE_EXTERNAL_STORAGE
        // even on a newer device.
        boolean needsGranularMediaPermission = false;

        // Check if the device is running Android 13 or newer and the app targets API 33+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.getApplicationInfo().targetSdkVersion >= 33) {
            needsGranularMediaPermission = true;
        }

        // If granular media permissions are required, return the specific image read permission.
        // Otherwise, return the write permission.
        return needsGranularMediaPermission
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }
}
