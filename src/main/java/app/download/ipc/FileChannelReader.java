/*
 * Reads a file through its FileChannel for the RandomAccessInput interface, copying the data
 * through one reused 8192-byte heap buffer.
 */
package app.download.ipc;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import app.io.RandomAccessInput;

public class FileChannelReader implements RandomAccessInput {

    public final FileInputStream stream;
    public final FileChannel channel;
    public final ByteBuffer buffer;

    public FileChannelReader(FileInputStream stream) throws FileNotFoundException {
        this.stream = stream;
        this.channel = stream.getChannel();
        this.buffer = ByteBuffer.allocate(8192);
    }

    @Override
    public void seek(long position, long offset) throws IOException {
        // Moves the channel so the next read starts at position; a position past the end makes
        // that read return -1.
        channel.position(position);
    }

    @Override
    public void close() throws IOException {
        IoUtils.closeAll(channel, stream);
    }

    @Override
    public long length() throws IOException {
        return channel.size();
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        ((Buffer) buffer).limit(Math.min(length, buffer.capacity()));
        // The limit set above caps each read at 8192 bytes. A request for 20000 bytes therefore
        // returns at most 8192, and the caller must loop. A result of -1 means end of file, and
        // nothing is copied.
        int bytesRead = channel.read(buffer);
        if (bytesRead != -1) {
            ((Buffer) buffer).flip();
            // flip sets the limit to the bytes just read, so get copies exactly bytesRead bytes
            // into target at offset; clear then resets the buffer for the next call.
            buffer.get(target, offset, bytesRead);
            ((Buffer) buffer).clear();
        }
        return bytesRead;
    }
}
