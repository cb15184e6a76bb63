/*
 * Rx source that reads a book's read chapter IDs from BookDataRepository and emits them as one
 * success value.
 */
package app.catalog.foot;

import app.book.data.BookDataRepository;

import java.util.Set;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

public final class ReadChapterSetSource<T> implements SingleOnSubscribe<Set<String>> {
    public final String bookId;

    public ReadChapterSetSource(String str) {
        this.bookId = str;
    }

    @Override
    public final void subscribe(SingleEmitter<Set<String>> it) {
        // The lookup runs on whichever thread subscribes; the adapter subscribes on the io
        // scheduler.
        Set<String> set = BookDataRepository.getInstance().getReadChapterSet(this.bookId);
        ((io.reactivex.SingleEmitter) it).onSuccess(set);
    }
}
