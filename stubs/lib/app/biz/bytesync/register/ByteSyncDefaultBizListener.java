package lib.app.biz.bytesync.register;

/**
 * Stand-in for the byte-sync listener of the default biz; no sync data arrives.
 */
public class ByteSyncDefaultBizListener {
    public static final ByteSyncDefaultBizListener INSTANCE = new ByteSyncDefaultBizListener();
}
