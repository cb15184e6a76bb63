/*
 * Resolves reader colours for five numbered themes from app colour resources, using the
 * application context. Each getter switches on the theme number; 1 and every unknown value fall to
 * the white palette. For theme 5, the background, accent and text getters also read a
 * configuration value to pick one of three dark colour sets. The variants that take an alpha can
 * replace the alpha byte, and the static helpers at the end forward to the shared instance. No
 * state is kept, so colours are looked up afresh on every call.
 */
package app.theme.color;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.math.MathUtils;

import app.settings.ssconfig.SsConfigManager;
import app.config.model.VersionConfig;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.platform.baseres.R;

public final class ThemeColors {
    /**
     * A shared instance with no state; the static helpers below forward to it.
     */
    public static final ThemeColors instance = new ThemeColors();
    /** instance under the name the audio sync controller reads it by. */
    public static final ThemeColors INSTANCE = instance;

    /**
     * Theme 0, theme 6 or any negative number gets the light palette, the same as theme 1.
     */
    @ColorInt
    public final int getPrimaryTextColor(int theme) {
        Context context = BaseApplication.getAppContext();
        switch (theme) {
            case 2:  // 暖黄
                return ContextCompat.getColor(context, R.color.yellow_C1);
            case 3:  // 绿色
                return ContextCompat.getColor(context, R.color.green_C1);
            case 4:  // 蓝色
                return ContextCompat.getColor(context, R.color.blue_C1);
            case 5:  // 黑色
                return ContextCompat.getColor(context, R.color.dark_C1);
            case 1: // 纯白
            default:
                return ContextCompat.getColor(context, R.color.light_C1);
        }
    }

    /** 半透明 */
    @ColorInt
    public final int getPrimaryTextColorTranslucent(int theme) {
        // Uses the same theme mapping as getPrimaryTextColor, over the matching resources with the
        // _64 suffix.
        Context context = BaseApplication.getAppContext();
        switch (theme) {
            case 2:  // 暖黄
                return ContextCompat.getColor(context, R.color.yellow_C1_64);
            case 3:  // 绿色
                return ContextCompat.getColor(context, R.color.green_C1_64);
            case 4:  // 蓝色
                return ContextCompat.getColor(context, R.color.blue_C1_64);
            case 5:  // 黑色
                return ContextCompat.getColor(context, R.color.dark_C1_64);
            case 1: // 纯白
            default:
                return ContextCompat.getColor(context, R.color.light_C1_64);
        }
    }

    @ColorInt
    public final int getSecondaryTextColor(int theme) {
        Context context = BaseApplication.getAppContext();
        switch (theme) {
            case 2:  // 暖黄
                return ContextCompat.getColor(context, R.color.yellow_C4);
            case 3:  // 绿色
                return ContextCompat.getColor(context, R.color.green_C4);
            case 4:  // 蓝色
                return ContextCompat.getColor(context, R.color.blue_C4);
            case 5:  // 黑色
                return ContextCompat.getColor(context, R.color.dark_C4);
            case 1: // 纯白
            default:
                return ContextCompat.getColor(context, R.color.light_C4);
        }
    }

    /**
     * Equivalent to alpha 1.0, which skips the alpha step and returns the resource colour exactly
     * as defined.
     */
    @ColorInt
    public final int getBackgroundColor(int theme) {
        return this.getBackgroundColorWithAlpha(theme, 1.0f);
    }

    /**
     * Theme 5 looks up the configuration value on every call. When the config manager is disabled,
     * the default VersionConfig is used instead. A version other than 1 or 2 selects the standard
     * black background.
     */
    @ColorInt
    public final int getBackgroundColorWithAlpha(int theme, float alpha) {
        Context context = BaseApplication.getAppContext();
        int origin;
        switch (theme) {
            case 2:  // 暖黄
                origin = ContextCompat.getColor(context, R.color.theme_background_yellow);
                break;
            case 3:  // 绿色
                origin = ContextCompat.getColor(context, R.color.theme_background_green);
                break;
            case 4:  // 蓝色
                origin = ContextCompat.getColor(context, R.color.theme_background_blue);
                break;
            case 5: { // 黑色，按夜间模式实验版本取色
                // This is the fallback when the config manager is off; its version picks the
                // colour just like a fetched value would.
                Object defaultConfig = new VersionConfig(0, 1);
                int version = ((VersionConfig) (SsConfigManager.isEnabled()
                        ? SsConfigManager.getValue("reader_night_mode_test_v452", defaultConfig, true, false)
                        : defaultConfig)).getVersion();
                if (version == 1) {
                    origin = ContextCompat.getColor(context, R.color.C3_skblack_v1);
                } else if (version == 2) {
                    origin = ContextCompat.getColor(context, R.color.C3_skblack_v2);
                } else {
                    origin = ContextCompat.getColor(context, R.color.theme_background_black);
                }
                break;
            }
            case 1: // 纯白
            default:
                origin = ContextCompat.getColor(context, R.color.theme_background_white);
                break;
        }
        // Alpha maps to 0..255 by rounding up. An alpha of 0.5 gives ceil(127.5) = 128, and 0.999
        // gives 255, which leaves the colour unchanged. An alpha of 1.5 clamps to 255, and a
        // negative alpha clamps to 0, which is fully transparent.
        if (alpha != 1.0F) {
            int alphaInt = MathUtils.clamp((int)Math.ceil((double) 255 * alpha), 0, 255);
            // At 255 the resource colour is returned untouched, so a colour resource with its own
            // partial alpha keeps that alpha.
            if (alphaInt != 255) {
                origin = ColorUtils.setAlphaComponent(origin, alphaInt);
            }
        }

        return origin;
    }

    /**
     * Uses the same theme switch and dark-variant selection as the background getter, over the
     * accent colour resources. The colour is always returned at the resource's own alpha.
     */
    @ColorInt
    public final int getAccentColor(int theme) {
        Context context = BaseApplication.getAppContext();
        int origin;
        switch (theme) {
            case 2:  // 暖黄
                origin = ContextCompat.getColor(context, R.color.color4_yellow);
                break;
            case 3:  // 绿色
                origin = ContextCompat.getColor(context, R.color.color4_green);
                break;
            case 4:  // 蓝色
                origin = ContextCompat.getColor(context, R.color.color4_blue);
                break;
            case 5: { // 黑色，按夜间模式实验版本取色
                Object defaultConfig = new VersionConfig(0, 1);
                int version = ((VersionConfig) (SsConfigManager.isEnabled()
                        ? SsConfigManager.getValue("reader_night_mode_test_v452", defaultConfig, true, false)
                        : defaultConfig)).getVersion();
                if (version == 1) {
                    origin = ContextCompat.getColor(context, R.color.C4_skblack_v1);
                } else if (version == 2) {
                    origin = ContextCompat.getColor(context, R.color.C4_skblack_v2);
                } else {
                    origin = ContextCompat.getColor(context, R.color.color4_black);
                }
                break;
            }
            case 1: // 纯白
            default:
                origin = ContextCompat.getColor(context, R.color.color4_white);
                break;
        }
        float alpha = 1.0F;
        if (alpha != 1.0F) {
            int alphaInt = MathUtils.clamp((int)Math.ceil((double)(255 * alpha)), 0, 255);
            if (alphaInt != 255) {
                origin = ColorUtils.setAlphaComponent(origin, alphaInt);
            }
        }

        return origin;
    }

    /**
     * Equivalent to getTextColorWithAlpha at alpha 1.0, so the resource colour comes back
     * unchanged.
     */
    public final int getTextColor(int theme) {
        return this.getTextColorWithAlpha(theme, 1.0F);
    }

    /**
     * Clamping and the skip at 255 follow getBackgroundColorWithAlpha. Theme 5 again picks a text
     * colour by the configured version.
     */
    public final int getTextColorWithAlpha(int theme, float alpha) {
        Context context = BaseApplication.getAppContext();
        int origin;
        switch (theme) {
            case 2:  // 暖黄
                origin = ContextCompat.getColor(context, R.color.theme_text_skyellow);
                break;
            case 3:  // 绿色
                origin = ContextCompat.getColor(context, R.color.theme_text_skgreen);
                break;
            case 4:  // 蓝色
                origin = ContextCompat.getColor(context, R.color.theme_text_skblue);
                break;
            case 5: { // 黑色，按夜间模式实验版本取色
                Object defaultConfig = new VersionConfig(0, 1);
                int version = ((VersionConfig) (SsConfigManager.isEnabled()
                        ? SsConfigManager.getValue("reader_night_mode_test_v452", defaultConfig, true, false)
                        : defaultConfig)).getVersion();
                if (version == 1) {
                    origin = ContextCompat.getColor(context, R.color.C1_skblack_v1);
                } else if (version == 2) {
                    origin = ContextCompat.getColor(context, R.color.C1_skblack_v2);
                } else {
                    origin = ContextCompat.getColor(context, R.color.theme_text_skblack);
                }
                break;
            }
            case 1: // 纯白
            default:
                origin = ContextCompat.getColor(context, R.color.theme_text_skwhite);
                break;
        }
        if (alpha != 1.0F) {
            int alphaInt = MathUtils.clamp((int)Math.ceil((double)(255 * alpha)), 0, 255);
            if (alphaInt != 255) {
                origin = ColorUtils.setAlphaComponent(origin, alphaInt);
            }
        }

        return origin;
    }

    /** The theme's accent colour, for callers that name it statically. */
    @ColorInt
    public static int getThemeColor(int theme) {
        // Returns the accent colour at its resource alpha. getThemeColorWithAlpha with alpha 1.0
        // differs, because it forces the alpha to 255.
        return instance.getAccentColor(theme);
    }

    /** The theme's accent colour with the given alpha (0 to 1). */
    @ColorInt
    public static int getThemeColorWithAlpha(int theme, float alpha) {
        int color = instance.getAccentColor(theme);
        // Unlike the instance methods, this always overwrites the alpha byte, even at alpha 1.0,
        // so any alpha in the resource colour is lost. An alpha of 0.5 gives 128, which is 0x80 in
        // the top byte.
        int a = Math.max(0, Math.min(255, (int) Math.ceil(255.0 * alpha)));
        // Masking keeps the red, green and blue bytes. Shifting 255 into the top byte makes the
        // int negative, which is normal for an opaque ARGB colour.
        return (color & 0x00FFFFFF) | (a << 24);
    }

    /** The reader page background of the theme, for callers that name it statically. */
    @ColorInt
    public static int getReaderBgColor(int theme) {
        // Forwards at full alpha, so the result matches getBackgroundColor exactly.
        return instance.getBackgroundColor(theme);
    }
}
