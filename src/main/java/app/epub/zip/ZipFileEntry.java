package app.epub.zip;

/**
 * A file of a ZIP archive as its central directory lists it. flags tell which sizes are known:
 * bit 0 the size, bit 1 the compressed size.
 */
public class ZipFileEntry {
    public static final int SIZE_KNOWN = 1;
    public static final int COMPRESSED_SIZE_KNOWN = 2;

    public String name;
    public int flags;
    public long size;
    public long compressedSize;
    /** 0 stored, 8 deflated. */
    public short method;
    public long localHeaderOffset;
}
