/*
 * Keeps the reader's settings in public mutable fields with defaults, and exposes them through the
 * listener package's ReaderSettings interface. Most getters return a field directly or derive a
 * flag from pageTurnMode or theme; a few return constants. Only setPageTurnMode notifies the
 * registered listeners, while setAnimated and direct field writes change state silently. Both
 * setters return this so calls can be chained.
 */
package app.comic.event;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReaderSettings implements app.comic.listener.ReaderSettings {
    public PageTurnMode pageTurnMode = PageTurnMode.TURN_UP_DOWN;
    public Theme theme = Theme.THEME_WHITE;
    public boolean immersive;
    public int pageCacheSize = 8000;
    public float flipSensitivity = .015F;
    public int preloadCount = 2;
    public boolean autoScroll = true;
    public boolean tapEnabled = true;
    public ScaleRestrict padding = new ScaleRestrict(0.0F, 0.0F, 0.0F, 0.0F, 15);
    public float zoomLevel = 0.4F;
    /**
     * A copy-on-write list lets listeners be added or removed while setPageTurnMode is notifying.
     * The loop walks the snapshot taken when it started, so those changes take effect from the
     * next call.
     */
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public ReaderSettings() {
    }

    @Override
    public app.comic.listener.ReaderSettings setPageTurnMode(PageTurnMode pageTurnMode) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(pageTurnMode, "pageTurnMode");
        this.pageTurnMode = pageTurnMode;
        // The field is written before any listener runs, so a listener that reads getPageTurnMode
        // sees the new mode. Listeners are called in registration order, even when the mode is
        // unchanged.
        Iterator<Listener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            Listener listener = iterator.next();
            listener.onChanged(pageTurnMode);
        }

        return this;
    }

    @Override
    public boolean isDoubleTapEnabled() {
        return this.tapEnabled;
    }

    /**
     * Returns preloadCount, which defaults to 2.
     */
    @Override
    public int getDirection() {
        return this.preloadCount;
    }

    @Override
    public int getOrientation() {
        // Returns pageCacheSize, which defaults to 8000.
        return this.pageCacheSize;
    }

    @Override
    public PageTurnMode getPageTurnMode() {
        return this.pageTurnMode;
    }

    @Override
    public Theme getTheme() {
        return this.theme;
    }

    @Override
    public app.comic.listener.ReaderSettings setAnimated(boolean animated) {
        this.immersive = animated;
        return this;
    }

    @Override
    public void addListener(Listener listener) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(listener, "listener");
        // A listener already present by equals is skipped, so adding it twice still brings one
        // notification per change.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }

    }

    @Override
    public void removeListener(Listener listener) {
        // Removing a listener that is not registered leaves the list unchanged.
        this.listeners.remove(listener);
    }

    @Override
    public float getMinScale() {
        return this.flipSensitivity;
    }

    @Override
    public ScaleRestrict getScaleRestrict() {
        return this.padding;
    }

    /**
     * True only for TURN_RIGHT. isFullScreen is true only for TURN_LEFT, and isCanScroll for
     * either one, so TURN_UP_DOWN and NOT_SET leave all three false.
     */
    @Override
    public boolean isZoomEnabled() {
        return this.pageTurnMode == PageTurnMode.TURN_RIGHT;
    }

    @Override
    public boolean isSplit() {
        return this.autoScroll;
    }

    @Override
    public float getSpeed() {
        return this.zoomLevel;
    }

    @Override
    public boolean isVertical() {
        // isVertical and isAnimated both read the immersive field that setAnimated writes.
        return this.immersive;
    }

    @Override
    public boolean isLoaded() {
        return this.theme == Theme.THEME_BLACK;
    }

    @Override
    public float getMaxScale() {
        return 0.2F;
    }

    @Override
    public float getScale() {
        return 0.9F;
    }

    /**
     * Returns null, and getReadStrategy returns this same value, so callers of either receive no
     * strategy.
     */
    @Override
    public ReadStrategy getProgress() {
        return null;
    }

    @Override
    public boolean isFullScreen() {
        return this.pageTurnMode == PageTurnMode.TURN_LEFT;
    }

    @Override
    public boolean isCanScroll() {
        return this.pageTurnMode == PageTurnMode.TURN_LEFT || this.pageTurnMode == PageTurnMode.TURN_RIGHT;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isTurnEnabled() {
        return false;
    }

    /** setAnimated's flag. */
    @Override
    public boolean isAnimated() {
        return this.immersive;
    }

    @Override
    public ReadStrategy getReadStrategy() {
        return getProgress();
    }
}
