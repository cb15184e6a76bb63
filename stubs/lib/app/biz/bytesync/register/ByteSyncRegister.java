package lib.app.biz.bytesync.register;

/**
 * Stand-in for the byte-sync biz register: nobody is signed in here, so the uid biz id is 0.
 */
public class ByteSyncRegister {
    public static final ByteSyncRegister INSTANCE = new ByteSyncRegister();

    public static ByteSyncRegister getInstance() {
        return INSTANCE;
    }

    public long getUid() {
        return 0L;
    }
}
