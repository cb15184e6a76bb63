/*
 * Seek listener that only keeps a reference to the seek bar it was created for.
 */
package lorderex.progress;

import com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer.LordeRexSeekBar;
import com.belnevio.read.component.shortvideo.impl.view.SSSeekBarFixed;

public final class ProgressSeekBarBinder implements SSSeekBarFixed.SeekListener {

    public final LordeRexSeekBar seekBar;

    public ProgressSeekBarBinder(LordeRexSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
