/*
 * Runnable that clears SeriesAudioHelper.trackAudioFocus, so the focus listener resumes forwarding
 * changes to its callback.
 */
package app.guide.slide;

public final class ResetTrackFocusTask implements Runnable {

  public ResetTrackFocusTask(SeriesAudioHelper helper) {
    this.helper = helper;
  }

  public final SeriesAudioHelper helper;
  @Override
  public final void run() {
    helper.trackAudioFocus = false;
  }
}
