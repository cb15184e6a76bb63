package app.reader.epub.model;

/**
 * An epub document's raw bytes and the encoding they are written in.
 */
public class DocumentSource {
    public final byte[] bytes;
    public final String encoding;

    public DocumentSource(byte[] bytes, String encoding) {
        this.bytes = bytes;
        this.encoding = encoding;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
