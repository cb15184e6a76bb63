package app.rpc.serialize;

/**
 * One part of a multipart body: its form name, file name (or null), content type and bytes.
 */
public class MultipartPart {
    public final String name;
    public final String fileName;
    public final String mimeType;
    public final byte[] content;

    public MultipartPart(String name, String fileName, String mimeType, byte[] content) {
        this.name = name;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.content = content;
    }
}
