/*
 * Confirm-button action of UnderAgeDialog that calls the listener's onConfirm when one is set. It
 * neither dismisses the dialog nor reports an event.
 */
package app.pelnefen.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnderAgeConfirmAction extends Lambda<Object> implements Function0<Object> {

   public final UnderAgeDialog dialog;

   @Override
   public final Object invoke() {

      UnderAgeDialog.UnderAgeListener listener = dialog.listener;

      if (listener != null) {

         listener.onConfirm();

      }

      return Unit.INSTANCE;

   }

   public UnderAgeConfirmAction(UnderAgeDialog dialog) {
      super(0);
      this.dialog = dialog;
   }
}
