/*
 * Closes the dialog whenever the throttled close-button click stream emits; the emitted value is
 * ignored.
 */
package app.ui.anim;

import io.reactivex.functions.Consumer;

public final class DismissClickListener<T> implements Consumer<Object> {
    public final CategoryCollectDialog dialog;

    public DismissClickListener(CategoryCollectDialog categoryCollectDialog) {
        this.dialog = categoryCollectDialog;
    }

    @Override
    public final void accept(Object obj) {
        this.dialog.dismiss();
    }
}
