/*
 * Rx consumer for the dialog's close button; whatever item arrives, it only dismisses the held
 * dialog.
 */
package app.gender.pref;

import io.reactivex.functions.Consumer;

public final class CloseClickListener<T> implements Consumer<Object> {
    public final GenderPreferenceDialog dialog;

    @Override
    public final void accept(Object obj) {
        dialog.dismiss();
    }

    public CloseClickListener(GenderPreferenceDialog dialog) {
        this.dialog = dialog;
    }
}
