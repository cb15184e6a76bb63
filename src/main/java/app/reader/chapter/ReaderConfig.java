/*
 * Reader display settings, each read from shared preferences and, the first time, filled from
 * remote settings, then written back so that later reads skip the remote step. The constructor
 * loads the guide flags, picks and normalises the paragraph size and seeds the line spacing. The
 * getters for theme, page-turn mode, font index and sizes cache their results in fields or
 * preferences. A default theme or page-turn mode is announced by local broadcast when it is
 * chosen. Some overrides carry values of another kind: setPadding stores the theme,
 * setMarginBottom stores the title size that getPageHeight reads back, and getPageWidth maps the
 * line-spacing mode.
 */
package app.reader.chapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.math.MathUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.account.AccountManager2;
import app.anim.CubicBezierInterpolator;
import app.config.model.ColorConfig;
import app.config.model.CloseConfig;
import app.config.model.GroupConfig4;
import app.config.model.OptEnableConfig;
import app.config.model.ReservedAbConfigSeven;
import app.config.model.ShowOptionsConfig;
import app.config.model.VersionConfig;
import app.config4.ModeConfig;
import app.debug.DebugSettings;
import app.image.LogUtils2;
import app.image.ViewUtils;
import app.reader.catalog2.ReadDisplayAdapter;
import app.reader.skin.SkinHelper;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.share.util.ShareUtils;
import app.ui.screen.UiUtils;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.ssconfig.settings.ICloseChapterAnimV305Config;
import kotlin.jvm.internal.DefaultConstructorMarker;
import reader.chapterend.ScrollParams;
import reader.ReaderClient;

public final class ReaderConfig extends app.reader.loading.ReaderConfig {
    public static final ReaderConfig NONE = null;
    public static boolean guideScrollShown;
    public static boolean guideAudioPlayerShown;
    public static boolean guideCoinShown;
    public static boolean guideAudioSyncShown;
    public static boolean guideUnderlineShown;
    public static boolean guideUnderlineCatalogShown;
    public static Boolean cachedFlag;
    /**
     * The paragraph size in pixels after textSizeMapper's scaling, and the raw size in dp; 0 in
     * either means it has not been set on this instance yet.
     */
    public int paragraphTextSizePx;
    public int paragraphTextSizeDp;

    /**
     * Shared by all instances; setTextSize, getPaddingLeft and ReaderLineStyler all go through its
     * scaling.
     */
    public static final ReadDisplayAdapter textSizeMapper = new ReadDisplayAdapter();
    /** textSizeMapper under the name the book detail callback sets the UI language on. */
    public static final ReadDisplayAdapter displayAdapter = textSizeMapper;

    public int lockScreenTime;

    public final int bottomPaddingSmall;
    public final int bottomPaddingLarge;
    public static boolean guideDownloadShown;
    /**
     * 0 until getTheme resolves it; setPadding also writes it.
     */
    public int theme;
    /**
     * Cache for getFontIndex; -1 means nothing has been cached yet.
     */
    public int titleTextCache = -1;

    /**
     * True when the theme is 5, the one value never stored as a day theme. Bit 0 of wrapped picks
     * the source: when set, the config's getTheme() is used; when clear, defaultValue is used.
     * Every call here passes (this, 0, 1), so the config's own theme is always checked.
     */
    public static boolean isNightThemeActive(ReaderConfig readerConfig, int defaultValue, int wrapped) {
        int theme = (wrapped & 1) != 0 ? readerConfig.getTheme() : defaultValue;
        return theme == 5;
    }

    /**
     * Copied from getClose() of the chapter-animation setting; getThemeColors uses it to pick its
     * scroll parameters.
     */
    public final boolean chapterAnimEnabled;

    /** The screen density (dpi) at the time this config was made, for the reader size report. */
    public int originalDpi;

    /** A config for the given context, as the reader activity builds it on create. */
    public static ReaderConfig create(Context context) {
        ReaderConfig config = new ReaderConfig(context, null);
        // The views inflated with the skin start in the reader's theme, as a theme change turns them.
        SkinHelper.instance.switchSkin(config.getTheme());
        return config;
    }

    public ReaderConfig(Context context, DefaultConstructorMarker marker) {
        super(context);
        this.originalDpi = context.getResources().getDisplayMetrics().densityDpi;
        // When the settings lookup returns null, a locally built CloseConfig is used instead, so
        // getClose() below always has an object to read.
        CloseConfig config = (CloseConfig) SsConfigManager.getSettings(ICloseChapterAnimV305Config.class);
        if (config == null) {
            config = new CloseConfig(false, 1);
        }

        this.chapterAnimEnabled = config.getClose();
        // Two heights for the bottom area, in pixels; getMarginRight chooses between them.
        this.bottomPaddingSmall = dpToPx(24);
        this.bottomPaddingLarge = dpToPx(34);
        // -1 when no lock time has ever been stored.
        this.lockScreenTime = prefs.getInt("key_lock_screen_time", -1);
        // The guide flags are static, so each new config overwrites them from preferences for
        // every reader of these fields.
        guideScrollShown = prefs.getBoolean("key_guide_scroll_show", false);
        guideAudioPlayerShown = prefs.getBoolean("key_guide_audio_player_show", false);
        guideCoinShown = prefs.getBoolean("key_guide_coin_show", false);
        guideAudioSyncShown = prefs.getBoolean("key_guide_audio_sync_show", false);
        guideDownloadShown = prefs.getBoolean("key_guide_download_show", false);
        prefs.getBoolean("reader_lib_key_is_ascend", false);
        guideUnderlineShown = prefs.getBoolean("key_guide_underline_show", false);
        guideUnderlineCatalogShown = prefs.getBoolean("key_guide_underline_catalog_show", false);
        cachedFlag = null;
        // Starts from the stored size in dp, or 20 when none is stored. The branch below replaces
        // it only when the size key is missing. setTextSize at the end writes that key, so the
        // branch runs only before the first size has been saved.
        int textSize = getParagraphTextSize();
        int evenTextSize;
        if (!prefs.contains("reader_lib_para_text_size_dp")) {
            Object fontSizeConfig = SsConfigManager.getValue("reader_font_size_v390", new ReservedAbConfigSeven());
            boolean useSystemFontSize;
            // A remote value of 1 makes the default follow the system font size; any other value
            // makes it follow the account's age range.
            if (((ReservedAbConfigSeven) fontSizeConfig).getValue() == 1) {
                useSystemFontSize = true;
            } else {
                useSystemFontSize = false;
            }

            if (useSystemFontSize) {
                int systemFontSize = ViewUtils.getDefaultTextSizeSp();
                StringBuilder message = new StringBuilder();
                message.append("getSystemDefaultFontSize: ");
                message.append(systemFontSize);
                LogUtils2.infoLogAlt("ReaderConfig", message.toString());
                // A system size below 14 gives 18, above 15 gives 22, and 14 or 15 gives 20.
                if (systemFontSize < 14) {
                    textSize = 18;
                } else if (systemFontSize > 15) {
                    textSize = 22;
                } else {
                    textSize = 20;
                }
            } else {
                AccountManager2 accountManager = AccountManager2.INSTANCE;
                int ageRange = AccountManager2.getInstance().getAgeRange().ordinal();
                // Age-range ordinals 6 and 7 get 22 dp; every other range gets 20 dp.
                if (ageRange != 6 && ageRange != 7) {
                    textSize = 20;
                } else {
                    textSize = 22;
                }
            }
        }

        // An odd size is rounded up to the next even one, and the result is then held to 14..26.
        // For example, 17 becomes 18, 13 becomes 14, and 27 becomes 28 and is then clamped to 26.
        if (textSize % 2 == 1) {
            evenTextSize = textSize + 1;
        } else {
            evenTextSize = textSize;
        }

        if (evenTextSize <= 26 && evenTextSize >= 14) {
            textSize = evenTextSize;
        } else {
            textSize = MathUtils.clamp(evenTextSize, 14, 26);
        }

        // This also saves the size, so the default branch above is skipped the next time a config
        // is built.
        this.setTextSize(textSize);
        // Line spacing is seeded only while its key is missing: remote group 1 gives mode 1, group
        // 2 gives mode 2, and any other group gives 0.
        if (!prefs.contains("reader_lib_key_line_spacing_mode")) {
            int lineSpacing = 0;
            Object lineSpaceConfig = SsConfigManager.getValue("reader_default_line_space_v452", new GroupConfig4(0, 1));
            int group = ((GroupConfig4) lineSpaceConfig).getGroup();
            if (group != 1) {
                if (group == 2) {
                    lineSpacing = 2;
                }
            } else {
                lineSpacing = 1;
            }

            this.setColumnSpacing(lineSpacing);
        }

    }

    @Override
    public int getTextColor() {
        // With the night theme on and no colour cached, the night-mode test version picks the
        // colour. Version 1 or 2 caches its own colour resource in blackThemeBgColor. Any other
        // version leaves the field at 0, so the lookup runs again on the next call.
        // getDefaultColor and getHighlightColor use the same pattern for their own fields.
        if (isNightThemeActive(this, 0, 1) && blackThemeBgColor == 0) {
            Object nightModeConfig = new VersionConfig(0, 1);
            nightModeConfig = SsConfigManager.isEnabled() ? SsConfigManager.getValueWith("reader_night_mode_test_v452", nightModeConfig, true, false) : nightModeConfig;
            if (((VersionConfig)nightModeConfig).getVersion() == 1) {
                blackThemeBgColor = ContextCompat.getColor(appContext, ebooks.reader.mytopia.R.color.C3_skblack_v1);
            } else {
                nightModeConfig = new VersionConfig(0, 1);
                nightModeConfig = SsConfigManager.isEnabled() ? SsConfigManager.getValueWith("reader_night_mode_test_v452", nightModeConfig, true, false) : nightModeConfig;
                if  (((VersionConfig)nightModeConfig).getVersion() == 2) {
                    blackThemeBgColor = ContextCompat.getColor(appContext, ebooks.reader.mytopia.R.color.C3_skblack_v2);
                }
            }
        }

        return super.getTextColor();
    }

    @Override
    public void setTextSize(int size) {
        // The base class is given pixels, while paragraphTextSizeDp keeps the dp value that
        // getParagraphTextSize returns and the preference holds.
        super.setTextSize(UiUtils.dpToPx(this.appContext, size));
        this.paragraphTextSizeDp = size;
        // This is not a plain conversion of size: the dp value first goes through textSizeMapper's
        // scale. getPaddingLeft returns the result.
        this.paragraphTextSizePx = this.dpToPx(textSizeMapper.scale.adjustBottomMargin(size));
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("reader_lib_para_text_size_dp", size).apply();
    }

    @NonNull
    public final Rect getClientRect() {
        ReaderClient client = this.readerClient;
        // Before a client is attached, a warning is logged and an empty Rect is returned instead
        // of null, as @NonNull requires.
        if (client == null) {
            LogUtils2.warnLogAlt(LogUtils2.TAG, "client has not ready.", new Object[0]);
            return new Rect();
        } else {
            Rect rect = client.rectProvider.getContentRect();
            return rect;
        }
    }

    /**
     * The content area of the current page, as floats. Empty before a client is attached.
     */
    public final RectF getCurrentPageData() {
        return new RectF(getClientRect());
    }

    /** The title size in dp under the name the font seek bar sets it by (setMarginBottom). */
    public final void setTitleTextSize(int sizeDp) {
        setMarginBottom(sizeDp);
    }

    /** The paragraph size in dp under the name the font seek bar sets it by (setTextSize). */
    public final void setParagraphTextSize(int sizeDp) {
        setTextSize(sizeDp);
    }

    public final int getParagraphTextSize() {
        // 0 marks the field as not yet loaded; the preference default is 20 dp.
        if (this.paragraphTextSizeDp == 0) {
            this.paragraphTextSizeDp = this.prefs.getInt("reader_lib_para_text_size_dp", 20);
        }

        return this.paragraphTextSizeDp;
    }

    @ColorInt
    @Override
    public int getDefaultColor() {
        // The same night-colour resolution as getTextColor, cached in blackThemeTextColor.
        if (isNightThemeActive(this, 0, 1) && blackThemeTextColor == 0) {
            Object nightModeConfig = new VersionConfig(0, 1);
            nightModeConfig = SsConfigManager.isEnabled() ? SsConfigManager.getValueWith("reader_night_mode_test_v452", nightModeConfig, true, false) : nightModeConfig;
            if (((VersionConfig)nightModeConfig).getVersion() == 1) {
                blackThemeTextColor = ContextCompat.getColor(appContext, ebooks.reader.mytopia.R.color.C1_skblack_v1);
            } else {
                nightModeConfig = new VersionConfig(0, 1);
                nightModeConfig = SsConfigManager.isEnabled() ? SsConfigManager.getValueWith("reader_night_mode_test_v452", nightModeConfig, true, false) : nightModeConfig;
                if (((VersionConfig)nightModeConfig).getVersion() == 2) {
                    blackThemeTextColor = ContextCompat.getColor(appContext, ebooks.reader.mytopia.R.color.C1_skblack_v2);
                }
            }
        }

        return super.getDefaultColor();
    }

    @NonNull
    @Override
    public ScrollParams getThemeColors() {
        // autoScroll is always set. When chapterAnimEnabled is true, nothing else is set and the
        // other fields keep the ScrollParams defaults.
        ScrollParams themeArray = new ScrollParams();
        themeArray.autoScroll = true;
        if (!this.chapterAnimEnabled) {
            themeArray.reversed = true;
            themeArray.duration = 300;
            themeArray.interpolator = new CubicBezierInterpolator(0.25, 0.10, 0.25, 1.0);
        }

        return themeArray;
    }

    public final void applyTypeface(@Nullable Typeface typeface, @NonNull String fontName, @NonNull String fontFilePath) {
        // A null typeface leaves the font map, the saved font name and the client untouched, but
        // both style-path keys below are still written.
        if (typeface != null) {
            // One typeface serves both style indices 1 and 2, matching the two path keys written
            // below.
            typefaces.put(1, typeface);
            typefaces.put(2, typeface);
            prefs.edit().putString("reader_lib_font_name", fontName).apply();
            ReaderClient client = this.readerClient;
            // The client's config hub is told of the new name only when a client is attached.
            if (client != null) {
                client.configHub.onFontNameChanged(fontName);
            }
        }

        prefs.edit().putString("reader_lib_key_font_style_1", fontFilePath).putString("reader_lib_key_font_style_2", fontFilePath).apply();
    }

    @Override
    public int getMarginRight() {
        // Returns the small padding (24 dp) when progress, time and battery are all hidden, and
        // the large one (34 dp) when any of them is shown. For example, with only the time shown
        // the result is 34 dp in pixels.
        Object showOptions = SsConfigManager.getValue("add_reader_bottom_v450", new ShowOptionsConfig(false, false, false, 7));
        ShowOptionsConfig options = (ShowOptionsConfig)showOptions;
        int nothingShown;
        if (!options.getShowProgress() && !options.getShowTime() && !options.getShowBattery()) {
            nothingShown = 1;
        } else {
            nothingShown = 0;
        }

        return nothingShown != 0 ? this.bottomPaddingSmall : this.bottomPaddingLarge;
    }

    @Override
    public int getDefaultPageTurnMode() {
        SharedPreferences sp = prefs;
        String key = "reader_lib_page_turn_mode";
        // 0 means no mode has been stored yet; any stored non-zero value is returned as it is,
        // with no broadcast.
        int type = sp.getInt(key, 0);
        if (type == 0) {
            // The remote page-turn mode is read only when the reversal experiment is enabled;
            // otherwise ModeConfig.DEFAULT supplies the mode.
            Object reversalConfig = SsConfigManager.getValue("ab_reversal_2023", new OptEnableConfig(false, 1));
            ModeConfig modeConfig;
            if (!((OptEnableConfig)reversalConfig).getOptEnable()) {
                modeConfig = ModeConfig.DEFAULT;
            } else {
                Object flipConfig = SsConfigManager.getValue("page_turning_mode_v100", ModeConfig.DEFAULT);
                modeConfig = (ModeConfig)flipConfig;
            }

            String mode = modeConfig.getMode();
            if (mode != null) {
                // The hash switch is confirmed with equals. "flip" gives 1 and "slide" gives 2.
                // "scroll", any other string and null all give 4, which isVerticalScroll counts as
                // vertical.
                int hashCode = mode.hashCode();
                if (hashCode != -907680051) {
                    if (hashCode != 3145837) {
                        if (hashCode == 109526449 && mode.equals("slide")) {
                            type = 2;
                        } else {
                            type = 4;
                        }
                    } else if (mode.equals("flip")) {
                        type = 1;
                    } else {
                        type = 4;
                    }
                } else {
                    mode.equals("scroll");
                    type = 4;
                }
            } else {
                type = 4;
            }

            // Storing the chosen type makes later calls skip this block. The local broadcast
            // carries the type under key_turn_mode.
            this.prefs.edit().putInt(key, type).apply();
            Intent intent = new Intent("reader_lib_action_page_turn_mode_changed");
            intent.putExtra("key_turn_mode", type);
            LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
        }

        return type;
    }

    @Override
    public void setMarginBottom(int marginBottom) {
        // Takes the title size in dp: the base class is given pixels, and the dp value is saved
        // under the title-size key that getPageHeight reads back.
        super.setMarginBottom(UiUtils.dpToPx(this.appContext, marginBottom));
        this.prefs.edit().putInt("reader_lib_title_text_size_dp", marginBottom).apply();
    }

    @Override
    public boolean isDarkMode() {
        // True whenever either debug border flag is on, whatever the theme.
        DebugSettings companion = DebugSettings.Companion;
        if (DebugSettings.getInstance().readerLineBorder) {
            return true;
        }
        if (DebugSettings.getInstance().readerBackgroundBorder) {
            return true;
        }
        return false;
    }

    @Override
    public int getTheme() {
        // 0 in the field means the theme is not resolved yet. The preference is tried next, and if
        // it is also 0, the remote default background colour decides.
        if (this.theme == 0) {
            if ((this.theme = this.prefs.getInt("reader_lib_theme", 0)) == 0) {
                Object colorObj = SsConfigManager.getValue("reader_default_bg_color_v452", new ColorConfig((String) null, 1));
                String color = ((ColorConfig) colorObj).getColor();
                int themeType;
                // "yellow" gives 2, "white" gives 1, "blue" gives 4, and "green" or any other
                // colour gives 3.
                switch (color.hashCode()) {
                    case -734239628:
                        if (color.equals("yellow")) {
                            themeType = 2;
                            break;
                        }
                        themeType = 3;
                        break;
                    case 98619139:
                        if (color.equals("green")) {
                            themeType = 3;
                            break;
                        }
                        themeType = 3;
                        break;
                    case 113101865:
                        if (color.equals("white")) {
                            themeType = 1;
                            break;
                        }
                        themeType = 3;
                        break;
                    case 3027034:
                        if (color.equals("blue")) {
                            themeType = 4;
                            break;
                        }
                        themeType = 3;
                        break;
                    default:
                        themeType = 3;
                }

                this.theme = themeType;
                SharedPreferences.Editor editor = this.prefs.edit();
                // The mapping above yields only 1 to 4, so the day-theme key is written every time
                // this default is chosen.
                int dayTheme = this.theme;
                if (dayTheme != 5) {
                    editor.putInt("reader_lib_reader_day_theme", dayTheme);
                }

                editor.putInt("reader_lib_theme", this.theme).apply();
                // Listeners are told the theme has changed, because a default has just been
                // stored.
                Intent action = new Intent("reader_lib_theme_changed");
                LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(action);
            }

            if (isNightThemeActive(this, 0, 1)) {
                SsConfigManager.getValue("reader_night_mode_test_v452", new VersionConfig(0, 1));
            }
        }

        return this.theme;
    }

    @Override
    public boolean isSupported(int type) {
        return type == 1;
    }

    @Override
    public boolean isVerticalScroll() {
        // Page-turn modes 4 and 5 count as vertical scrolling; the fallback of 4 in
        // getDefaultPageTurnMode is one of them.
        int pageTurnMode = this.pageTurnMode;
        return 4 == pageTurnMode || 5 == pageTurnMode;
    }

    @ColorInt
    @Override
    public int getHighlightColor() {
        // The same night-colour resolution as getTextColor, cached in blackThemeLightColor.
        if (isNightThemeActive(this, 0, 1) && blackThemeLightColor == 0) {
            Object nightModeConfig = new VersionConfig(0, 1);
            nightModeConfig = SsConfigManager.isEnabled() ? SsConfigManager.getValueWith("reader_night_mode_test_v452", nightModeConfig, true, false) : nightModeConfig;
            if (((VersionConfig)nightModeConfig).getVersion() == 1) {
                blackThemeLightColor = ContextCompat.getColor(appContext, ebooks.reader.mytopia.bookreader.R.color.tv_light_text_black_v1);
            } else {
                nightModeConfig = new VersionConfig(0, 1);
                nightModeConfig = SsConfigManager.isEnabled() ? SsConfigManager.getValueWith("reader_night_mode_test_v452", nightModeConfig, true, false) : nightModeConfig;
                if (((VersionConfig)nightModeConfig).getVersion() == 2) {
                    blackThemeLightColor = ContextCompat.getColor(appContext, ebooks.reader.mytopia.bookreader.R.color.tv_light_text_black_v2);
                }
            }
        }

        return super.getHighlightColor();
    }

    @Override
    public int getFontIndex(String path) {
        // Once super has returned an index, it is kept, and later calls return it whatever path
        // they pass.
        int index = this.titleTextCache;
        if (index != -1) {
            return index;
        }
        return this.titleTextCache = super.getFontIndex(path);
    }

    @Override
    public int getPageHeight() {
        // The title size saved by setMarginBottom, 24 dp when none is stored, converted to pixels.
        int heightDp = prefs.getInt("reader_lib_title_text_size_dp", 24);
        return dpToPx(heightDp);
    }

    @Override
    public int getPageWidth() {
        // Line-spacing mode 0 gives 24 dp, mode 2 gives 32 dp, and mode 1 or any other mode gives
        // 28 dp.
        int lineSpacingMode = this.lineSpacingMode;
        int spacingDp = 28;
        if (lineSpacingMode != 0) {
            if (lineSpacingMode != 1 && lineSpacingMode == 2) {
                spacingDp = 32;
            }
        } else {
            spacingDp = 24;
        }

        return this.dpToPx(spacingDp);
    }

    @Override
    public void setPadding(int padding) {
        // The argument is a theme value: it replaces the cached theme and drives the skin switch,
        // so getTheme returns it afterwards.
        super.setPadding(padding);
        this.theme = padding;
        boolean enable;
        if (padding == 5) {
            enable = true;
        } else {
            enable = false;
        }

        if (enable) {
            SsConfigManager.getValue("reader_night_mode_test_v452", new VersionConfig(0, 1));
        }
        // The views inflated with the skin take the theme's colours.
        SkinHelper.instance.switchSkin(padding);

    }

    @Override
    public int getPaddingLeft() {
        // Computed lazily in the same way setTextSize computes it, for the case where no size has
        // been set on this instance yet.
        if (this.paragraphTextSizePx == 0) {
            int textSize = getParagraphTextSize();
            this.paragraphTextSizePx = dpToPx(textSizeMapper.scale.adjustBottomMargin(textSize));
        }

        return this.paragraphTextSizePx;
    }

    @Override
    public void loadFont(int index) {
        // A stored path to one of four older serif fonts is rewritten to Literata for both style
        // keys, and the font name is updated. commit writes synchronously, so the preferences hold
        // the new paths before super.loadFont runs.
        String oldName = this.prefs.getString("reader_lib_key_font_style_" + index, "");
        if (AppUtilsKt.contains(new String[]{"fonts/Georgia.ttf", "fonts/Tinos-Regular.ttf", "fonts/Merriweather-Regular.ttf", "fonts/NotoSerif-Regular.ttf"}, oldName)) {
            this.prefs.edit().putString("reader_lib_key_font_style_1", "fonts/Literata-Regular.ttf").putString("reader_lib_key_font_style_2", "fonts/Literata-Regular.ttf").putString("reader_lib_font_name", "Literata").commit();
        }

        super.loadFont(index);
        //设置字体为 Literata
        if (!this.prefs.contains("reader_lib_key_font_style_2")) {
            Typeface typeface = null;
            try {
                typeface = Typeface.createFromAsset(this.appContext.getAssets(), "fonts/Literata-Regular.ttf");
            } catch (Exception e) {
                ShareUtils.logReaderError("font is not found, font name = %s", "fonts/Literata-Regular.ttf");
            }
            this.applyTypeface(typeface, "Literata", "fonts/Literata-Regular.ttf");
        }

    }

    @Override
    public int getLineHeight() {
        return 4;
    }
}
