/*
 * Style contract for page rendering: theme, colors, page and margin sizes, fonts, background and
 * page-turn mode, plus setters for sizes, font family and turn mode. Many defaults are plain
 * aliases: getScrollParams returns getThemeColors, getCacheSize returns getLineHeight,
 * getParagraphSpacing returns getPageWidth, and getBottomSpaceHeight returns getPaddingBottom.
 * getPageTurnOffset and getScrollOffset are each defined as the other.
 */
package app.reader.api;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;

import app.reader.util.PageTurnModeUtils;

import reader.chapterend.ScrollParams;

/**
 * 提供阅读器样式相关接口
 */
public interface ReaderStyle extends ReaderHost {

    /**
     * PageImageProvider treats theme 5 specially when it adjusts parsed colors.
     */
    int getTheme();

    boolean isDarkMode();

    @ColorInt
    int getDefaultColor();

    @ColorInt
    int getHighlightColor();

    @ColorInt
    int getTextColor();

    @Px
    int getPageWidth();

    @Px
    int getPageHeight();

    int getColumnCount();

    int getLineHeight();

    void setTextSize(int size);

    void setLineSpacing(int spacing);

    void setColumnSpacing(int spacing);

    void setPadding(int padding);

    void setMarginBottom(@Px int marginBottom);

    void setPageWidth(@Px int pageWidth);

    boolean isRtl();

    int getMarginLeft();

    int getMarginRight();

    int getMarginTop();

    @Px
    int getPaddingBottom();

    int getFontSize();

    void setFontFamily(String s,int typefaceStyle);

    int getFontIndex(String s);

    Drawable getBackground();

    int getCharWidth(int word);

    int getPageTurnMode();

    void setPageTurnMode(int type);

    @Px
    default int getPageTurnOffset() {
        return getScrollOffset();
    }

    @Px
    int getPaddingLeft();

    @Px
    int getPaddingRight();

    @Px
    int getPaddingTop();


    /**
     * PageImageProvider requests type 2 as its fallback typeface and uses Typeface.DEFAULT if this
     * returns null.
     */
    Typeface getTypeface(int type);

    ScrollParams getThemeColors();

    boolean isShadowEnabled();

    /**
     * Defers to isVerticalScroll, so both answers come from the same turn-mode classification.
     */
    default boolean isVerticalPaging() {
        return isVerticalScroll();
    }

    int getConcaveHeight();

    boolean isSupported(int flag);

    /**
     * Modes 4 (scroll) and 5 (auto read) lay the pages out vertically.
     */
    default boolean isVerticalScroll() {
        return PageTurnModeUtils.isSecondGroup(getPageTurnMode());
    }

    default int getScrollOffset() {
        return getPageTurnOffset();
    }

    default ScrollParams getScrollParams() {
        return getThemeColors();
    }

    default int getCacheSize() {
        return getLineHeight();
    }

    /**
     * Synchronous page turning stays off unless an implementer overrides this.
     */
    default boolean isSyncTurnPage() {
        return false;
    }

    /**
     * Paged modes start the text below the top padding; vertical scroll does not.
     */
    default boolean needsTopOffset() {
        // Always the inverse of isVerticalScroll, so moving the turn mode into or out of that
        // group flips this flag too.
        return !isVerticalScroll();
    }

    default int getParagraphSpacing() {
        return getPageWidth();
    }

    default int getBottomSpaceHeight() {
        return getPaddingBottom();
    }
}
