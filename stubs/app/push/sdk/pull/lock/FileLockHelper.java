// Stand-in for the push SDK's cross-process file lock (its shortened package as the app imports it), written from its callers: the first process to lock the file keeps the lock while it lives.
package app.push.sdk.pull.lock;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public class FileLockHelper {
    public static volatile FileLockHelper instance;

    public boolean hasTriedLock;
    public boolean isFirst;
    private FileLock lock;

    public boolean tryLock(File file) throws Exception {
        lock = new RandomAccessFile(file, "rw").getChannel().tryLock();
        return lock != null;
    }
}
