package app.sdk.crash;

import com.bytedance.crash.CrashType;

/**
 * Told of a crash of the type it was registered for.
 */
public interface CrashCallback {
    void onCrash(CrashType type, String stack, Thread thread);
}
