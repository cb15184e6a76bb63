/*
 * Adapts a DataBuffer to InputStream. Bulk reads go straight to the buffer, and single-byte reads
 * are built on them.
 */
package lib.core.gecko.buffer.stream;

import lib.core.gecko.buffer.DataBuffer;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a DataBuffer as a stream.
 */
public class BufferInputStream extends InputStream {
    private final DataBuffer buffer;

    public BufferInputStream(DataBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        // Masking with 0xff turns the signed byte into 0 to 255, so a data byte of -1 is not
        // mistaken for end of stream.
        return n == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return buffer.read(b, off, len);
    }
}
