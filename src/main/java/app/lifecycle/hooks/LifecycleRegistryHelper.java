/*
 * Gives callers the owner's Lifecycle through one static call, annotated as never null.
 */
package app.lifecycle.hooks;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleRegistryHelper {
   @NonNull
   public static Lifecycle lifecycleOf(LifecycleRegistryOwner owner) {
      return owner.getLifecycle();
   }
}
