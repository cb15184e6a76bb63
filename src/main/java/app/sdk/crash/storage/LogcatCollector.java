package app.sdk.crash.storage;

import java.io.File;

/**
 * Writes the recent system log to a file; false when it can't be read.
 */
public class LogcatCollector {

    public static boolean collect(File file) {
        try {
            Process process = new ProcessBuilder("logcat", "-d", "-v", "threadtime", "-t", "500")
                    .redirectErrorStream(true)
                    .redirectOutput(file)
                    .start();
            return process.waitFor() == 0 && file.length() > 0;
        } catch (Throwable t) {
            return false;
        }
    }
}
