package app.comic.listener;

import app.comic.event.PageTurnMode;
import app.comic.event.ReadStrategy;
import app.comic.event.ScaleRestrict;
import app.comic.event.Theme;

public interface ReaderSettings extends comic.engine.config.ReaderSettings {

    /**
     * The listener receives only the new PageTurnMode, not the whole settings object.
     */
    public interface Listener {
        void onChanged(PageTurnMode pageTurnMode);
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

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

    /** Whether pages scroll top to bottom (the up-down page turn mode). */
    default boolean isVerticalScroll() {
        return getPageTurnMode() == PageTurnMode.TURN_UP_DOWN;
    }

    /** isHorizontalScroll under the names the comic scroll listener and page scroll handler read it by. */
    default boolean isHorizontal() {
        return isHorizontalScroll();
    }

    default boolean isHorizontalMode() {
        return isHorizontalScroll();
    }

    /** Whether the reader shows the black theme (the recommendation lists draw their night look then). */
    default boolean isNightMode() {
        return getTheme() == Theme.THEME_BLACK;
    }

    /** Whether a chapter with no content yet is shown as one loading page; readers show it unless they say otherwise. */
    default boolean isLoadingPageEnabled() {
        return true;
    }

    /** Pages turn sideways (TURN_LEFT or TURN_RIGHT) instead of scrolling up and down. */
    default boolean isHorizontalScroll() {
        PageTurnMode mode = getPageTurnMode();
        return mode == PageTurnMode.TURN_LEFT || mode == PageTurnMode.TURN_RIGHT;
    }

    /** TURN_LEFT lays the pages out left to right (ComicLayoutManagerFactory keeps it unreversed). */
    default boolean isLeftToRight() {
        return getPageTurnMode() == PageTurnMode.TURN_LEFT;
    }

    /** TURN_RIGHT lays the pages out right to left (a reversed horizontal layout). */
    default boolean isRightToLeft() {
        return getPageTurnMode() == PageTurnMode.TURN_RIGHT;
    }

    /** Pages are laid out right to left (the settings classes' own name for it). */
    default boolean isZoomEnabled() {
        return isRightToLeft();
    }

    /** The read strategy (the settings classes' own name for it). */
    default ReadStrategy getProgress() {
        return getReadStrategy();
    }

    /** Whether a tap turns the page; the same switch as the double-tap scroll of the comic layout. */
    default boolean isClickTurnPageEnabled() {
        return isDoubleTapEnabled();
    }

    /** addListener under the name the comic view registers by. */
    default void addPageTurnListener(Listener listener) {
        addListener(listener);
    }

    /** Registers a mode-change listener; it is told each new mode as the listeners are. */
    default void setPageTurnModeListener(OnPageTurnModeChangeListener listener) {
        addListener(listener::onPageTurnModeChanged);
    }

    /** Whether pinch zoom is on in the comic list. */
    default boolean isScaleEnabled() {
        return true;
    }

    /** Whether a scaled page goes back to its normal size on a scale reset (page change, mode switch). */
    default boolean isResetScaleEnabled() {
        return isScaleEnabled();
    }

    /** Whether dragging past the first or last page pulls out the chapter pane to change chapter. */
    default boolean isDragChangeChapterEnabled() {
        return true;
    }

    /** isDragChangeChapterEnabled under the name the comic layout manager reads it by. */
    default boolean isChangeChapterEnabled() {
        return isDragChangeChapterEnabled();
    }

    /** The lowest share of the finger's move that the chapter pane follows when pulled out all the way. */
    default float getMinDragFactor() {
        return 0.2F;
    }

    /** A page more visible than this share is marked for refresh. */
    default float getPageRefreshPercentage() {
        return 0.9F;
    }

    /** A marked page less visible than this share loses its refresh mark. */
    default float getVisibilityPercentage() {
        return 0.4F;
    }

    /** Whether pages near the visible ones are loaded ahead while scrolling. */
    default boolean isPreloadEnabled() {
        return true;
    }

    /** How many pages are loaded ahead: the neighbour page count of getDirection(). */
    default kotlin.Lazy<Integer> getPreloadCount() {
        return kotlin.LazyKt.lazyOf(getDirection());
    }
}
