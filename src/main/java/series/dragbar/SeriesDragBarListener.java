/*
 * Turns seek bar events into playback calls on the drag bar's callback, so a drag pauses playback
 * and releasing the thumb resumes it.
 */
package series.dragbar;

import android.widget.SeekBar;

import app.player.api.listener.PlaybackListener;

import com.fenrivel.novel.feature.series.layer.dragbar.SeriesDragBar;

public final class SeriesDragBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SeriesDragBar dragBar;

    public SeriesDragBarListener(SeriesDragBar bar) {
        this.dragBar = bar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The callback is read from the drag bar on every event, so one set or cleared later is
        // used; while it is null the event is dropped.
        PlaybackListener callback = this.dragBar.callback;
        if (callback != null) {
            callback.onSeek(progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        PlaybackListener callback = this.dragBar.callback;
        if (callback != null) {
            callback.onPause();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        PlaybackListener callback = this.dragBar.callback;
        if (callback != null) {
            callback.onPlay();
        }
    }
}
