package app.layout.inflater.attr.value;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.layout.inflater.StyleValue;

/**
 * A color given as a resource id (in decimal) of the named resource type.
 */
public class ColorResRef extends StyleValue {
    public ColorResRef(String value, String type) {
        super(value, type);
    }

    public int resolve(Context context) {
        return ContextCompat.getColor(context, Integer.parseInt(value));
    }
}
