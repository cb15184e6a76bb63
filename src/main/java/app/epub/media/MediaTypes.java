package app.epub.media;

import java.util.Locale;

/**
 * The media types of the files in an EPUB, by file name extension. typeOf hands back these very
 * constants, so callers may compare them by identity.
 */
public final class MediaTypes {
    public static final String XHTML = "application/xhtml+xml";
    public static final String CSS = "text/css";
    public static final String NCX = "application/x-dtbncx+xml";
    public static final String OPF = "application/oebps-package+xml";
    public static final String XML = "application/xml";
    public static final String JPG = "image/jpeg";
    public static final String PNG = "image/png";
    public static final String GIF = "image/gif";
    public static final String SVG = "image/svg+xml";
    public static final String TTF = "application/x-font-ttf";
    public static final String OTF = "application/vnd.ms-opentype";
    public static final String WOFF = "application/font-woff";
    public static final String MP3 = "audio/mpeg";
    public static final String MP4 = "video/mp4";

    /** Images, fonts and media: read from the archive only when asked for. */
    public static final String[] BINARY = {JPG, PNG, GIF, SVG, TTF, OTF, WOFF, MP3, MP4};

    private MediaTypes() {
    }

    /** The media type of a file name, or null for an extension not listed here. */
    public static String typeOf(String name) {
        if (name == null) {
            return null;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".xhtml") || lower.endsWith(".html") || lower.endsWith(".htm")) {
            return XHTML;
        }
        if (lower.endsWith(".css")) {
            return CSS;
        }
        if (lower.endsWith(".ncx")) {
            return NCX;
        }
        if (lower.endsWith(".opf")) {
            return OPF;
        }
        if (lower.endsWith(".xml")) {
            return XML;
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return JPG;
        }
        if (lower.endsWith(".png")) {
            return PNG;
        }
        if (lower.endsWith(".gif")) {
            return GIF;
        }
        if (lower.endsWith(".svg")) {
            return SVG;
        }
        if (lower.endsWith(".ttf")) {
            return TTF;
        }
        if (lower.endsWith(".otf")) {
            return OTF;
        }
        if (lower.endsWith(".woff")) {
            return WOFF;
        }
        if (lower.endsWith(".mp3")) {
            return MP3;
        }
        if (lower.endsWith(".mp4")) {
            return MP4;
        }
        return null;
    }
}
