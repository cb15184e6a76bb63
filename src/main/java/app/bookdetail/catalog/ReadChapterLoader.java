/*
 * Single source that, when subscribed, reads the read chapter IDs for bookId from
 * BookDataRepository's store and emits them as its one success value; the read runs on whatever
 * thread subscribes.
 */
package app.bookdetail.catalog;

import app.book.data.BookDataRepository;

import java.util.Set;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class ReadChapterLoader<T> implements SingleOnSubscribe<Set<String>> {

    public final String bookId;

    @Override
    public final void subscribe(SingleEmitter<Set<String>> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        BookDataRepository repository = BookDataRepository.INSTANCE;
        // In RxJava 2, an exception thrown by this read, or a null result passed to onSuccess,
        // reaches subscribers as onError instead of escaping.
        Set<String> result = BookDataRepository.getStore().getReadChapterIds(bookId);
        ((io.reactivex.SingleEmitter) it).onSuccess(result);
    }

    public ReadChapterLoader(String str) {
        this.bookId = str;
    }
}
