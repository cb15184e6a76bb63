package app.epub.zip;

import java.io.IOException;

/** The archive breaks the ZIP format (a bad signature or header). */
public class ZipFormatException extends IOException {
    public ZipFormatException(String message) {
        super(message);
    }
}
