package app.novel.biz.book.progress;

/** A book's read position: the chapter and the place in it. */
public class ProgressInfo {
    public String bookId;
    public String chapterId;
    public int position;
}
