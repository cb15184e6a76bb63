package app.media.capture;

import android.os.Build;

/**
 * Holds the API 29 check that picks the storage path in PhotoCapturer.
 */
public final class VersionHelper {

    /**
     * Whether the device runs Android 10 (API 29) or newer.
     */
    public static boolean isScopedStorageSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
