package app.comic.model;

import z.x.c.k;

/**
 * bookId and readTime are fixed at construction; title, cover and author are set later and may
 * stay null.
 */
public final class ReadProgress {
    public final String bookId;
    public String title;
    public String cover;
    public String author;
    public final long readTime;

    public ReadProgress(String bookId, long readTime) {
        k.g(bookId, "bookId");
        this.bookId = bookId;
        this.readTime = readTime;
    }
}
