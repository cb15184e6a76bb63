/*
 * Declares read-only play, pause, finish and loading flags plus state, mode and level.
 */
package app.play.model;

public interface FeatureFlags {
    boolean isPlaying();
    boolean isPaused();
    int getState();
    boolean isFinished();
    int getMode();
    boolean isLoading();
    int getLevel();
}
