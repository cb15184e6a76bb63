/*
 * Logs the message of an error raised while deleting underlines. As a doOnError hook it only
 * observes, so the error still travels on down the chain.
 */
package reader.underline;

import io.reactivex.functions.Consumer;

public final class DeleteUnderlineErrorConsumer<T> implements Consumer<Throwable> {
    public static final DeleteUnderlineErrorConsumer INSTANCE = new DeleteUnderlineErrorConsumer();

    @Override
    public void accept(Throwable e) {
        UnderlineSyncHelper.LOGGER.log(4, "deleteUnderline error: " + e.getMessage());
    }
}
