package app.epub.parser;

/** Names of the EPUB package (OPF) document. */
public final class OpfConstants {
    public static final String NAMESPACE_OPF = "http://www.idpf.org/2007/opf";
    /** The NCX's media type, by which the manifest names the table of contents when the spine doesn't. */
    public static final String MEDIA_TYPE_NCX = "application/x-dtbncx+xml";
    /** The parse mode EpubParser reads the package with (the only one there is). */
    public static final int DEFAULT = 0;

    private OpfConstants() {
    }
}
