package app.epub.model;

/** The book's table of contents file (the NCX the spine names), once the package is read. */
public class TableOfContents {
    public Resource resource;
}
