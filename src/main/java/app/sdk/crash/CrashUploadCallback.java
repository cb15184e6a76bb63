package app.sdk.crash;

/**
 * Told whether a crash report was uploaded.
 */
public interface CrashUploadCallback {
    void onResult(boolean uploaded);
}
