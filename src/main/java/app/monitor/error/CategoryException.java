package app.monitor.error;

public final class CategoryException extends MonitorException {
    public CategoryException(Integer errorCode, String message, String logId, Throwable cause, int mask) {
        // Scene is always category. Bits 1, 2, 4 and 8 null errorCode, message, logId and cause.
        super("category", (mask & 1) != 0 ? null : errorCode, (mask & 2) != 0 ? null : message, null, (mask & 4) != 0 ? null : logId, (mask & 8) != 0 ? null : cause, 8);
    }
}
