/*
 * Holds the mutable theming state that ImmersionBar reads and writes: bar colors, icon-dimming
 * alphas, which bars to hide, dark-icon choices and window fitting. Callers set the public fields
 * directly. clone gives an independent copy because every field is a primitive or an enum.
 */
package app.immersionbar;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

import java.util.HashMap;

/**
 * A bundle includes all of the theming options for a {@link ImmersionBar}.
 */
public class BarConfig implements Cloneable {
    @ColorInt
    public int statusBarColor = Color.TRANSPARENT;
    @ColorInt
    public int navigationBarColor = Color.BLACK;
    /**
     * This stays 0 unless dark icons were requested on a platform that cannot draw them.
     * ImmersionBar.setStatusBarDark decides this, and navigationBarAlpha follows the same rule.
     */
    @FloatRange(from = 0.0, to = 1.0)
    public float statusBarAlpha = 0;
    @FloatRange(from = 0.0, to = 1.0)
    public float navigationBarAlpha = 0;


    public BarFlag barFlag = BarFlag.FLAG_SHOW_BAR;
    public boolean darkStatusFont = false;
    public boolean darkNavigationFont = false;
    public boolean fitWindows = true;

    @ColorInt
    public int fakeStatusBarColor = Color.BLACK;
    @ColorInt
    public int fakeNavigationBarColor = Color.BLACK;

    public BarConfig() {
        new HashMap<>();
        // Every new config starts out enabled.
        enabled = true;
    }

    public boolean enabled;

    @Override
    public Object clone() throws CloneNotSupportedException {
        BarConfig clone = null;
        try {
            clone = (BarConfig) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return clone;
    }
}
