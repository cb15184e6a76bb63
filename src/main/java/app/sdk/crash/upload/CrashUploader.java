package app.sdk.crash.upload;

import android.util.Log;

import org.json.JSONObject;

/**
 * Uploads a crash report. No crash server is reached from here: the report is logged, and the
 * answer is that it was not uploaded.
 */
public class CrashUploader {

    private static final CrashUploader INSTANCE = new CrashUploader();

    public static CrashUploader getInstance() {
        return INSTANCE;
    }

    public boolean upload(JSONObject json) {
        Log.w("npth", "crash report: " + json);
        return false;
    }
}
