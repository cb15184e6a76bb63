/*
 * Runnable that reapplies the brightness seek bar's drawn progress by passing the bar's own
 * lastProgress to updateProgressWidth.
 */
package app.reader.menu.download;

import com.fenrivel.novel.feature.bookreader.menu.BrightnessSeekBar;

public final class BrightnessSeekBarInit implements Runnable {
    public final BrightnessSeekBar seekBar;

    public BrightnessSeekBarInit(BrightnessSeekBar brightnessSeekBar) {
        seekBar = brightnessSeekBar;
    }

    @Override
    public final void run() {
        BrightnessSeekBar bar = this.seekBar;
        BrightnessSeekBar.updateProgressWidth(bar, bar.lastProgress);
    }
}
