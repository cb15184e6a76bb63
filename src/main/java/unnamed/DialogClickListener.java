/*
 * Dialog button listener whose kind picks the event sent to the DialogPresenter: kind 0 sends a
 * DialogEvent with action cancel, and kind 1 one with action confirm, both through
 * ResourceUtils.sendEvent.
 */
package unnamed;

import android.content.DialogInterface;

import app.dialog.event.DialogEvent;
import app.dialog.ui.presenter.DialogPresenter;
import app.gecko.resource.ResourceUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final Object presenter;

    public DialogClickListener(int kind, Object presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0 -> {
                DialogEvent event = new DialogEvent();
                event.action = "cancel";
                ResourceUtils.sendEvent((DialogPresenter) this.presenter, event, null, 2, null);
            }
            case 1 -> {
                DialogEvent event = new DialogEvent();
                event.action = "confirm";
                ResourceUtils.sendEvent((DialogPresenter) this.presenter, event, null, 2, null);
            }
            // Any other kind throws NullPointerException, since throw null raises one; the which
            // argument is never read.
            default -> throw null;
        }
    }
}
