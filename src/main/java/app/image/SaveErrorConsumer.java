/*
 * The error handler for the image-save chain. It logs the throwable and passes code -1 to the
 * optional callback, with the throwable's message or "error" when the throwable or its message is
 * null.
 */
package app.image;

public final class SaveErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final ResultCallback callback;

    public SaveErrorConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable t) {
        LogUtils2.errorLogThrowable("ImageUtils", "save image unsuccessfully, error = %s", t);
        if (callback != null) {
            callback.onResult(-1, t != null && t.getMessage() != null? t.getMessage() : "error");
        }
    }
}
