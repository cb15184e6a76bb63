package app.epub.model;

import app.epub.resource.BookResource;

/** Hands the reader the files of a parsed book: chapter pages and the images they show. */
public class ResourceLoader {
    public final ResourceMap resources;

    public ResourceLoader(ResourceMap resources) {
        this.resources = resources;
    }

    /** The page of a chapter, by its href; null when the book has no such file. */
    public Resource findResource(String chapterId, String href) {
        return resources.getResource(href);
    }

    /** A file the page names (an image, say); null when the book has no such file. */
    public BookResource openStream(String bookId, String href) {
        return resources.getResource(href);
    }
}
