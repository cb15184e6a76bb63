/*
 * Runnable that sets the font seek bar's level from the reader's configured font size. The bar's
 * readerClient must already be assigned; otherwise UninitializedPropertyAccessException is thrown.
 */
package app.reader.menu.download;

import com.fenrivel.novel.feature.bookreader.menu.FontSeekBar;

import app.image.LogUtils2;
import app.reader.layout.ReaderViewUtils;

import reader.ReaderClient;

import kotlin.jvm.internal.Intrinsics;

public final class FontSeekBarInit implements Runnable {
    public final FontSeekBar seekBar;

    public FontSeekBarInit(FontSeekBar fontSeekBar) {
        super();
        seekBar = fontSeekBar;
    }

    @Override
    public final void run() {
        ReaderClient readerClient = seekBar.readerClient;
        if (readerClient == null) {
           Intrinsics.throwUninitializedPropertyAccessException("readerClient");
           throw null;
        }
       int fontSize = ReaderViewUtils.getReaderConfig(readerClient).getFontSize();
       // Map the font size to a seek bar level between 0 and 6
       int level = Math.max(0, Math.min(fontSize / 2 - 7, 6));
       LogUtils2.debugLogAlt("FontSeekBar", "onMenuOpen: " + fontSize + " , " + level);
        FontSeekBar.updateLevel(seekBar, level, false);
    }
}
