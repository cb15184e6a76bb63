/*
 * Writes each ReportSink message to Android's Log under the given tag, at a priority chosen per
 * method.
 */
package app.comic.loader;

import android.util.Log;

import reader.log.ReportSink;

public class LogcatLogger implements ReportSink {
    @Override
    public void logInfo(String tag, String message) {
        Log.w(tag, message);
    }

    @Override
    public void logWarning(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void logError(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public int getSessionCount() {
        // The count is a fixed value, independent of anything logged.
        return 4;
    }
}
