package lib.app.biz.bytesync.register;

/**
 * Stand-in for the byte-sync listener of the device-id biz: holds its register; no sync data arrives.
 */
public class ByteSyncDidBizListener {
    public final ByteSyncRegister register;

    public ByteSyncDidBizListener(ByteSyncRegister register) {
        this.register = register;
    }
}
