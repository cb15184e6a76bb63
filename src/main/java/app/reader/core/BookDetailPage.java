/*
 * Holds one shared ChapterItem constant, built from fixed id and name strings.
 */
package app.reader.core;

import chapter.ChapterItem;

public final class BookDetailPage {
    public static final BookDetailPage INSTANCE = null;
    public static final ChapterItem BOOK_DETAIL_PAGE = new ChapterItem("-10001", "book_detail_page");
}
