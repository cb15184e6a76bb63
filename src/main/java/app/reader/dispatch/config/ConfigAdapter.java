package app.reader.dispatch.config;

import kotlin.jvm.internal.Intrinsics;

/**
 * Empty implementation, so subclasses override only the callbacks they need.
 */
public class ConfigAdapter implements ConfigListener {
    @Override
    public void onFontNameChanged(String fontName) {
        Intrinsics.checkNotNullParameter(fontName, "fontName");
    }

    @Override
    public void onLineHeightChanged(int i) {
        onThemeChanged(i);
    }

    /** The theme change (the reader config sends it as onLineHeightChanged). */
    public void onThemeChanged(int theme) {
    }

    @Override
    public void onMarginChanged(int paddingLeft, int paddingRight) {
    }

    @Override
    public void onPageChanged(int page) {
    }

    @Override
    public void onPageScrolled(int i, int i2) {
        onPageTurnModeChanged(i, i2);
    }

    /** The page turn mode change, old mode then new mode (sent as onPageScrolled). */
    public void onPageTurnModeChanged(int oldMode, int newMode) {
    }

    @Override
    public void onPaddingChanged(int padding) {
    }
}
