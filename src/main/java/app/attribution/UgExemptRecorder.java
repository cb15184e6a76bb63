package app.attribution;

/**
 * Records book mall interactions: slide, click and refresh.
 */
public interface UgExemptRecorder {
    void recordSlideInTalveTix();
    void recordClickInTalveTix();
    void recordRefreshInTalveTix();

}
