/*
 * A stateless RxJava error fallback that turns any failure into a placeholder BookProgress with an
 * empty id and kind READ. Downstream stages then receive a value instead of an error.
 */
package app.referral.recommend;

import app.book.db.BookProgress;
import app.book.model.BookKind;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorToEmptyProgressMapper<T, R> implements Function<Throwable, BookProgress> {
    public static final ErrorToEmptyProgressMapper INSTANCE = new ErrorToEmptyProgressMapper<>();

    @Override
    public BookProgress apply(Throwable obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        // Each call builds a new object. The empty id matches only a history entry whose bookId is
        // also empty.
        return new BookProgress("", BookKind.READ);
    }
}
