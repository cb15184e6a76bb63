/*
 * Holds one book's read progress. bookId and readTime are fixed at construction, while title,
 * cover and author are mutable and stay null until set.
 */
package app.comic.model;

import kotlin.jvm.internal.Intrinsics;

public final class ReadProgress {
    public final String bookId;
    public String title;
    public String cover;
    public String author;
    public final long readTime;

    public ReadProgress(String bookId, long readTime) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        this.bookId = bookId;
        this.readTime = readTime;
    }
}
