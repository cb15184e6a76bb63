/*
 * Reports one impression of a recommended book cell the first time its item view is drawn visibly
 * on screen. The listener runs before each draw of the view. The exposure flag keeps the report to
 * a single send: after reporting, or on finding the flag already set, the listener removes itself
 * from the view tree observer. The report carries the book at index in the adapter's items,
 * together with position, source, both recommend reasons, the adapter's filtered category params
 * and its recommend info.
 */
package reader.recommend.singlepage;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.book.model.SerializableBase;
import app.reader.report.ReaderMonitor;
import app.report2.PageRecorder;

import com.fenrivel.novel.feature.bookreader.recommend.singlepage.SingleRecommendLayoutV2;

public final class CellExposureListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Holds the flag. Any listener given this same object stops reporting once the flag is set.
     */
    public final SerializableBase exposure;

    public final SingleRecommendLayoutV2.CommonBookEndAdapter adapter;

    public final int index;

    public final String recommendReason;

    public final PageRecorder recorder;

    public final RecyclerView.ViewHolder holder;

    public final String source;

    public final int position;

    public CellExposureListener(SerializableBase serializableBase, RecyclerView.ViewHolder viewHolder, SingleRecommendLayoutV2.CommonBookEndAdapter commonBookEndAdapter, String source, int position, int index, String recommendReason, PageRecorder pageRecorder) {
        this.exposure = serializableBase;
        this.holder = viewHolder;
        this.adapter = commonBookEndAdapter;
        this.source = source;
        this.position = position;
        this.index = index;
        this.recommendReason = recommendReason;
        this.recorder = pageRecorder;
    }

    @Override
    public boolean onPreDraw() {
        if (!this.exposure.flag) {
            Rect rect = new Rect();
            // True only when some part of the item view is visible on screen.
            boolean globalVisibleRect = this.holder.itemView.getGlobalVisibleRect(rect);
            int[] location = new int[2];
            this.holder.itemView.getLocationOnScreen(location);
            boolean atOrigin = false;
            // A screen location of exactly (0, 0) does not count as shown, so no report is sent
            // and the listener stays registered.
            if (location[0] == 0 && location[1] == 0) {
                atOrigin = true;
            }
            if (globalVisibleRect && !atOrigin) {
                ReaderMonitor readerMonitor = ReaderMonitor.INSTANCE;
                SingleRecommendLayoutV2.CommonBookEndAdapter commonBookEndAdapter = this.adapter;
                String source = this.source;
                int position = this.position;
                int index = this.index;
                String recommendReason = this.recommendReason;
                String adapterReason = commonBookEndAdapter.recommendReason;
                PageRecorder recorder = this.recorder;
                // Throws if index is outside the adapter's items.
                ReaderMonitor.reportShowBook(readerMonitor, commonBookEndAdapter.items.get(index).bookId, position, index, "reader_end", source, recommendReason, adapterReason, commonBookEndAdapter.filterCategoryParams(recorder), commonBookEndAdapter.recommendInfo, null, 512);
                this.exposure.flag = true;
                this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true never cancels the draw, whether or not a report was sent.
        return true;
    }
}
