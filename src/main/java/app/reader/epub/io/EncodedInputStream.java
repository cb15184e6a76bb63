package app.reader.epub.io;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * A document's bytes together with the encoding they are written in.
 */
public class EncodedInputStream extends FilterInputStream {
    public final String encoding;

    public EncodedInputStream(InputStream in, String encoding) {
        super(in);
        this.encoding = encoding;
    }
}
