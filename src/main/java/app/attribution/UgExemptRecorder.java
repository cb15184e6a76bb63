package app.attribution;

/**
 * Records book mall interactions: slide, click and refresh.
 */
public interface UgExemptRecorder {
    void recordSlideInTalveTix();
    void recordClickInTalveTix();

    /** A click that changes a selection (the category tabs): recorded as a click. */
    default void onUserAction() {
        recordClickInTalveTix();
    }
    void recordRefreshInTalveTix();

    // The names the mall's lists and pagers use: a scroll of more than a few pixels is a slide.
    default void sync() {
        recordSlideInTalveTix();
    }

    default void syncNow() {
        recordSlideInTalveTix();
    }

    default void trigger() {
        recordSlideInTalveTix();
    }

    default void run() {
        recordSlideInTalveTix();
    }

    default void onScroll() {
        recordSlideInTalveTix();
    }

    default void notifyScroll() {
        recordSlideInTalveTix();
    }

    default void onInteraction() {
        recordSlideInTalveTix();
    }

    default void integrateStatistics() {
        recordSlideInTalveTix();
    }

    default void onRefresh() {
        recordRefreshInTalveTix();
    }

}
