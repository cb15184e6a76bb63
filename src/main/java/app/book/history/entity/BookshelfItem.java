package app.book.history.entity;

/**
 * A bookshelf row joined with its book's details: the same columns as a history row joined with
 * its book (t_bookshelf instead of t_book_history), read by BookshelfDao's detail queries.
 */
public class BookshelfItem extends BookHistory {

    // Values the shelf list reads that the detail queries do not select: they keep these defaults
    // unless the caller sets them.
    public String pt;
    public int readChapterIndex;
    public boolean hasUpdate;
    public long readUpdateTime;
    public boolean appCpp;
    public String progressChapterId;
    public String latestChapterId;
    public int contentType;
    public String updateChapterTypeContent;
    public String serverLabelTag;
    public String serverLabelDesc;
    public String audioThumbUri;

    /** The book's genre (BookCategory value). */
    public int getCategory() {
        return genre;
    }

    /** When the shelf row was last added or updated. */
    public long getLastScanReadTime() {
        return updateTime;
    }
}
