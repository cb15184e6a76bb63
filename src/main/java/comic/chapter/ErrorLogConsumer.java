/*
 * Logs any failure of the background catalog refresh. Its single shared instance is the error
 * callback of that subscription.
 */
package comic.chapter;

import app.image.AppLog2;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    @Override
    public void accept(Throwable e) {
        AppLog2.errorLogAlt(
                "NormalComicProvider",
                "[updateCatalogSilently]update catalog failed with " + e
        );
    }
}
