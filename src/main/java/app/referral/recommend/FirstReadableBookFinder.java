/*
 * Scans a list of BookProgress records in order and returns the first one whose book detail,
 * fetched from BookDataRepository and mapped by BookStatusMapper, is readable. Requests are made
 * one at a time with blockingGet, so the calling thread waits for each book up to the first hit.
 * Worked example: for [A, B, C] where A is false and B is true, the result is B and C is never
 * fetched.
 */
package app.referral.recommend;

import com.fenrivel.novel.rpc.model.NovelScene;

import java.util.Iterator;
import java.util.List;

import app.book.data.BookDataRepository;
import app.book.db.BookProgress;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class FirstReadableBookFinder<T, R> implements Function {
    public static final FirstReadableBookFinder INSTANCE = new FirstReadableBookFinder<>();

    // Returns the first book whose detail passes the status check, or null
    @Override
    public Object apply(Object obj) {
        Iterable list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        Iterator iterator = list.iterator();
        // The loop exits only through the return: continue skips an unreadable book, and a
        // readable one falls through with item set.
        while (true) {
            Object item;
            if (iterator.hasNext()) {
                item = iterator.next();
                BookProgress book = (BookProgress) item;
                BookDataRepository repository = BookDataRepository.getInstance();
                String bookId = book.bookId;
                Intrinsics.checkNotNullExpressionValue(bookId, "book.bookId");
                // Each candidate costs one blocking detail request in the READER scene. A failed
                // request counts as false through ErrorToFalseMapper instead of ending the scan.
                Object readable = repository.getBookDetail(bookId, NovelScene.READER).map(BookStatusMapper.INSTANCE)
                        .onErrorReturn(ErrorToFalseMapper.INSTANCE).blockingGet();
                Intrinsics.checkNotNullExpressionValue(readable, "BookDataManager.instance\u2026          }.blockingGet()");
                if (!(Boolean) readable) {
                    continue;
                }
            } else {
                // An empty list reaches this branch at once, as does a list where no book passed.
                item = null;
            }
            return (BookProgress) item;
        }
    }
}
