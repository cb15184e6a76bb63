/*
 * Converts a written dimension to pixels for the context's display.
 */
package app.layout.inflater.attr.value;

import android.content.Context;
import android.util.TypedValue;

import app.layout.inflater.StyleValue;

/**
 * A dimension given as a number and its unit ("dp", "sp", "px").
 */
public class DimenResRef extends StyleValue {
    public DimenResRef(String value, String unit) {
        super(value, unit);
    }

    public float toPixels(Context context) {
        int unit;
        if ("sp".equals(kind)) {
            unit = TypedValue.COMPLEX_UNIT_SP;
        } else if ("px".equals(kind)) {
            unit = TypedValue.COMPLEX_UNIT_PX;
        } else {
            // Any other kind, null included, counts as dp; for example "8" in dp at density 2.0
            // gives 16.0 pixels, and a non-numeric value makes parseFloat throw.
            unit = TypedValue.COMPLEX_UNIT_DIP;
        }
        return TypedValue.applyDimension(unit, Float.parseFloat(value), context.getResources().getDisplayMetrics());
    }
}
