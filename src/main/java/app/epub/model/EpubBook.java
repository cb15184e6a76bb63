package app.epub.model;

/**
 * A parsed EPUB: the manifest and the table of contents file from its package document, the
 * table of contents itself, and the loader that hands out its files.
 */
public class EpubBook {
    public Manifest manifest;
    public final TableOfContents toc = new TableOfContents();
    public NavMap navMap;
    public ResourceLoader resourceLoader;
}
