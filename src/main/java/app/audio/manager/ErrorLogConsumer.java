/*
 * Logs a failed book audio info request at level 4 with the book id and the error message, and
 * does not rethrow the error.
 */
package app.audio.manager;

import app.image.TaggedLogger;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer<Throwable> {
    public final String bookId;

    public ErrorLogConsumer(String str) {
        this.bookId = str;
    }

    @Override
    public void accept(Throwable t) {
        TaggedLogger taggedLogger = AudioDataManager.logger;
        taggedLogger.log(4, "getBookAudioInfo " + this.bookId + " error:" + t.getMessage());
    }
}
