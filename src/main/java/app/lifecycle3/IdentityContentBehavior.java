/*
 * Shared behavior whose onReceiveContent consumes nothing: for any input it returns the incoming
 * ContentInfoCompat object itself, unchanged.
 */
package app.lifecycle3;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

public final class IdentityContentBehavior implements OnReceiveContentViewBehavior {
   public static final IdentityContentBehavior INSTANCE = new IdentityContentBehavior();

   @Override
   public ContentInfoCompat onReceiveContent(ContentInfoCompat content) {
      int mode = ViewCompat.OVER_SCROLL_ALWAYS;
      return content;
   }
}
