/*
 * Event holding the reading time spent in the current chapter and in the whole book, along with
 * the chapter's id and index and the catalog size. toString labels it ReaderTimeCountEvent, not
 * the class name, so search logs for that label.
 */
package reader.event;

import app.util2.AppUtils;

public final class ReaderTimeEvent {
    public final String bookId;
    public final long bookReaderTime;
    public final int catalogSize;
    public final int chapterIndex;
    public final String chapterId;
    public final long chapterReaderTime;

    /**
     * The argument order differs from the field order: chapterId comes second, and both times come
     * before the two counts.
     */
    public ReaderTimeEvent(String bookId, String chapterId, long chapterReaderTime, long bookReaderTime,
            int catalogSize, int chapterIndex) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterReaderTime = chapterReaderTime;
        this.bookReaderTime = bookReaderTime;
        this.catalogSize = catalogSize;
        this.chapterIndex = chapterIndex;
    }

    @Override
    public String toString() {
        // Renders, for example, "ReaderTimeCountEvent(bookId='b1', chapterId='c3',
        // chapterReaderTime=120, bookReaderTime=900, catalogSize=40, chapterIndex=2)". The last
        // call receives the index and the closing parenthesis.
        return AppUtils.buildIntChar(AppUtils.newBuilderWithText("ReaderTimeCountEvent(bookId='").append(bookId)
                .append("', chapterId='").append(chapterId).append("', chapterReaderTime=").append(chapterReaderTime)
                .append(", bookReaderTime=").append(bookReaderTime).append(", catalogSize=").append(catalogSize)
                .append(", chapterIndex="), chapterIndex, ')');
    }
}
