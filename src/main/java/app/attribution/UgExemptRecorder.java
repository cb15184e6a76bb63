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

}
