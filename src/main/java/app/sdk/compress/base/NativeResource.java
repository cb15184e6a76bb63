package app.sdk.compress.base;

import java.io.Closeable;

/**
 * A resource held in native memory; release frees it, and close does the same.
 */
public abstract class NativeResource implements Closeable {
    public abstract void release();

    @Override
    public void close() {
        release();
    }
}
