package app.reader.chapter;

import app.image.LogUtils2;
import app.reader.api.ReaderEvents;

/**
 * Forwards every reader log call to the matching LogUtils2 method.
 */
public class LogPrinter implements ReaderEvents {
    @Override
    public void logWarn(final String str, final String str2) {
        LogUtils2.warnLogAlt(str, str2);
    }

    @Override
    public void logInfo(final String str, final String str2) {
        LogUtils2.infoLogAlt(str, str2);
    }

    @Override
    public void logError(final String str, final String str2) {
        LogUtils2.errorLogAlt(str, str2);
    }

    @Override
    public void logDebug(final String str, final String str2) {
        LogUtils2.debugLogAlt(str, str2);
    }

    @Override
    public int getLogLevel() {
        // A fixed level that no setting changes.
        return 4;
    }
}
