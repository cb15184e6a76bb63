package app.reader.core;

import app.account.ReadInfoRecorder;

/**
 * How much of one book the user has read (the reading time and chapter count ReadInfoRecorder
 * keeps for it), as the reader menu's download guide asks.
 */
public final class BookReadingRecorder {
    public final String bookId;

    public BookReadingRecorder(String bookId) {
        this.bookId = bookId;
    }

    private ReadInfoRecorder.BookReadInfo readInfo() {
        ReadInfoRecorder recorder = ReadInfoRecorder.getInstance();
        return recorder.getBookReadInfo(bookId, recorder.getRecordData());
    }

    /** Whether the book has been read for at least amount units of unitMs milliseconds. */
    public boolean isReadTimeReached(int amount, long unitMs) {
        return readInfo().getReadTime() >= amount * unitMs;
    }

    public boolean isChapterCountReached(int chapterCount) {
        return readInfo().getReadChapterCount() >= chapterCount;
    }
}
