package app.epub.model;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * An image, font or other large file of the book: only its place is kept (the archive's path, the
 * entry's name and size), and its bytes are read from the archive when asked for.
 */
public class BinaryResource extends Resource {
    public final String archivePath;
    public final long size;

    public BinaryResource(String archivePath, long size, String href) {
        super(href);
        this.archivePath = archivePath;
        this.size = size;
    }

    @Override
    public InputStream getStream() throws IOException {
        try (ZipFile zip = new ZipFile(archivePath)) {
            ZipEntry entry = zip.getEntry(href);
            if (entry == null) {
                throw new FileNotFoundException(href + " in " + archivePath);
            }
            try (InputStream in = zip.getInputStream(entry)) {
                return new ByteArrayInputStream(readAll(in));
            }
        }
    }
}
