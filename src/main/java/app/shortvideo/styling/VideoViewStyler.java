/*
 * Styling contract: apply a drawable with a color to an ImageView or a color to a TextView, both
 * by resource id, and report a default color, an accent color and dark mode.
 */
package app.shortvideo.styling;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public interface VideoViewStyler {

    void applyIcon(ImageView target, @DrawableRes int drawableRes, @ColorRes int colorRes);

    void applyTextColor(TextView target, @ColorRes int colorRes);

    int getDefaultColor();

    int getAccentColor();

    boolean isDarkMode();
}
