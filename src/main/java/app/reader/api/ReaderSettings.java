/*
 * Read-only view of display settings, covering spacing, two-page, night, bold, italic,
 * auto-scroll, full-screen and enabled flags, an extras map, and layout and page-style configs.
 */
package app.reader.api;

import reader.args.PageModeConfig;
import reader.args.RenderConfig;

import java.util.Map;

public interface ReaderSettings extends ReaderHost {
    int getLineSpacing();

    boolean isTwoPage();

    boolean isNightMode();

    int getPageSpacing();

    boolean isBold();

    boolean isItalic();

    boolean isAutoScroll();

    boolean isFullScreen();

    boolean isEnabled();

    Map<String, Object> getExtras();

    RenderConfig getLayoutConfig();

    PageModeConfig getPageStyle();
}
