/*
 * Zero-argument callback that the dialog sets as the throttled click handler for the cover image.
 * Invoking it runs the dialog's shared read flow and returns Unit.
 */
package app.backflow.pop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoverClickAction extends Lambda implements Function0 {
    public final ReactivateBookDialog dialog;

    public CoverClickAction(final ReactivateBookDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        ReactivateBookDialog.onReadClicked(this.dialog);
        return Unit.INSTANCE;
    }
}
