/*
 * Callbacks for font, line height, margin, padding, page and scroll changes, fanned out by
 * ConfigDispatcher to its listeners.
 */
package app.reader.dispatch.config;

public interface ConfigListener {
    void onFontNameChanged(String fontName);

    void onLineHeightChanged(int lineHeight);

    void onMarginChanged(int paddingLeft, int paddingRight);

    void onPageChanged(int page);

    void onPageScrolled(int position, int offset);

    void onPaddingChanged(int paddding);
}
