/*
 * Shared error consumer that prints each Throwable's stack trace to standard error and does
 * nothing else.
 */
package app.reader.chapterquestion;

import io.reactivex.functions.Consumer;

public final class PrintStackTraceConsumer implements Consumer<Throwable> {
    public static final PrintStackTraceConsumer INSTANCE = new PrintStackTraceConsumer();

    public PrintStackTraceConsumer() {
    }

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }
}
