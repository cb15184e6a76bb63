/*
 * Handles a failed preference submission by retrying it or by reporting the failure to the
 * callback.
 */
package app.ui.anim;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubmitErrorHandler<T> implements Consumer<Throwable> {
    public final boolean isRetry;
    public final CategoryPreferenceModel model;
    public final Function1<Boolean, Unit> callback;

    public SubmitErrorHandler(boolean isRetry, CategoryPreferenceModel categoryPreferenceModel, Function1<? super Boolean, Unit> function1) {
        this.isRetry = isRetry;
        this.model = categoryPreferenceModel;
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public void accept(Throwable th) {
        // A failed first attempt is retried once before reporting failure
        if (!this.isRetry) {
            // The retry reuses the same callback and passes true, so a second error reaches the
            // else branch and the analytics event is not sent again.
            this.model.submitPreferences(true, this.callback);
        } else {
            // false tells SubmitCallback to dismiss the dialog without committing anything.
            this.callback.invoke(Boolean.FALSE);
        }
    }
}
