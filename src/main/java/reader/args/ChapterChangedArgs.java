/*
 * Carries a chapter-change notice: the reader, book id, chapter item and page index, plus a change
 * source that starts as a default type.
 */
package reader.args;

import reader.ReaderClient;
import chapter.ChapterItem;
import reader.transition.ChangeType;
import reader.transition.DefaultChangeType;

public class ChapterChangedArgs {
    public final String bookId;

    public final int pageIndex;
    public ReaderClient reader;
    public ChapterItem chapterItem;
    public ChangeType source;

    public ChapterChangedArgs(ReaderClient reader, String bookId, ChapterItem chapterItem, int pageIndex) {
        // Source starts as a DefaultChangeType, and callers may reassign this public field after
        // construction.
        source = new DefaultChangeType();
        this.reader = reader;
        this.bookId = bookId;

        this.chapterItem = chapterItem;
        this.pageIndex = pageIndex;
    }

    @Override
    public String toString() {
        // The reader is left out of the text form.
        return "ChapterChangedArgs{" +
                "bookId='" + bookId + '\'' +
                ", pageIndex=" + pageIndex +
                ", chapterItem=" + chapterItem +
                ", source=" + source +
                '}';
    }
}
