/*
 * RxJava consumer that dismisses its SearchFilterDialog on each event and ignores the emitted
 * value. The dialog subscribes it to throttled close-button clicks.
 */
package app.search.filter;

import io.reactivex.functions.Consumer;

public final class DismissConsumer<T> implements Consumer<Object> {
    public final SearchFilterDialog dialog;

    @Override
    public final void accept(Object obj) {
        this.dialog.dismiss();
    }

    public DismissConsumer(SearchFilterDialog dialog) {
        this.dialog = dialog;
    }
}
