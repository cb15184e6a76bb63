package app.process;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * An exclusive lock on one file, taken once per process: the first process of the app that
 * takes it holds it for its whole life, so isFirst tells whether this process got there first.
 */
public class ProfileSettingsView {
    public final String name;
    public boolean initialized;
    public boolean isFirst;
    private RandomAccessFile lockFile;
    private FileLock lock;

    public ProfileSettingsView(String name) {
        this.name = name;
    }

    /**
     * Takes the lock without waiting; false when another process holds it.
     */
    public boolean tryLock(File file) throws IOException {
        lockFile = new RandomAccessFile(file, "rw");
        FileChannel channel = lockFile.getChannel();
        lock = channel.tryLock();
        if (lock == null) {
            lockFile.close();
            lockFile = null;
            return false;
        }
        return true;
    }
}
