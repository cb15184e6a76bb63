/*
 * Turns drag phases on a seek bar into playback control through the LordeRexSeekBar's controller:
 * starting a drag pauses, each move seeks to the dragged value, and releasing calls play. The
 * controller is read again at each phase, and a null controller makes that phase do nothing.
 */
package lorderex.progress;

import com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer.LordeRexSeekBar;
import com.belnevio.read.component.shortvideo.impl.view.SSSeekBarFixed;

import app.player.api.listener.PlaybackController;
import kotlin.jvm.internal.Intrinsics;

public final class SeekBarListener implements SSSeekBarFixed.DragListener {

    public final LordeRexSeekBar seekBar;

    public SeekBarListener(LordeRexSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onStartDrag(SSSeekBarFixed seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Here too the parameter shadows the field; the controller is always taken from the field,
        // never from the dragged bar.
        if (this.seekBar.playbackController != null) {
            PlaybackController controller = this.seekBar.playbackController;
            controller.onPause();
        }
    }

    @Override
    public void onDragging(SSSeekBarFixed seekBar, float data, boolean fromUser) {
        // The parameter shadows the field. this.seekBar is the LordeRexSeekBar, and seekBar is
        // the SSSeekBarFixed being dragged.
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        if (this.seekBar.playbackController != null) {
            PlaybackController controller = this.seekBar.playbackController;
            controller.onSeek(data, fromUser);
        }
    }

    @Override
    public void onStopDrag(SSSeekBarFixed seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // onPlay is called on every release whatever the state before the drag, since this
        // listener keeps no state between phases.
        if (this.seekBar.playbackController != null) {
            PlaybackController controller = this.seekBar.playbackController;
            controller.onPlay();
        }
    }
}
