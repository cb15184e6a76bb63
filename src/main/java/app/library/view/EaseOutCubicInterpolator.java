/*
 * Ease-out timing curve that rises fast and holds at 1 from the midpoint of the animation onward.
 */
package app.library.view;

import android.animation.TimeInterpolator;

public final class EaseOutCubicInterpolator implements TimeInterpolator {
    public float getInterpolation(float t) {
        --t;
        // With u = t − 1 this is 2u³ + u² + 1: t 0 gives 0, 0.25 gives 0.71875, 0.5 gives 1, 0.75
        // gives 1.03125 before capping.
        float value = ((1 + 1.0F) * t + 1.0F) * (t * t) + 1.0F;
        // Clamp any overshoot above 1
        return value > 1.0F ? 1.0F : value;
    }
}
