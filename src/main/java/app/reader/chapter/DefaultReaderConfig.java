/*
 * Fixed reader settings that ignore attach and destroy calls and return the same values on every
 * call: disabled, not bold or italic, night mode on, a single page with auto-scroll, page spacing
 * 1 and line spacing 0.
 */
package app.reader.chapter;

import java.util.Map;

import app.reader.api.ReaderSettings;
import reader.ReaderClient;
import reader.args.PageModeConfig;
import reader.args.RenderConfig;

public final class DefaultReaderConfig implements ReaderSettings {
    public DefaultReaderConfig() {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public int getPageSpacing() {
        return 1;
    }

    @Override
    public boolean isBold() {
        return false;
    }

    @Override
    public Map<String, Object> getExtras() {
        // Extras are null rather than an empty map, so code reading this value needs a null check.
        return null;
    }

    @Override
    public boolean isNightMode() {
        return true;
    }

    @Override
    public boolean isTwoPage() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLineSpacing() {
        return 0;
    }

    @Override
    public boolean isItalic() {
        return false;
    }

    @Override
    public void attachReader(ReaderClient readerClient) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public RenderConfig getLayoutConfig() {
        // A new RenderConfig is built on each call, so each caller gets its own instance.
        return new RenderConfig(RenderConfig.RenderType.SINGLE_PAGE, true);
    }

    @Override
    public PageModeConfig getPageStyle() {
        // Default page mode with an empty int array rather than null.
        return new PageModeConfig(PageModeConfig.PageModeType.DEFAULT, new int[0]);
    }

    @Override
    public boolean isAutoScroll() {
        return true;
    }
}
