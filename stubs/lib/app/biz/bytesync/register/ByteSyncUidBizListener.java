package lib.app.biz.bytesync.register;

/**
 * Stand-in for the byte-sync listener of the user-id biz: holds its register; no sync data arrives.
 */
public class ByteSyncUidBizListener {
    public final ByteSyncRegister register;

    public ByteSyncUidBizListener(ByteSyncRegister register) {
        this.register = register;
    }
}
