package lib.core.gecko.buffer;

import java.io.IOException;

/**
 * A run of bytes a package is read from or written to.
 */
public interface DataBuffer {
    /** Reads up to len bytes into b at off; -1 at the end. */
    int read(byte[] b, int off, int len) throws IOException;

    /** Appends len bytes of b from off. */
    void write(byte[] b, int off, int len) throws IOException;
}
