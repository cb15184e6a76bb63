package app.epub.model;

import app.epub.media.MediaTypes;
import app.epub.resource.BookResource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file of the book, by its path in the archive (href). The stream it is made from is read
 * whole at once, since the archive is closed once the book is parsed.
 */
public class Resource extends BookResource {
    public final String href;
    public String mediaType;
    public String encoding;
    private final byte[] content;

    public Resource(InputStream stream, String href) throws IOException {
        this.href = href;
        this.mediaType = MediaTypes.typeOf(href);
        try (InputStream in = stream) {
            this.content = readAll(in);
        }
    }

    /** A resource whose bytes are read later (see BinaryResource). */
    protected Resource(String href) {
        this.href = href;
        this.mediaType = MediaTypes.typeOf(href);
        this.content = null;
    }

    @Override
    public InputStream getStream() throws IOException {
        return new ByteArrayInputStream(content);
    }
}
