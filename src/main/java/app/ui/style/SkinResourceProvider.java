/*
 * Looks up drawables and colours by resource id so that appliers can resolve them per skin.
 */
package app.ui.style;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public interface SkinResourceProvider {

    Drawable getDrawable(int id);

    int getColor(int id);

    ColorStateList getColorStateList(int id);
}
