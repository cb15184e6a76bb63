/*
 * Shared error consumer that ignores every Throwable, so a subscription given it ends quietly on
 * error.
 */
package app.reader.chapterquestion;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer implements Consumer<Throwable> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    public NoOpErrorConsumer() {
    }

    @Override
    public void accept(Throwable error) {
    }
}
