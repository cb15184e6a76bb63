package app.reader.dispatch.config;

import kotlin.jvm.internal.Intrinsics;

/**
 * Empty implementation, so subclasses override only the callbacks they need.
 */
public class ConfigAdapter implements ConfigListener {
    @Override
    public void onFontNameChanged(String str) {
        Intrinsics.checkNotNullParameter(str, "fontName");
    }

    @Override
    public void onLineHeightChanged(int i) {
    }

    @Override
    public void onMarginChanged(int i, int i2) {
    }

    @Override
    public void onPageChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, int i2) {
    }

    @Override
    public void onPaddingChanged(int i) {
    }
}
