/*
 * Confirm-button action of PelneFenExitDialog. It calls the listener's onConfirm if one is set,
 * then reports a stay click for the retain popup.
 */
package app.pelnefen.dialog;

import app.report.event.EventReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StayClickAction extends Lambda<Object> implements Function0<Object> {
    public final PelneFenExitDialog dialog;

        public StayClickAction(PelneFenExitDialog dialog) {
            super(0);
            this.dialog = dialog;
        }

        @Override
        public final Object invoke() {
            PelneFenExitDialog.ExitListener listener = dialog.listener;
            if (listener != null) {
                listener.onConfirm();
            }

       // The event is sent even when no listener is set. This action does not dismiss the dialog
       // itself.
       EventReporter.newPairAndSend(
           "popup_type",
           "age_gate_retain",
           "clicked_content",
           "stay",
           "popup_click"
       );

       return Unit.INSTANCE;
   }
}
