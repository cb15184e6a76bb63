/*
 * Maps a BookActionResponse to Unit, throwing an ErrorCodeException with the code, message and log
 * id when the code is non-zero. Error codes therefore reach the subscriber's error consumer, just
 * as network failures do.
 */
package app.book.dislike;

import app.exception.ErrorCodeException;

import com.fenrivel.novel.rpc.model.BookActionResponse;

import io.reactivex.functions.Function;

import kotlin.Unit;

public final class DislikeResponseChecker<T, R> implements Function<BookActionResponse, Unit> {

    public static final DislikeResponseChecker INSTANCE = new DislikeResponseChecker();

    @Override
    public Unit apply(BookActionResponse bookActionResponse) throws ErrorCodeException {
        if (bookActionResponse.code.getValue() != 0) {
            throw new ErrorCodeException(bookActionResponse.code.getValue(), bookActionResponse.message, bookActionResponse.logID);
        }
        return Unit.INSTANCE;
    }
}
