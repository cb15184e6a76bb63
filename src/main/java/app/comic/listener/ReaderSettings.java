package app.comic.listener;

import app.comic.event.PageTurnMode;
import app.comic.event.ReadStrategy;
import app.comic.event.ScaleRestrict;
import app.comic.event.Theme;

public interface ReaderSettings {

    /**
     * The listener receives only the new PageTurnMode, not the whole settings object.
     */
    public interface Listener {
        void onChanged(PageTurnMode pageTurnMode);
    }

    void addListener(Listener listener);

    float getMaxScale();

    float getMinScale();

    int getOrientation();

    PageTurnMode getPageTurnMode();

    ReadStrategy getReadStrategy();

    ScaleRestrict getScaleRestrict();

    float getScale();

    float getSpeed();

    Theme getTheme();

    int getDirection();

    boolean isAnimated();

    boolean isCanScroll();

    boolean isDoubleTapEnabled();

    boolean isFullScreen();

    boolean isLoaded();

    boolean isReady();

    boolean isSplit();

    boolean isTurnEnabled();

    boolean isVertical();

    /**
     * Both setters return ReaderSettings, so calls can be chained.
     */
    ReaderSettings setAnimated(boolean animated);

    ReaderSettings setPageTurnMode(PageTurnMode pageTurnMode);
}
