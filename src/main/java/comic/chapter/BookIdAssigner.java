/*
 * RxJava success consumer that ignores the emitted value and stores the given book id as the
 * session's lastBookId, so repeat history writes for that book are skipped.
 */
package comic.chapter;

public final class BookIdAssigner<T> implements io.reactivex.functions.Consumer {
    public final ComicProgressSession target;
    public final String bookId;

    public BookIdAssigner(ComicProgressSession target, String bookId) {
        this.target = target;
        this.bookId = bookId;
    }

    @Override
    public void accept(Object o) {
        this.target.lastBookId = bookId;
    }
}
