/*
 * Chooses the text-highlight color for the reader's current theme from color resources and then
 * forces a fixed low alpha onto it. Themes 1 to 4 map directly to a resource. Theme 5 picks one of
 * three dark variants from the "reader_night_mode_test_v452" remote config version. Any other
 * theme value falls back to the white color.
 */
package app.reader.audiosync;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.math.MathUtils;

import app.settings.ssconfig.SsConfigManager;
import app.config.model.VersionConfig;
import app.reader.api.ReaderStyle;
import app.reader.highlight.HighlightHost;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.platform.baseres.R;

public final class ReaderThemeColorProvider implements HighlightHost.ColorProvider {
    @Override
    public int getColor(ReaderStyle readerStyle) {
        int color;
        int theme = readerStyle.getTheme();
        Context appContext = BaseApplication.getAppContext();
        // Highlight alpha is 16% of full opacity.
        int clamp = MathUtils.clamp((int) Math.ceil((double) 255 * 0.16F), 0, 255);
        // Theme 1 and any value outside 1 to 5 both end up with theme_selected_skwhite. Theme 2 is
        // yellow, 3 green, 4 blue and 5 the dark variants.
        if (theme != 1) {
            if (theme != 2) {
                if (theme != 3) {
                    if (theme != 4) {
                        if (theme != 5) {
                            color = ContextCompat.getColor(appContext, R.color.theme_selected_skwhite);
                        } else {
                            // When SsConfigManager.isEnabled() is false, this default object is
                            // used directly instead of being looked up under the config key.
                            Object defaultConfig = new VersionConfig(0, 1);
                            int version = ((VersionConfig) (SsConfigManager.isEnabled()
                                    ? SsConfigManager.getValueWith("reader_night_mode_test_v452", defaultConfig, true, false)
                                    : defaultConfig)).getVersion();
                            // Version 1 selects C2_skblack_v1, version 2 selects C2_skblack_v2,
                            // and any other version selects theme_selected_skblack.
                            if (version != 1) {
                                if (version != 2) {
                                    color = ContextCompat.getColor(appContext, R.color.theme_selected_skblack);
                                } else {
                                    color = ContextCompat.getColor(appContext, R.color.C2_skblack_v2);
                                }
                            } else {
                                color = ContextCompat.getColor(appContext, R.color.C2_skblack_v1);
                            }
                        }
                    } else {
                        color = ContextCompat.getColor(appContext, R.color.theme_selected_skblue);
                    }
                } else {
                    color = ContextCompat.getColor(appContext, R.color.theme_selected_skgreen);
                }
            } else {
                color = ContextCompat.getColor(appContext, R.color.theme_selected_skyellow);
            }
        } else {
            color = ContextCompat.getColor(appContext, R.color.theme_selected_skwhite);
        }
        // With the ratio above, clamp is 41, so the resource color's own alpha is always replaced
        // by 41. Only a ratio that ceils to 255 would return the resource color unchanged.
        return clamp != 255 ? ColorUtils.setAlphaComponent(color, clamp) : color;
    }
}
