package app.sdk.compress.base.loader;

import android.util.Log;

/**
 * Loads the native zstd library once. Where it is missing (a JVM host), the failure is logged and
 * the native methods stay unusable.
 */
public final class NativeLoader {
    private static boolean loaded;

    private NativeLoader() {
    }

    public static synchronized boolean loadLibrary() {
        if (!loaded) {
            try {
                System.loadLibrary("zstd");
                loaded = true;
            } catch (UnsatisfiedLinkError e) {
                Log.w("NativeLoader", "zstd native library not loaded: " + e.getMessage());
            }
        }
        return loaded;
    }
}
