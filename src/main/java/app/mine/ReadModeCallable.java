/*
 * Loads read progress for books of kind READ from ReadProgressRepository's singleton, passing null
 * and 1 as the other arguments, and returns the result untyped.
 */
package app.mine;

import app.book.model.BookKind;
import app.progress2.ReadProgressRepository;

import java.util.concurrent.Callable;

public final class ReadModeCallable<V> implements Callable {
    public static final ReadModeCallable INSTANCE = new ReadModeCallable<>();

    public ReadModeCallable() {
    }

    @Override
    public Object call() {
        Object historyList = ReadProgressRepository.getProgressesByBookType(ReadProgressRepository.getInstance(), null, BookKind.READ, 1);
        return historyList;
    }
}
