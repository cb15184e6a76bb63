package app.epub.zip;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

/**
 * The inflated data of a deflated archive entry. A raw (nowrap) inflater may ask for one byte past
 * the entry's data, so one dummy byte is handed to it at the end of the input.
 */
public class InflateStream extends InflaterInputStream {
    private boolean eof;

    public InflateStream(InputStream in, Decompressor decompressor) {
        super(in, decompressor);
    }

    @Override
    protected void fill() throws IOException {
        if (eof) {
            throw new EOFException("Unexpected end of ZLIB input stream");
        }
        len = in.read(buf, 0, buf.length);
        if (len == -1) {
            buf[0] = 0;
            len = 1;
            eof = true;
        }
        inf.setInput(buf, 0, len);
    }

    @Override
    public void close() throws IOException {
        super.close();
        inf.end();
    }
}
