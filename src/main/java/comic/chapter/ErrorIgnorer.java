/*
 * Shared RxJava consumer that accepts any value and does nothing, which ComicProgressSession uses
 * to drop history-write errors.
 */
package comic.chapter;

public final class ErrorIgnorer<T> implements io.reactivex.functions.Consumer {

    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer<>();

    @Override
    public void accept(Object o) {
        // errors are ignored
    }
}
