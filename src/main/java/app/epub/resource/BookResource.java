package app.epub.resource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file of an EPUB book as the reader opens it: a fresh stream on each call, and its bytes, read
 * once and kept (null when the file can't be read).
 */
public abstract class BookResource {
    private byte[] data;

    public abstract InputStream getStream() throws IOException;

    public byte[] getBytes() {
        if (data == null) {
            try (InputStream in = getStream()) {
                data = readAll(in);
            } catch (IOException e) {
                return null;
            }
        }
        return data;
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
