/*
 * Maps animation progress to a back-ease-out curve that stops at 1.
 */
package com.fenrivel.novel.platform.baseres.widget;

import android.animation.TimeInterpolator;

public final class BackEaseOutInterpolator implements TimeInterpolator {
   // Cubic ease-out with overshoot, clamped at 1.
   @Override
   public float getInterpolation(float input) {
      float shifted = input - 1.0F;
      byte tension = 1;
      // With tension 1, input 0 gives 0, input 0.5 already gives 1, and input 0.8 gives 1.024
      // before the clamp.
      shifted = (shifted * shifted * ((1.0F + (float)tension) * shifted + (float)tension) + 1.0F);
      if (shifted > 1.0F) {
         shifted = 1.0F;
      }

      return shifted;
   }
}
