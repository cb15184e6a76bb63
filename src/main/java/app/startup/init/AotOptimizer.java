/*
 * Triggers a recompile of the app through the package manager's shell command once the app's
 * current profile file changes. On API 24 and above, startProfileCompile registers an observer on
 * /data/misc/profiles/cur/0/<package>/primary.prof. The first MODIFY event stops and clears that
 * observer, then runs execCompileCommand either at once or on a HandlerThread after the delay.
 * execCompileCommand runs the command, waits for it, and reports the exit code and elapsed time to
 * the callback. Settings live in static fields, so the most recently constructed observer's values
 * apply.
 */
package app.startup.init;

import android.os.Build;
import android.os.FileObserver;
import android.os.Handler;
import android.os.HandlerThread;

import app.image.LogUtils2;
import app.util2.AppUtils;

import java.io.IOException;

public class AotOptimizer {
    public static ProfileFileObserver observer;

    public interface CompileCallback {
        void onCompiled(int ret, long duration);
    }

    /**
     * Returns false without watching when below API 24 or when the callback or package name is
     * null. Each successful call replaces the stored observer and its static settings.
     */
    public static boolean startProfileCompile(String packageName, int skipIfDeviceNotCharging, CompileCallback callback, boolean isDelayed, long delaySecond) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || callback == null || packageName == null) {
            return false;
        }
        observer = new ProfileFileObserver(AppUtils.concatThree("/data/misc/profiles/cur/0/", packageName, "/primary.prof"), packageName, skipIfDeviceNotCharging, callback, isDelayed, delaySecond);
        observer.startWatching();
        return true;
    }

    public static class ProfileFileObserver extends FileObserver {
        public static CompileCallback callback;
        /**
         * These are static, so each constructor call overwrites the values every instance reads.
         * The delayed runnable reads them when it fires, not when it was posted.
         */
        public static int compileMode;
        public static boolean delayed;
        public static long delayMs;
        public static String packageName;

        public ProfileFileObserver(String path, String packageName, int compileMode, CompileCallback callback, boolean delayed, long delaySecond) {
            super(path);
            ProfileFileObserver.packageName = packageName;
            ProfileFileObserver.compileMode = compileMode;
            ProfileFileObserver.callback = callback;
            ProfileFileObserver.delayed = delayed;
            ProfileFileObserver.delayMs = delaySecond;
        }

        @Override
        public void onEvent(int event, String path) {
            // 2 is FileObserver.MODIFY: the profile file has been written
            if (event == 2 && AotOptimizer.observer != null) {
                AotOptimizer.observer.stopWatching();
                AotOptimizer.observer = null;
                if (delayed) {
                    // A dedicated thread carries the delay and quits after the compile. delayMs is
                    // multiplied by 1000, so a value of 5 waits 5000 ms.
                    final HandlerThread thread = new HandlerThread("SpeedProfile");
                    thread.start();
                    new Handler(thread.getLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AotOptimizer.execCompileCommand(ProfileFileObserver.packageName, ProfileFileObserver.compileMode, ProfileFileObserver.callback);
                            thread.quit();
                        }
                    }, delayMs * 1000);
                } else {
                    AotOptimizer.execCompileCommand(packageName, compileMode, callback);
                }
            }
        }
    }

    public static int execCompileCommand(String packageName, int skipIfDeviceNotCharging, CompileCallback callback) {
        int ret = -1;
        long duration;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return -1;
        }
        // Mode 1 selects "speed" and mode 0 "speed-profile". Any other value returns -2 without
        // running a command, and below API 24 the result is -1.
        if (skipIfDeviceNotCharging != 1 && skipIfDeviceNotCharging != 0) {
            return -2;
        }
        String cmd;
        long startTimeMs = System.currentTimeMillis();
        String baseCmd = "cmd package compile -m speed -f ";
        if (1 == skipIfDeviceNotCharging) {
            cmd = "cmd package compile -m speed -f ";
        } else {
            cmd = "cmd package compile -m speed-profile -f ";
        }
        try {
            try {
                // The shell command's exit code becomes ret. If waiting is interrupted or the
                // process cannot start, ret stays -1 and the callback still receives -1 with the
                // elapsed time.
                Process p = Runtime.getRuntime().exec(cmd + packageName);
                try {
                    p.waitFor();
                    ret = p.exitValue();
                } catch (InterruptedException e) {
                    System.err.println(e);
                } finally {
                    p.destroy();
                }
            } catch (IOException e2) {
                LogUtils2.warnLog("TTBoostSpeedProfile", new StringBuilder().append("Fail execOptCommand for:").append(1 != skipIfDeviceNotCharging ? "cmd package compile -m speed-profile -f " : baseCmd).toString());
            }
        } catch (Throwable th) {
            duration = System.currentTimeMillis() - startTimeMs;
            if (callback != null) {
                callback.onCompiled(-1, duration);
            }
            throw th;
        }
        duration = System.currentTimeMillis() - startTimeMs;
        if (callback != null) {
            callback.onCompiled(ret, duration);
            return ret;
        }
        return ret;
    }
}
