/*
 * Holds an audio focus listener for the series player that forwards each focus change to an
 * optional FocusChangeCallback. It drops changes while trackAudioFocus is true, and
 * ResetTrackFocusTask later clears that flag. pauseAudio pauses the audio playlist from the IAudio
 * service. It does nothing when the service is not ready or has no playlist.
 */
package app.guide.slide;

import android.media.AudioManager;

import reader.audio.AudioPlayer;
import app.image.AppLog2;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.audio.IAudio;

public final class SeriesAudioHelper {

  /**
   * While true, focus changes are dropped, not queued, so a change arriving in that window never
   * reaches the callback.
   */
  public boolean trackAudioFocus = false;

  public FocusChangeCallback focusListener;

  /** Whether the series page holds the audio focus; cleared when it abandons the focus. */
  public boolean hasFocus;

  /** focusListener under the name the series player sets it by. */
  public FocusChangeCallback getFocusChangeCallback() {
    return focusListener;
  }

  public void setFocusChangeCallback(FocusChangeCallback callback) {
    focusListener = callback;
  }

  public final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
    @Override
    public final void onAudioFocusChange(int focusChange) {
      AppLog2.debugLog(
          "SeriesF-SeriesAudioHelper",
          "focusChange: " + focusChange + ", isTrackAudioFocus: " + trackAudioFocus);
      if (trackAudioFocus) {
        return;
      }
      // The field is read once, so the null check and the call use the same callback.
      FocusChangeCallback listener = focusListener;
      if (listener != null) {
        listener.onFocusChange(focusChange);
      }
    }
  };

  public final void pauseAudio() {
    IAudio audioService = ServiceLocator.getService(IAudio.class);
    if(audioService.isAudioReady()){
      AudioPlayer playList = audioService.getPlayList();
      if(playList != null){
        playList.pause();
      }
    }
  }

  public interface FocusChangeCallback {
    void onFocusChange(int focusChange);
  }
}
