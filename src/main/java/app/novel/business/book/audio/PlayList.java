package app.novel.business.book.audio;

/**
 * The global audio play list as the reader's guides see it: which book the listening counts
 * for and where the playback was started from. reader.audio.AudioPlayer is the full type.
 */
public interface PlayList {
    void setBookId(String bookId);

    void setSource(String source);
}
