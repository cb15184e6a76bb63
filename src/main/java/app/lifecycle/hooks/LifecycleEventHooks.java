/*
 * Static hooks, one per lifecycle event, each taking the observer and its owner; every method body
 * is empty, so calling any of them changes neither argument.
 */
package app.lifecycle.hooks;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleEventHooks {
   public static void onCreate(DefaultLifecycleObserver observer, LifecycleOwner owner) {
   }

   public static void onDestroy(DefaultLifecycleObserver observer, LifecycleOwner owner) {
   }

   public static void onPause(DefaultLifecycleObserver observer, LifecycleOwner owner) {
   }

   public static void onResume(DefaultLifecycleObserver observer, LifecycleOwner owner) {
   }

   public static void onStart(DefaultLifecycleObserver observer, LifecycleOwner owner) {
   }

   public static void onStop(DefaultLifecycleObserver observer, LifecycleOwner owner) {
   }
}
