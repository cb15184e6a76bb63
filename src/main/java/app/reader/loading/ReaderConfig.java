/*
 * Holds the reader's persisted appearance and behaviour settings in a private SharedPreferences
 * file and serves them through ReaderStyle plus alias methods that other reader parts call by
 * their own names. Most getters read the preference on every call; the page-turn and line-spacing
 * modes are also mirrored in fields, typefaces are kept per slot in a map, and theme colours are
 * loaded lazily and cached per theme. Setters write the preference and, once attachReader has
 * supplied a ReaderClient, tell its configDispatcher about the change; onDestroy drops that
 * client. Go by the key each method reads: getPaddingLeft, for instance, returns the stored
 * paragraph text size.
 */
package app.reader.loading;

import android.content.Context;
import java.util.Map;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.CallSuper;
import androidx.annotation.IntRange;
import androidx.core.content.ContextCompat;

import reader.ReaderClient;
import app.reader.api.ReaderStyle;
import app.reader.dispatch.config.ConfigDispatcher;
import reader.chapterend.ScrollParams;
import app.ui.screen.UiUtils;
import app.share.util.ShareUtils;
import app.util2.AppUtils;
import com.belnevio.reader.lib.R;

import java.text.DateFormat;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ReaderConfig implements ReaderStyle {

    /**
     * Typefaces per slot: loadFont fills slots 1 and 2 at construction, and setFont and
     * setTypeface replace both. A slot whose font failed to load stays absent, so getTypeface
     * returns null for it.
     */
    public HashMap<Integer, Typeface> typefaces = new HashMap<>();
    public final SharedPreferences prefs;
    public final Context appContext;
    /**
     * Mirror of the line-spacing-mode preference (default 1), kept in step by setColumnSpacing;
     * getScrollOffset and getColumnSpacing return it.
     */
    public int lineSpacingMode;
    public ReaderClient readerClient;
    /**
     * In-memory page-turn mode; it can differ from the preference because setPageTurnMode applies
     * mode 5 here but never persists it.
     */
    public int pageTurnMode;
    /**
     * Set only through setLineSpacing and never persisted, so it is 0 again in each new instance.
     */
    public int concaveHeight;
    /**
     * -1 in both fields means the stored brightness has not been read yet; after setPageWidth,
     * brightness holds the level and brightnessSet holds 1.
     */
    public int brightness = -1;
    public long brightnessSet = -1;
    /**
     * Theme colour caches, where 0 means not loaded yet; each is fetched from resources on first
     * use for its theme, and a resource colour whose value is 0 is fetched again on every call.
     */
    public int whiteThemeBgColor;
    public int whiteThemeTextColor;
    public int whiteThemeLightColor;
    public int blackThemeBgColor;
    public int blackThemeTextColor;
    public int blackThemeLightColor;
    public int yellowThemeBgColor;
    public int yellowThemeTextColor;
    public int yellowThemeLightColor;
    public int greenThemeBgColor;
    public int greenThemeTextColor;
    public int greenThemeLightColor;
    public int blueThemeBgColor;
    public int blueThemeTextColor;
    public int blueThemeLightColor;

    /**
     * Page margins in pixels, converted from 40dp and 24dp once in the constructor, so the values
     * stay fixed for this instance.
     */
    public final int horizontalMarginLarge;

    public final int verticalMarginLarge;

    public final int horizontalMarginSmall;

    public final int verticalMarginSmall;

    public ReaderConfig(Context appContext) {
        // Only the application context is kept, so holding this config does not keep an Activity
        // alive.
        appContext = appContext.getApplicationContext();
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences("reader_lib_config_cache",
                Context.MODE_PRIVATE);
        lineSpacingMode = prefs.getInt("reader_lib_key_line_spacing_mode", 1);
        // getDefaultPageTurnMode can be overridden and runs here during construction, before any
        // subclass fields are initialised.
        pageTurnMode = prefs.getInt("reader_lib_page_turn_mode", getDefaultPageTurnMode());
        // loadFont needs prefs and appContext, which is why the fonts are loaded only after both
        // are set above.
        loadFont(1);
        loadFont(2);
        horizontalMarginLarge = UiUtils.dpToPx(appContext, 40.0F);
        verticalMarginLarge = UiUtils.dpToPx(appContext, 40.0F);
        horizontalMarginSmall = UiUtils.dpToPx(appContext, 24.0F);
        verticalMarginSmall = UiUtils.dpToPx(appContext, 24.0F);
    }

    public int dpToPx(int dp) {
        return UiUtils.dpToPx(appContext, dp);
    }

    /**
     * Mode 3 applies until a page-turn mode is stored.
     */
    public int getDefaultPageTurnMode() {
        return 3;
    }

    /**
     * Treats fontName as what UiUtils.loadTypeface opens and stores it under both font-style keys,
     * while the second argument is stored as the font name and sent to the dispatcher. Both slots
     * get the typeface even when it is null, which makes getFontName return an empty string.
     */
    public void setFont(String fontName, String fontFilePathNotExist) {
        ShareUtils.logReaderDebug("fontFilePath = %s, fontName = %s.", fontName,
                fontFilePathNotExist);
        Typeface typeface = UiUtils.loadTypeface(fontName);
        typefaces.put(1, typeface);
        typefaces.put(2, typeface);
        prefs.edit()
                .putString("reader_lib_key_font_style_1", fontName)
                .putString("reader_lib_key_font_style_2", fontName)
                .putString("reader_lib_font_name", fontFilePathNotExist)
                .apply();
        if (readerClient != null) {
            readerClient.configDispatcher.onFontNameChanged(fontFilePathNotExist);
        }
    }

    @Override
    public void setTextSize(int textSize) {
        ShareUtils.logReaderOperation("更新正文字号为%d", textSize);
        AppUtils.putIntPref(prefs, "reader_lib_para_text_size",
                textSize);
    }

    @Override
    public Typeface getTypeface(int s) {
        // Null for a slot that was never loaded.
        return typefaces.get(s);
    }

    /**
     * Stores the colour theme; setTheme forwards here, and theme 5 is kept out of the day-theme
     * entry.
     */
    @Override
    public void setPadding(int theme) {
        SharedPreferences.Editor editor = prefs.edit();
        // 主题 5 不记录为日间主题
        if (theme != 5) {
            editor.putInt("reader_lib_reader_day_theme", theme);
        }
        // getTheme reads the preference before the editor is applied, so this compares against the
        // theme still in effect.
        int oldTheme = getTheme();
        ShareUtils.logReaderOperation("当前主题是: %d, 更新主题是: %d.", oldTheme, theme);
        // The editor is applied only in this branch, so when the theme is unchanged the day-theme
        // entry put above is not written either.
        if (oldTheme != theme) {
            editor.putInt("reader_lib_theme", theme)
                    .apply();
            if (readerClient != null) {
                // The dispatcher hears of the change through onLineHeightChanged, which receives
                // the new theme number.
                readerClient.configDispatcher.onLineHeightChanged(theme);
            }
        }
    }

    @Override
    public int getPageTurnMode() {
        return pageTurnMode;
    }

    @Override
    public int getFontSize() {
        return prefs.getInt("reader_lib_page_turn_mode", 0);
    }

    /** The paragraph text size that setTextSize stored (getPaddingLeft). */
    public int getTextSize() {
        return getPaddingLeft();
    }

    /** The title text size that setMarginBottom stored (getPageHeight). */
    public int getMarginBottom() {
        return getPageHeight();
    }

    /** The line spacing mode that setColumnSpacing stored. */
    public int getColumnSpacing() {
        return lineSpacingMode;
    }

    /** The preferences this config reads and writes. */
    public final SharedPreferences getReaderPrefs() {
        return prefs;
    }

    /** The font file stored for a text type (getFontStyle), e.g. 2 for paragraphs. */
    public String getFontFilePath(int index) {
        return getFontStyle(index);
    }

    /**
     * Key is "reader_lib_key_font_style_" plus the slot, e.g. "reader_lib_key_font_style_2" for
     * slot 2; an empty string when nothing is stored.
     */
    public String getFontStyle(int index) {
        return prefs.getString("reader_lib_key_font_style_" + index, "");
    }

    @Override
    public Drawable getBackground() {
        // getTextColor returns the theme's background colour, so this is a plain fill in that
        // colour, with a new drawable on each call.
        return new ColorDrawable(getTextColor());
    }

    @Override
    public int getPageHeight() {
        // Title text size; 28dp in pixels until one is stored through setMarginBottom.
        return prefs.getInt("reader_lib_title_text_size", dpToPx(28));
    }

    @Override
    public int getLineHeight() {
        return 5;
    }

    /**
     * Maps getTheme's value to a highlight colour: 2 yellow, 3 green, 4 blue, 5 black, and 1 or
     * any other value white; each colour is read from resources once and then served from its
     * field.
     */
    @Override
    public int getHighlightColor() {
        switch (getTheme()) {
            case 2:
                if (yellowThemeLightColor == 0) {
                    yellowThemeLightColor = ContextCompat.getColor(appContext,
                            R.color.reader_yellow_theme_light_color);
                }
                return yellowThemeLightColor;
            case 3:
                if (greenThemeLightColor == 0) {
                    greenThemeLightColor = ContextCompat.getColor(appContext,
                            R.color.reader_green_theme_light_color);
                }
                return greenThemeLightColor;
            case 4:
                if (blueThemeLightColor == 0) {
                    blueThemeLightColor = ContextCompat.getColor(appContext,
                            R.color.reader_blue_theme_light_color);
                }
                return blueThemeLightColor;
            case 5:
                if (blackThemeLightColor == 0) {
                    blackThemeLightColor = ContextCompat.getColor(appContext,
                            R.color.reader_black_theme_light_color);
                }
                return blackThemeLightColor;
            case 1:
            default:
                if (whiteThemeLightColor == 0) {
                    whiteThemeLightColor = ContextCompat.getColor(appContext,
                            R.color.reader_white_theme_light_color);
                }
                return whiteThemeLightColor;
        }
    }

    @Override
    public void setPageTurnMode(int pageTurnMode) {
        ShareUtils.logReaderOperation("当前翻页模式是: %d, 更新翻页模式: %d.", this.pageTurnMode,
                pageTurnMode);
        if (this.pageTurnMode != pageTurnMode) {
            if (pageTurnMode != 5) {
                AppUtils.putIntPref(prefs, "reader_lib_page_turn_mode", pageTurnMode);
            }
            final int lastPageTurnMode = this.pageTurnMode;
            this.pageTurnMode = pageTurnMode;
            final ReaderClient reader = readerClient;
            if (reader != null) {
                ConfigDispatcher configDispatcher = reader.configDispatcher;
                UiUtils.mainHandler.post(new app.reader.dispatch.config.ScrollTask(configDispatcher, lastPageTurnMode, pageTurnMode));
            }
        }
    }

    @Override
    public void setLineSpacing(int concaveHeight) {
        this.concaveHeight = concaveHeight;
    }

    @Override
    public void setPageWidth(@IntRange(from = 0, to = 100) int light) {
        // The first call after construction reads the stored value, retrying with getInt when it
        // was saved as an int, since SharedPreferences throws ClassCastException on a type
        // mismatch; a non-negative value is split into its low byte, cast to a signed byte, and
        // bit 8.
        if (brightnessSet < 0) {
            try {
                brightness = (int) (brightnessSet = prefs.getLong("key_screen_brightness", -1));
            } catch (Exception e) {
                brightness = (int) (brightnessSet = prefs.getInt("key_screen_brightness", -1));
            }
            if (brightnessSet >= 0) {
                brightness = (byte) brightness;
                brightnessSet = (brightnessSet >> 8) & 1;
            }
        }
        // The new level then replaces whatever was read, and the flag becomes 1.
        brightness = light;
        brightnessSet = 1;
        prefs.edit()
                .putLong("key_screen_brightness", brightness | brightnessSet << 8)
                .apply();
    }

    @Override
    public void setMarginBottom(int txsize) {
        ShareUtils.logReaderOperation("更新标题字号为%d", txsize);
        AppUtils.putIntPref(prefs, "reader_lib_title_text_size",
                txsize);
    }

    @Override
    public int getPaddingBottom() {
        // Auto page speed gear, 3 until one is stored.
        return prefs.getInt("reader_lib_key_auto_page_speed_gear", 3);
    }

    @Override
    public void setColumnSpacing(int typefaceIndex) {
        if (lineSpacingMode != typefaceIndex) {
            lineSpacingMode = typefaceIndex;
            AppUtils.putIntPref(prefs, "reader_lib_key_line_spacing_mode",
                    typefaceIndex);
            if (readerClient != null) {
                readerClient.configDispatcher.onPaddingChanged(typefaceIndex);
            }
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        this.readerClient = null;
    }

    /**
     * Loads the font stored for a slot: first from UiUtils's shared typeface cache, then from the
     * app's assets, caching a hit, and last through UiUtils.loadTypeface. If every step fails, the
     * slot keeps whatever it held.
     */
    public void loadFont(int themeIndex) {
        String fontName = prefs.getString("reader_lib_key_font_style_" + themeIndex,
                "");
        HashMap<String, Typeface> typefaceCache = UiUtils.typefaceCache;
        Typeface typeface = typefaceCache.get(fontName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(appContext.getAssets(), fontName);
                if (typeface != null) {
                    typefaceCache.put(fontName, typeface);
                }
            } catch (Exception e) {
                ShareUtils.logReaderError("font is not found, font name = %s", fontName);
            }
        }
        try {
            // Reports 0 when the cache or the assets gave a typeface and -1 otherwise, before the
            // loadTypeface fallback runs, so a font found only by that fallback still counts as
            // -1.
            int status = typeface == null ? -1 : 0;
            JSONObject object = new JSONObject();
            object.put("status", status);
            ShareUtils.reportSdkMonitor("ssfont_regist_status", object, null, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (typeface == null) {
            typeface = UiUtils.loadTypeface(fontName);
        }
        if (typeface != null) {
            typefaces.put(themeIndex, typeface);
        }
    }

    @Override
    public String toString() {
        return AppUtils.newBuilder("ReaderConfig{pageTurnMode=").append(pageTurnMode).append(", theme=")
                .append(getTheme()).append(", textSize=").append(getPaddingLeft()).append(", fontName=")
                .append(getFontName()).append('}').toString();
    }

    @Override
    public int getPaddingRight() {
        // The margin getters return the fixed pixel values from the constructor: right padding
        // 24dp, right margin 40dp, top margin 24dp and top padding 40dp, as do getHeaderHeight and
        // getFooterHeight with 24dp.
        return verticalMarginSmall;
    }

    @Override
    public int getMarginRight() {
        return verticalMarginLarge;
    }

    @Override
    public int getMarginLeft() {
        // Last theme other than 5, as kept by setPadding; 1 until one is stored.
        return prefs.getInt("reader_lib_reader_day_theme", 1);
    }

    /** The last theme other than night (getMarginLeft), as the menu's night-mode button returns to it. */
    public int getLastDayTheme() {
        return getMarginLeft();
    }

    @Override
    public int getMarginTop() {
        return horizontalMarginSmall;
    }

    @Override
    public int getPaddingLeft() {
        // Paragraph text size from setTextSize; 23dp in pixels until one is stored.
        return prefs.getInt("reader_lib_para_text_size", dpToPx(23));
    }

    @Override
    public int getPaddingTop() {
        return horizontalMarginLarge;
    }

    @Override
    public ScrollParams getThemeColors() {
        return ScrollParams.DEFAULT;
    }

    /**
     * The page background of the current theme, which getTextColor returns.
     */
    public int getBgColor() {
        return getTextColor();
    }

    /**
     * Returns the current theme's page background colour, using the same theme mapping and lazy
     * caching as getHighlightColor; getBgColor, getBackground and getBackgroundColor all rely on
     * it.
     */
    @Override
    public int getTextColor() {
        Context ctx = this.appContext;
        switch (getTheme()) {
            case 2:
                if (yellowThemeBgColor == 0) {
                    yellowThemeBgColor = ContextCompat.getColor(ctx,
                            R.color.reader_yellow_theme_bg);
                }
                return yellowThemeBgColor;
            case 3:
                if (greenThemeBgColor == 0) {
                    greenThemeBgColor = ContextCompat.getColor(ctx,
                            R.color.reader_green_theme_bg);
                }
                return greenThemeBgColor;
            case 4:
                if (blueThemeBgColor == 0) {
                    blueThemeBgColor = ContextCompat.getColor(ctx,
                            R.color.reader_blue_theme_bg);
                }
                return blueThemeBgColor;
            case 5:
                if (blackThemeBgColor == 0) {
                    blackThemeBgColor = ContextCompat.getColor(ctx,
                            R.color.reader_black_theme_bg);
                }
                return blackThemeBgColor;
            case 1:
            default:
                if (whiteThemeBgColor == 0) {
                    whiteThemeBgColor = ContextCompat.getColor(ctx,
                            R.color.reader_white_theme_bg);
                }
                return whiteThemeBgColor;
        }
    }

    @Override
    public int getCharWidth(int charSpace) {
        int charWidth = getPaddingLeft();
        charWidth += (int) (charWidth * 0.75);
        Context ctx = this.appContext;
        // Example: a text size of 60px gives width 105; at density 3 the dp width is (int)(35 +
        // 0.5) = 35; step 2 gives factor 83375, so 83375 * 105 * 35 / 4418424 is about 69.35,
        // rounded to 69.
        float width = charWidth;
        HashMap<String, DateFormat> dateFormats = UiUtils.dateFormats;
        // 按档位分段取系数，再结合像素宽度与 dp 宽度换算
        return Math.round((charSpace <= 3 ? charSpace * 50025 - 16675 : charSpace * 83375 - 116725) * 1.0F * width
                * (int) (width / ctx.getResources().getDisplayMetrics().density + 0.5F) / 4.418424E06F);
    }

    public String getFontName() {
        // An empty string whenever slot 2 has no typeface, even if a name is stored.
        return getTypeface(2) == null ? "" : prefs.getString("reader_lib_font_name", "");
    }

    @Override
    public int getTheme() {
        // Theme 1 until one is stored; no field mirrors it, so each call reads the preference.
        return prefs.getInt("reader_lib_theme", 1);
    }

    @Override
    public int getScrollOffset() {
        return lineSpacingMode;
    }

    @CallSuper
    @Override
    public void attachReader(ReaderClient readerClient) {
        this.readerClient = readerClient;
    }

    @Override
    public int getPageWidth() {
        return UiUtils.dpToPx(appContext, 10.0F);
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    @Override
    public int getConcaveHeight() {
        return concaveHeight;
    }

    /**
     * Theme text colour, with the same theme mapping and lazy caching as getHighlightColor.
     */
    @Override
    public int getDefaultColor() {
        switch (getTheme()) {
            case 2:
                if (yellowThemeTextColor == 0) {
                    yellowThemeTextColor = ContextCompat.getColor(appContext,
                            R.color.reader_yellow_theme_text_color);
                }
                return yellowThemeTextColor;
            case 3:
                if (greenThemeTextColor == 0) {
                    greenThemeTextColor = ContextCompat.getColor(appContext,
                            R.color.reader_green_theme_text_color);
                }
                return greenThemeTextColor;
            case 4:
                if (blueThemeTextColor == 0) {
                    blueThemeTextColor = ContextCompat.getColor(appContext,
                            R.color.reader_blue_theme_text_color);
                }
                return blueThemeTextColor;
            case 5:
                if (blackThemeTextColor == 0) {
                    blackThemeTextColor = ContextCompat.getColor(appContext,
                            R.color.reader_black_theme_text_color);
                }
                return blackThemeTextColor;
            case 1:
            default:
                if (whiteThemeTextColor == 0) {
                    whiteThemeTextColor = ContextCompat.getColor(appContext,
                            R.color.reader_white_theme_text_color);
                }
                return whiteThemeTextColor;
        }
    }

    @Override
    public int getFontIndex(String s) {
        // Int stored under "reader_type" plus the key, e.g. "reader_type42" for key "42", or -1
        // when absent; getReaderType and resolveReaderType pass a book id here, and setFontFamily
        // writes the same key.
        return prefs.getInt("reader_type" + s, -1);
    }

    /** Whether lines mixing Chinese and English use their own line breaking; off unless a config turns it on. */
    public boolean isChineseEnglishLayout() {
        return false;
    }

    /** Whether epub html goes through the optimized tagsoup parse; off unless a config turns it on. */
    public boolean isTagsoupOptimized() {
        return false;
    }

    @Override
    public boolean isVerticalScroll() {
        // Modes 4 and 5 count as vertical scrolling, and the alias methods below return this same
        // test; mode 5 alone also makes isRtl and isAutoRead true.
        return pageTurnMode == 4 ||
                pageTurnMode == 5;
    }

    @Override
    public void setFontFamily(String typeface, int typefaceIndex) {
        prefs.edit().putInt("reader_type" + typeface, typefaceIndex)
                .apply();
    }

    @Override
    public boolean isShadowEnabled() {
        // Theme 5 is the only theme with shadows, and isNightMode uses the same test.
        return getTheme() == 5;
    }

    @Override
    public boolean isRtl() {
        return pageTurnMode == 5;
    }

    @Override
    public boolean isDarkMode() {
        return false;
    }

    @Override
    public boolean isSupported(int staggeredEnabled) {
        return false;
    }

    /**
     * The name the reader's services log this config by.
     */
    public final String name = getClass().getSimpleName();

    public boolean isAutoRead() {
        return pageTurnMode == 5;
    }

    public boolean isVerticalScrollMode() {
        return isVerticalScroll();
    }

    public boolean isScrollMode() {
        return isVerticalScroll();
    }

    public boolean isDebug() {
        return false;
    }

    public boolean isDebugMode() {
        return isDebug();
    }

    public boolean isDebugBounds() {
        return isDebug();
    }

    public boolean isLogEnabled() {
        return isDebug();
    }

    public boolean isNightMode() {
        return getTheme() == 5;
    }

    public boolean isFakeBold(int mode) {
        return false;
    }

    public boolean useResetTextPaint() {
        return false;
    }

    public boolean isLayoutEnabled() {
        return true;
    }

    public int getHeaderHeight() {
        return verticalMarginSmall;
    }

    public int getFooterHeight() {
        return verticalMarginSmall;
    }

    public int getRenderType(Object page) {
        return 0;
    }

    public int getScreenWidth() {
        // Read from the application's display metrics on each call, so the values follow the
        // current configuration.
        return appContext.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return appContext.getResources().getDisplayMetrics().heightPixels;
    }

    public Map<String, Object> getExtras() {
        // An empty map rather than null while no client is attached.
        return readerClient != null ? readerClient.readerDependency.getExtras() : java.util.Collections.emptyMap();
    }

    /**
     * The reader type of a book (novel, epub, ...), -1 until one is stored.
     */
    public int getReaderType(String bookId) {
        return getFontIndex(bookId);
    }

    public int resolveReaderType(String bookId) {
        return getFontIndex(bookId);
    }

    public void setReaderType(String bookId, Integer readerType) {
        // Stores the type through setFontFamily under "reader_type" plus the book id; a null
        // readerType throws when it is unboxed to int.
        setFontFamily(bookId, readerType);
    }

    public void setLastBookId(String bookId) {
        prefs.edit().putString("reader_lib_last_book_id", bookId).apply();
    }

    /**
     * Uses an already loaded typeface for both font slots and remembers its file.
     */
    public void setTypeface(Typeface typeface, String fontName, String fontFilePath) {
        typefaces.put(1, typeface);
        typefaces.put(2, typeface);
        prefs.edit()
                .putString("reader_lib_key_font_style_1", fontFilePath)
                .putString("reader_lib_key_font_style_2", fontFilePath)
                .putString("reader_lib_font_name", fontName)
                .apply();
        if (readerClient != null) {
            readerClient.configDispatcher.onFontNameChanged(fontName);
        }
    }

    /** The line spacing mode under the name the reader menu uses (getScrollOffset here). */
    public int getLineSpaceMode() {
        return getScrollOffset();
    }

    public void setLineSpaceMode(int mode) {
        setColumnSpacing(mode);
    }

    /** Stores the theme under the name the reader menu uses (setPadding here). */
    public void setTheme(int theme) {
        setPadding(theme);
    }

    /** No setting of this reader hides the bottom info bar, so it is always shown. */
    public boolean isBottomBarHidden() {
        return false;
    }

    /** isBottomBarHidden, the other way round, as the audio sync controller asks it. */
    public boolean isBottomBarShown() {
        return !isBottomBarHidden();
    }

    /** The bottom info bar's config: enabled while the bar is shown. */
    public BottomConfig getBottomConfig() {
        // A new BottomConfig on each call, always enabled because isBottomBarHidden returns false.
        return new BottomConfig(isBottomBarShown());
    }

    public static final class BottomConfig {
        public final boolean enabled;

        public BottomConfig(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** isAutoRead under the name the audio sync controller calls it by. */
    public boolean isAutoReadEnabled() {
        return isAutoRead();
    }

    /**
     * The chapter title style of a book: this reader draws every book's title one way (0, the
     * title as its own first line).
     */
    public int getTitleStyle(String bookId) {
        return 0;
    }

    /** isVerticalScroll under the name the reader's top bar calls it by. */
    public boolean isUpDownPageMode() {
        return isVerticalScroll();
    }

    /**
     * isVerticalScroll under the names the chapter-end inserters call it by: with the compressed
     * layout (getThemeColors().autoScroll) a vertically scrolled page may run past the content
     * height, so they append their line without a height check.
     */
    public boolean isChapterEndEnabled() {
        return isVerticalScroll();
    }

    public boolean isPagedMode() {
        return isVerticalScroll();
    }

    public boolean isFullScreen() {
        return isVerticalScroll();
    }

    /** The page's content area, from the client's rect provider; empty before a client is attached. */
    public android.graphics.Rect getContentRect() {
        // A new empty Rect before attachReader, so the result is never null.
        return readerClient != null ? readerClient.rectProvider.getContentRect() : new android.graphics.Rect();
    }

    /** The page background of the current theme (getBgColor) under the name the reader menu calls it by. */
    public int getBackgroundColor() {
        return getBgColor();
    }

    /** The full text colour of the theme (getDefaultColor), for a menu label that is on. */
    public int getSelectedTextColor() {
        return getDefaultColor();
    }
}
