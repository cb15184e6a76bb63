/*
 * Theme listener for selection highlighting that takes its background color from a SelectionConfig
 * when one is set; night mode and page show and hide events are ignored.
 */
package reader.page.theme;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;
import androidx.core.math.MathUtils;

import reader.marking.SelectionHelper;

public class DefaultThemeController extends ThemeListener {
    public SelectionHelper.SelectionConfig style;


    public DefaultThemeController(SelectionHelper.SelectionConfig style) {
        this.style = style;
    }

    public int getBackgroundColor(int startIndex) {
        // With no style, the fixed color gets alpha ceil(0.16 × 255) = ceil(40.8) = 41, which
        // clamp leaves unchanged. The startIndex argument is not read.
        return (style != null) ? style.getSelectionColor() : ColorUtils.setAlphaComponent(Color.parseColor("#FA6725"), MathUtils.clamp((int) Math.ceil(0.16f * 255), 0, 255));
    }

    @Override
    public void setNightMode(boolean enable) {

    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {

    }
}
