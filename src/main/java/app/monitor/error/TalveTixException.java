package app.monitor.error;

public final class TalveTixException extends MonitorException {
    public TalveTixException(Integer errorCode, String message, String logId, String detail, Throwable cause, int mask) {
        // Scene is always book_mall. Bits 1, 2, 4 and 16 null errorCode, message, logId and cause.
        super("book_mall", (mask & 1) != 0 ? null : errorCode, (mask & 2) != 0 ? null : message, null, (mask & 4) != 0 ? null : logId, (mask & 16) != 0 ? null : cause);
        int detailMask = mask & 8;
    }
}
