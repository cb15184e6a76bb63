/*
 * Does nothing on click; the one shared INSTANCE can be set on any view that needs a listener with
 * no effect.
 */
package app.feedback.listeners;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
   public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();

   @Override
   public final void onClick(View view) {
   }
}
