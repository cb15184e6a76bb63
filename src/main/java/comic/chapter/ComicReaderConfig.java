/*
 * Holds the comic reader's settings and keeps the page turn mode in private shared preferences
 * named "comic_reader_config", so a new instance starts in the last mode set. Setting a mode saves
 * it, stores it in memory, and notifies the ReaderConfig.Listener list and then the
 * OnPageTurnModeChangeListener list. isZoomEnabled, isFullScreen and isCanScroll follow the
 * current mode, while the other flags return plain fields that start as true. Both listener lists
 * are CopyOnWriteArrayList, so a listener can be added during a notification loop without breaking
 * it.
 */
package comic.chapter;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.comic.event.PageTurnMode;
import app.comic.event.ReaderSettings;
import app.comic.event.ScaleRestrict;
import app.comic.listener.ReaderConfig;
import app.player.callback.AppUtils;
import com.fenrivel.baselib.base.BaseApplication;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ComicReaderConfig extends ReaderSettings implements ReaderConfig {
    public int pageCount = 3;
    public boolean autoTurnEnabled = true;
    public boolean listEnabled = true;
    public @NonNull
    ScaleRestrict pageMargins = new ScaleRestrict();
    public boolean touchEnabled = true;
    public @NonNull
    SharedPreferences prefs = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(),
            "comic_reader_config");
    public final @NonNull
    CopyOnWriteArrayList<ReaderConfig.Listener> turnListeners = new CopyOnWriteArrayList<>();
    /**
     * This is the current mode. It is not null after construction, because every branch of the
     * constructor assigns it.
     */
    public PageTurnMode pageTurnMode2;
    /** The mode-change listeners; PageTurnModeListener also tells them of a mode it sets itself. */
    public final @NonNull
    CopyOnWriteArrayList<OnPageTurnModeChangeListener> pageTurnModeListeners = new CopyOnWriteArrayList<>();

    @Override
    public void setPageTurnModeListener(@NonNull OnPageTurnModeChangeListener listener) {
        // Because of the contains check, which compares with equals, registering the same listener
        // twice is harmless.
        if (!pageTurnModeListeners.contains(listener)) {
            pageTurnModeListeners.add(listener);
        }
    }

    @Override
    public int getDirection() {
        return pageCount;
    }

    public ComicReaderConfig() {
        // restore the saved page turn mode
        String currentPageTurnMode = prefs.getString("comic_reader_config_turn_model", PageTurnMode.TURN_LEFT.name());
        if (Objects.equals(currentPageTurnMode, PageTurnMode.TURN_LEFT.name())) {
            pageTurnMode2 = PageTurnMode.TURN_LEFT;
        } else if (Objects.equals(currentPageTurnMode, PageTurnMode.TURN_RIGHT.name())) {
            pageTurnMode2 = PageTurnMode.TURN_RIGHT;
        } else {
            // Any stored name other than TURN_LEFT or TURN_RIGHT, unknown names included, restores
            // TURN_UP_DOWN.
            pageTurnMode2 = PageTurnMode.TURN_UP_DOWN;
        }
    }

    @Override
    @NonNull
    public ReaderConfig setPageTurnMode(@NonNull PageTurnMode pageTurnMode) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("comic_reader_config_turn_model", pageTurnMode.name());
        // apply writes in the background, and the in-memory mode is set right after, so getters
        // see the new mode at once.
        edit.apply();
        pageTurnMode2 = pageTurnMode;
        for (ReaderConfig.Listener listener : turnListeners) {
            listener.onChanged(pageTurnMode);
        }
        for (OnPageTurnModeChangeListener listener : pageTurnModeListeners) {
            listener.onPageTurnModeChanged(pageTurnMode);
        }
        return this;
    }

    @Override
    public boolean isSplit() {
        return autoTurnEnabled;
    }

    @Override
    public boolean isZoomEnabled() {
        return pageTurnMode2 == PageTurnMode.TURN_RIGHT;
    }

    @Override
    public boolean isDoubleTapEnabled() {
        return listEnabled;
    }

    @Override
    public boolean isVertical() {
        return touchEnabled;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return pageTurnMode2 == PageTurnMode.TURN_LEFT;
    }

    @Override
    @NonNull
    public PageTurnMode getPageTurnMode() {
        return pageTurnMode2;
    }

    @Override
    @NonNull
    public ReaderConfig setAnimated(boolean enabled) {
        touchEnabled = enabled;
        return this;
    }

    @Override
    public void addListener(@NonNull ReaderConfig.Listener listener) {
        if (!turnListeners.contains(listener)) {
            turnListeners.add(listener);
        }
    }

    @Override
    @NonNull
    public ScaleRestrict getScaleRestrict() {
        return pageMargins;
    }

    @Override
    public boolean isCanScroll() {
        PageTurnMode pageTurnMode2 = this.pageTurnMode2;
        // This gives true only for TURN_LEFT and TURN_RIGHT. TURN_UP_DOWN and any other mode give
        // false.
        return pageTurnMode2 == PageTurnMode.TURN_LEFT || pageTurnMode2 == PageTurnMode.TURN_RIGHT;
    }
}
