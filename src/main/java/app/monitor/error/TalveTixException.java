package app.monitor.error;

public final class TalveTixException extends MonitorException {
    public TalveTixException(Integer errorCode, String message, String logId, String detail, Throwable cause, int mask) {
        // Scene is always book_mall. Bits 1, 2 and 4 null errorCode, message and logId. The cause
        // passed up is null, so ignored stays false.
        super("book_mall", (mask & 1) != 0 ? null : errorCode, (mask & 2) != 0 ? null : message, null, (mask & 4) != 0 ? null : logId, null);
        int detailMask = mask & 8;
        int causeMask = mask & 16;
    }
}
