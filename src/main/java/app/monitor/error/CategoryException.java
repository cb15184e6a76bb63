package app.monitor.error;

public final class CategoryException extends MonitorException {
    public CategoryException(Integer errorCode, String message, String logId, Throwable cause, int mask) {
        // Scene is always category. Bits 1, 2 and 4 null errorCode, message and logId.
        super("category", (mask & 1) != 0 ? null : errorCode, (mask & 2) != 0 ? null : message, null, (mask & 4) != 0 ? null : logId, null, 8);
        int causeMask = mask & 8;
    }
}
