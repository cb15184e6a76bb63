/*
 * Callback for reporting errors by key and for reporting book events with a saved flag.
 */
package app.ug.upload.coldboot.listener;

public interface ReportCallback {
    void onError(String key, String message, Throwable throwable);

    void reportEvent(String bookId, boolean isSaved, String action, String extra, String genre);
}
