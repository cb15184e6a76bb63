/*
 * Holds static switches for how comic pages are loaded. useOldComicLoad and isSupportedDevice are
 * computed once, when the class initialises, and never change afterwards.
 */
package app.comic.reader.viewholder;

import app.channel.ChannelChecker;
import app.config.model.ShelfEnableConfig3;
import app.debug.DebugSettings;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.ssconfig.settings.IComicOldLoadV360Config;

public final class ComicLoadConfig {

    public static boolean oldLoadOverride = false;

    /**
     * True only when the channel check on the application context reports a debug or local
     * channel.
     */
    public static final boolean isSupportedDevice = ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext());

    public static final boolean useOldComicLoad;

    // The debug switch wins; otherwise the remote config decides, defaulting when it is absent
    static {
        if (DebugSettings.getInstance().notUseBigImage) {
            useOldComicLoad = true;
        } else {
            ShelfEnableConfig3 config = (ShelfEnableConfig3) SsConfigManager.getSettings(IComicOldLoadV360Config.class);
            // If the settings lookup returns null, a locally built default config supplies the
            // flag, so this line never dereferences null.
            useOldComicLoad = (config == null ? new ShelfEnableConfig3(false, 1) : config).getEnable();
        }
    }
}
