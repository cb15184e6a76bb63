/*
 * Applies the brightness seek bar's value to the hosting activity while the bar moves, and reports
 * whether a finished drag made the screen brighter or darker. onProgressChanged sets the
 * brightness on every change. onStopTrackingTouch compares the final progress with the last
 * brightness stored on ComicReaderBottom, reports "bright" or "dark", and then stores the new
 * progress so the next drag is compared against it.
 */
package app.comic.reader.bottom;

import android.widget.SeekBar;

import app.analytics.Args;
import app.book.model.BookCategory;
import app.comic.reader.data.ComicReaderDataSource;
import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.report2.ReportManager;
import app.ui.screen.UiUtils;

import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderBottom;

public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ComicReaderBottom readerBottom;

    public BrightnessSeekListener(ComicReaderBottom bottom) {
        this.readerBottom = bottom;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // A progress of 0 or below is raised to 1 before it is passed to setBrightness. Dragging
        // fully left therefore sets 1, while a progress of 35 is passed through as 35.
        UiUtils.setBrightness(i <= 0 ? 1 : i, AppUtils.getActivity(this.readerBottom.getContext()));
        LogUtils2.infoLogAlt("ComicReaderBottom", "reader brightness change: " + i);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogUtils2.infoLogAlt("ComicReaderBottom", "reader brightness start changing");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar != null) {
            int progress = seekBar.getProgress();
            LogUtils2.infoLogAlt("ComicReaderBottom", "onStopTrackingTouch progress: " + progress + ",lastBrightness:" + this.readerBottom.getLastBrightness());
            if (progress > this.readerBottom.getLastBrightness()) {
                ComicReaderDataSource comicReaderDataSource = this.readerBottom.readerState;
                Args args = new Args();
                // With no reader state attached, the event is still reported, with a null book id.
                args.put("book_id", comicReaderDataSource != null ? comicReaderDataSource.getBookId() : null);
                args.put("setting", "brightness");
                args.put("clicked_content", "bright");
                args.put("genre", BookCategory.COMIC.getValue());
                ReportManager.onReport("reader_setting_select", args);
            } else if (progress < this.readerBottom.getLastBrightness()) {
                ComicReaderDataSource comicReaderDataSource2 = this.readerBottom.readerState;
                Args args = new Args();
                args.put("book_id", comicReaderDataSource2 != null ? comicReaderDataSource2.getBookId() : null);
                args.put("setting", "brightness");
                args.put("clicked_content", "dark");
                args.put("genre", BookCategory.COMIC.getValue());
                ReportManager.onReport("reader_setting_select", args);
            }
            // The value is stored after either branch, so repeated drags compare against the
            // latest one. From 50, a drag to 70 reports "bright"; a following drag to 60 then
            // reports "dark".
            this.readerBottom.setLastBrightness(progress);
        }
    }
}
