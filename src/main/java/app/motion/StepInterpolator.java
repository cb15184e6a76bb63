package app.motion;

import android.animation.TimeInterpolator;

/**
 * Eases out with the given power: fast at first, slowing to a stop; a power of 3 is a cubic
 * ease-out (the floating player's slide to the screen edge).
 */
public final class StepInterpolator implements TimeInterpolator {
    private final int power;

    public StepInterpolator(int power) {
        this.power = power;
    }

    @Override
    public float getInterpolation(float input) {
        return 1.0F - (float) Math.pow(1.0F - input, power);
    }
}
