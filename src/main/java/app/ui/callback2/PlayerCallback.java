/*
 * Playback callbacks: start, progress with positionMs and a playing flag, stop, finish.
 */
package app.ui.callback2;

public interface PlayerCallback {

  void onStart();

  void onProgress(int positionMs, boolean isPlaying);

  void onStop();

  void onFinish();
}
