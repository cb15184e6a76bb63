package app.io;

import java.io.IOException;

/**
 * Input that can be read from any position.
 */
public interface RandomAccessInput {
    void seek(long position, long offset) throws IOException;

    void close() throws IOException;

    long length() throws IOException;

    int read(byte[] target, int offset, int length) throws IOException;
}
