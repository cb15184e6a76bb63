package app.applog.task;

/**
 * Told how a report request ended.
 */
public interface ReportCallback {
    default void onSuccess(String body) {
    }

    default void onFail(Throwable error) {
    }
}
