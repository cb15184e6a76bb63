package app.epub.zip;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A ZIP archive read straight from its file: the entries its central directory lists (read on
 * first use), and the file itself (raf, with a buffer of one local file header) for the caller to
 * read an entry's header and data from. Reads of raf and buffer are made under raf's lock.
 */
public class ZipArchive {
    private static final int END_SIGNATURE = 0x06054b50;
    private static final int CENTRAL_SIGNATURE = 0x02014b50;
    private static final int END_SIZE = 22;
    private static final int CENTRAL_SIZE = 46;

    public final String path;
    public final RandomAccessFile raf;
    /** Room for one local file header (its fixed 30 bytes). */
    public final byte[] buffer = new byte[30];
    public Map<String, ZipFileEntry> entries;
    public boolean closed;

    public ZipArchive(File file) throws IOException {
        this.path = file.getPath();
        this.raf = new RandomAccessFile(file, "r");
    }

    /** The archive's entries by name, in directory order. */
    public Map<String, ZipFileEntry> getEntries() throws IOException {
        synchronized (raf) {
            if (closed) {
                throw new IOException("archive closed: " + path);
            }
            if (entries == null) {
                entries = readCentralDirectory();
            }
            return entries;
        }
    }

    private Map<String, ZipFileEntry> readCentralDirectory() throws IOException {
        long length = raf.length();
        if (length < END_SIZE) {
            throw new ZipFormatException("Not a zip archive: " + path);
        }
        // The end record sits at the very end, behind a comment of at most 65535 bytes.
        int tailSize = (int) Math.min(length, END_SIZE + 0xFFFF);
        byte[] tail = new byte[tailSize];
        raf.seek(length - tailSize);
        raf.readFully(tail);
        int end = -1;
        for (int i = tailSize - END_SIZE; i >= 0; i--) {
            if (readInt(tail, i) == END_SIGNATURE) {
                end = i;
                break;
            }
        }
        if (end < 0) {
            throw new ZipFormatException("End of central directory not found: " + path);
        }
        int count = readShort(tail, end + 10);
        long directorySize = readInt(tail, end + 12) & 0xFFFFFFFFL;
        long directoryOffset = readInt(tail, end + 16) & 0xFFFFFFFFL;
        if (directoryOffset + directorySize > length) {
            throw new ZipFormatException("Bad central directory: " + path);
        }
        byte[] directory = new byte[(int) directorySize];
        raf.seek(directoryOffset);
        raf.readFully(directory);
        Map<String, ZipFileEntry> result = new LinkedHashMap<>();
        int pos = 0;
        for (int i = 0; i < count; i++) {
            if (pos + CENTRAL_SIZE > directory.length || readInt(directory, pos) != CENTRAL_SIGNATURE) {
                throw new ZipFormatException("Bad central directory entry: " + path);
            }
            int nameLength = readShort(directory, pos + 28);
            int extraLength = readShort(directory, pos + 30);
            int commentLength = readShort(directory, pos + 32);
            ZipFileEntry entry = new ZipFileEntry();
            entry.method = (short) readShort(directory, pos + 10);
            entry.compressedSize = readInt(directory, pos + 20) & 0xFFFFFFFFL;
            entry.size = readInt(directory, pos + 24) & 0xFFFFFFFFL;
            entry.localHeaderOffset = readInt(directory, pos + 42) & 0xFFFFFFFFL;
            entry.name = new String(directory, pos + CENTRAL_SIZE, nameLength, StandardCharsets.UTF_8);
            // 0xFFFFFFFF marks a size kept in a ZIP64 extra field, which is not read here.
            if (entry.size != 0xFFFFFFFFL) {
                entry.flags |= ZipFileEntry.SIZE_KNOWN;
            }
            if (entry.compressedSize != 0xFFFFFFFFL) {
                entry.flags |= ZipFileEntry.COMPRESSED_SIZE_KNOWN;
            }
            result.put(entry.name, entry);
            pos += CENTRAL_SIZE + nameLength + extraLength + commentLength;
        }
        return result;
    }

    /** The little-endian 32-bit value at offset. */
    public int readInt(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8
                | (bytes[offset + 2] & 0xFF) << 16 | (bytes[offset + 3] & 0xFF) << 24;
    }

    /** The little-endian unsigned 16-bit value at offset. */
    public int readShort(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8;
    }

    /** The entries one by one. */
    public static class EntryEnumeration implements Enumeration<ZipFileEntry> {
        private final Iterator<ZipFileEntry> iterator;

        public EntryEnumeration(Iterator<ZipFileEntry> iterator) {
            this.iterator = iterator;
        }

        @Override
        public boolean hasMoreElements() {
            return iterator.hasNext();
        }

        @Override
        public ZipFileEntry nextElement() {
            return iterator.next();
        }
    }

    /**
     * The stored data of one entry: the bytes of raf from offset on, limit of them (all to the end
     * of the file when limit is -1). Each read seeks under raf's lock, so streams may share it.
     */
    public static class EntryStream extends InputStream {
        private final RandomAccessFile raf;
        private long position;
        private long remaining;

        public EntryStream(RandomAccessFile raf, long offset, long limit) {
            this.raf = raf;
            this.position = offset;
            this.remaining = limit < 0 ? Long.MAX_VALUE : limit;
        }

        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) == -1 ? -1 : one[0] & 0xFF;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (remaining <= 0) {
                return -1;
            }
            int count = (int) Math.min(len, remaining);
            int n;
            synchronized (raf) {
                raf.seek(position);
                n = raf.read(b, off, count);
            }
            if (n > 0) {
                position += n;
                remaining -= n;
            }
            return n;
        }
    }
}
