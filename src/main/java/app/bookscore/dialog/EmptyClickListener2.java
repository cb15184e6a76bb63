/*
 * A shared click listener that does nothing; its single INSTANCE can be reused on any view.
 */
package app.bookscore.dialog;

import android.view.View;

public final class EmptyClickListener2 implements View.OnClickListener {
   public static final EmptyClickListener2 INSTANCE = new EmptyClickListener2();

   @Override
   public final void onClick(View view) {
   }
}
