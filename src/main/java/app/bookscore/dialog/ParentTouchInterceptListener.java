/*
 * Stops parent views from taking over a gesture on the attached view. Every touch asks the parent
 * not to intercept, and returning false leaves the touch to the view itself.
 */
package app.bookscore.dialog;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class ParentTouchInterceptListener implements View.OnTouchListener {
   public static final ParentTouchInterceptListener INSTANCE = new ParentTouchInterceptListener();

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      if (view != null) {
         ViewParent parent = view.getParent();
         if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
         }
      }

      // Action 1 is ACTION_UP; when the finger lifts, the parent may intercept again.
      if (event != null && 1 == event.getAction() && view != null) {
         ViewParent parent = view.getParent();
         if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
         }
      }

      return false;
   }
}
