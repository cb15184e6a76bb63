/*
 * Abstract, serializable book model whose state lives in public mutable fields shared with
 * subclasses, which supply loading through load(). Only the constructor sets defaults. It requires
 * a non-null id and kind, then sets page size 10, page limit 20, an empty title, cover and
 * description, and the NOVEL category code. Every other field starts at the JVM default (null, 0
 * or false) until a caller or subclass fills it.
 */
package app.book.model;

import kotlin.jvm.internal.Intrinsics;

public abstract class BookBase
        extends SerializableBase {
    public final String bookId;
    public String title;
    public String coverUrl;
    public BookKind bookType;
    public int pageSize;
    public int pageLimit;
    public String category;
    public String tags;
    public String lastChapterId;
    public String lastChapterTitle;
    /**
     * Stores a BookCategory code, not the enum. The constructor sets 0 (NOVEL), and
     * BookCategory.findByValue maps the code back.
     */
    public int bookCategory;
    public int bookVersion;
    public boolean isOnShelf;
    public boolean isDownloaded;
    public int wordCount;
    public long updateTime;
    public String language;
    public String description;
    public String author;
    public Float rating;
    public int chapterCount;
    public boolean isFinished;
    // The name and progress the history list shows.
    public String bookName;
    public boolean finished;
    public float progressRate;

    public abstract void load();

    /** bookType under the name the history list reads it by. */
    public final BookKind getBookKind() {
        return bookType;
    }

    public final void setDescription(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.description = str;
    }

    public final void setCoverUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.coverUrl = str;
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    public BookBase(String bookId, BookKind bookType) {
        super();
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(bookType, "bookType");
        this.bookId = bookId;
        this.bookType = bookType;
        this.pageSize = 10;
        this.pageLimit = 20;
        this.title = "";
        this.coverUrl = "";
        this.bookCategory = BookCategory.NOVEL.getValue();
        this.description = "";
    }
}
