/*
 * Picks the storage permission to request: READ_MEDIA_IMAGES on Android 13 (TIRAMISU) and later,
 * WRITE_EXTERNAL_STORAGE below that.
 */
package app.image;

import android.Manifest;
import android.os.Build;

public final class PermissionConstants {
    public static final String storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
            Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
}
