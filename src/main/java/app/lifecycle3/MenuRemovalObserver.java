/*
 * Lifecycle observer tied to one MenuHostHelper and one MenuProvider: when its owner reaches
 * ON_DESTROY it removes that provider from the host, and it ignores every other event.
 */
package app.lifecycle3;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class MenuRemovalObserver implements LifecycleEventObserver {
   public final MenuHostHelper menuHost;
   public final MenuProvider menuProvider;

   public MenuRemovalObserver(MenuHostHelper menuHost, MenuProvider menuProvider) {
      this.menuHost = menuHost;
      this.menuProvider = menuProvider;
   }

   @Override
   public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      MenuHostHelper menuHost = this.menuHost;
      MenuProvider menuProvider = this.menuProvider;
      // Removal waits for ON_DESTROY, so the provider stays in the host's menu through stop and
      // restart.
      if (event == Lifecycle.Event.ON_DESTROY) {
         menuHost.removeMenuProvider(menuProvider);
      }

   }
}
