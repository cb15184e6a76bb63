/*
 * Passes an Android SeekBar's change callbacks on to the PlaybackController held in a
 * SeriesSeekBar's callback field. A progress change becomes a seek, a drag pauses playback when
 * the touch starts, and playback resumes when the touch is released.
 */
package app.series.seekbar;

import android.widget.SeekBar;

import app.player.api.listener.PlaybackController;

import com.fenrivel.novel.feature.series.layer.seekbar.SeriesSeekBar;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final SeriesSeekBar seekBar;

    public SeekBarChangeListener(SeriesSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PlaybackController playbackController = this.seekBar.callback;
        // The callback is read again on each event, so setting or clearing it later takes effect
        // at once. If none is set, the event is dropped.
        if (playbackController != null) {
            // fromUser is passed on unchanged, so progress set from code also reaches onSeek, with
            // false.
            playbackController.onSeek(progress, fromUser);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
        int i = SeriesSeekBar.DEFAULT_PROGRESS;
        PlaybackController playbackController = this.seekBar.callback;
        if (playbackController != null) {
            playbackController.onPause();
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        int i = SeriesSeekBar.DEFAULT_PROGRESS;
        PlaybackController playbackController = this.seekBar.callback;
        if (playbackController != null) {
            playbackController.onPlay();
        }
    }
}
