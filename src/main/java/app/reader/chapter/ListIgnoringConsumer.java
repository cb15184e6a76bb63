/*
 * Shared stateless no-op consumer. Each value is cast to List, so a value that is not a list
 * throws ClassCastException.
 */
package app.reader.chapter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListIgnoringConsumer<T> implements Consumer {
    public static final ListIgnoringConsumer INSTANCE = new ListIgnoringConsumer<>();

    @Override
    public void accept(Object o) {
        List list = (List) o;
    }
}
