/*
 * Sends a single exposure report for one recommended-book row once that row is actually on screen.
 * On each pre-draw pass it checks the flag on the shared exposure record. If the flag is unset and
 * the row's item view has a visible rect away from the screen origin, it reports the adapter item
 * at the given index through ReaderMonitor. It then sets the flag and unregisters itself. If the
 * flag was already set it only unregisters, so a row is reported at most once per record.
 */
package app.reader.bookend;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.book.model.SerializableBase;
import app.reader.report.ReaderMonitor;
import app.report2.PageRecorder;

import com.fenrivel.novel.widget.recommend.AbsBookEndRecommendLayout;

/**
 * A {@link ViewTreeObserver.OnPreDrawListener} that reports the book shown in
 * the row once it is visible on screen, then removes its own registration.
 */
public final class BookEndPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public BookEndPreDrawListener(SerializableBase exposureRecord, RecyclerView.ViewHolder holder, AbsBookEndRecommendLayout.CommonBookEndAdapter adapter, String bookId, int position, int index, String tag, PageRecorder pageRecorder) {
        this.exposureRecord = exposureRecord;
        this.holder = holder;
        this.adapter = adapter;
        this.bookId = bookId;
        this.position = position;
        this.index = index;
        this.tag = tag;
        this.reportParams = pageRecorder;
    }

    @Override
    public boolean onPreDraw() {
        if (!this.exposureRecord.flag) {
            Rect rect = new Rect();
            boolean globalVisibleRect = this.holder.itemView.getGlobalVisibleRect(rect);
            int[] location = new int[2];
            this.holder.itemView.getLocationOnScreen(location);
            // A screen location of exactly (0, 0) is not counted as shown, even when
            // getGlobalVisibleRect says part of the view is visible.
            boolean atOrigin = location[0] == 0 && location[1] == 0;
            if (globalVisibleRect && !atOrigin) {
                // The recommend type becomes "same_author" when it equals authorBookType and
                // "common" otherwise; the page recorder is passed through the layout's
                // addRecorderFilter before reporting.
                ReaderMonitor.reportShowBook(ReaderMonitor.INSTANCE, this.adapter.items.get(this.index).bookId, this.position, this.index, this.adapter.getModuleName(), this.bookId, this.tag, this.adapter.getRecommendType() == AbsBookEndRecommendLayout.authorBookType ? "same_author" : "common", this.adapter.getLayout().addRecorderFilter(this.reportParams), this.adapter.recommendInfo, null, 512);
                // The flag is set before unregistering, so any later pass that sees this record
                // goes straight to the removal branch instead of reporting again.
                this.exposureRecord.flag = true;
                this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true lets the current frame draw; returning false would cancel it.
        return true;
    }

    public final SerializableBase exposureRecord;
    public final RecyclerView.ViewHolder holder;
    public final AbsBookEndRecommendLayout.CommonBookEndAdapter adapter;
    public final String bookId;
    public final int position;
    public final int index;
    public final String tag;
    public final PageRecorder reportParams;
}
