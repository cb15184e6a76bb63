/*
 * Relays the three drag phases of a seek bar to the drag bar's playback callback. The callback
 * field is read again at each phase, so one that is set or cleared during a drag takes effect at
 * the next phase.
 */
package lorderex.progress;

import com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer.LordeRexDragSeekBar;
import com.belnevio.read.component.shortvideo.impl.view.SSSeekBarFixed;

import app.player.api.listener.PlaybackListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps drag phases onto the drag bar's custom callback: start calls onPause, dragging calls onSeek,
 * stop calls onPlay.
 */
public final class DragSeekBarListener implements SSSeekBarFixed.DragListener {

    public final LordeRexDragSeekBar dragSeekBar;

    public DragSeekBarListener(LordeRexDragSeekBar dragSeekBar) {
        this.dragSeekBar = dragSeekBar;
    }

    @Override
    public void onStartDrag(SSSeekBarFixed seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // With no callback installed, the phase is ignored; the seekBar argument is checked for
        // null but not otherwise used.
        if (dragSeekBar.customDragBarCallback != null) {
            PlaybackListener callback = dragSeekBar.customDragBarCallback;
            callback.onPause();
        }
    }

    @Override
    public void onDragging(SSSeekBarFixed seekBar, float data, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        if (dragSeekBar.customDragBarCallback != null) {
            PlaybackListener callback = dragSeekBar.customDragBarCallback;
            // The drag value is passed on unchanged, together with whether the user caused the
            // move.
            callback.onSeek(data, fromUser);
        }
    }

    @Override
    public void onStopDrag(SSSeekBarFixed seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        if (dragSeekBar.customDragBarCallback != null) {
            PlaybackListener callback = dragSeekBar.customDragBarCallback;
            callback.onPlay();
        }
    }
}
