/*
 * Supplies a fixed set of reader settings: night mode and auto scroll on, single page, not full
 * screen, no bold or italic, not enabled, zero page and line spacing, and default render and
 * page-mode configs. Nothing is stored, so every getter gives the same answer on each call, and
 * attachReader and onDestroy do nothing.
 */
package app.reader.loading;

import reader.ReaderClient;
import app.reader.api.ReaderSettings;
import reader.args.PageModeConfig;
import reader.args.RenderConfig;

import java.util.Map;

/**
 * 给阅读器的默认参数
 */
public final class DefaultReaderCallback implements ReaderSettings {

    @Override
    public Map<String, Object> getExtras() {
        // Returns null, not an empty map, so a caller must check for null before iterating the
        // extras.
        return null;
    }

    @Override
    public boolean isNightMode() {
        return true;
    }

    /**
     * 自动滚动
     */
    @Override
    public boolean isAutoScroll() {
        return true;
    }

    /**
     * 是否双页
     */
    @Override
    public boolean isTwoPage() {
        return false;
    }

    /**
     * 是否全屏
     */
    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public RenderConfig getLayoutConfig() {
        return new RenderConfig(RenderConfig.RenderType.DEFAULT, false);
    }

    @Override
    public PageModeConfig getPageStyle() {
        // A new config with an empty int array is built on each call, so two calls never return
        // the same instance.
        return new PageModeConfig(PageModeConfig.PageModeType.DEFAULT, new int[0]);
    }

    @Override
    public void attachReader(ReaderClient readerClient) {
    }

    @Override
    public boolean isBold() {
        return false;
    }

    @Override
    public boolean isItalic() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        
    }

    @Override
    public int getPageSpacing() {
        return 0;
    }

    @Override
    public int getLineSpacing() {
        return 0;
    }
}
