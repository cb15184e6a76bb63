/*
 * A log sink with four severity levels, each taking a tag and a message, plus a session count.
 */
package reader.log;

public interface ReportSink {
    int getSessionCount();

    void logDebug(String TAG, String Message);

    void logError(String TAG, String Message);

    void logInfo(String TAG, String Message);

    void logWarning(String TAG, String Message);
}
