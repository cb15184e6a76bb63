/*
 * Reports a "reader_end" show event for a book-end recommendation row once the row is actually on
 * screen, checking on each pre-draw pass until it is. A flag on the cell model keeps a show from
 * being reported twice. The listener unregisters itself after reporting, or as soon as it finds
 * the item already reported.
 */
package app.comic.recommend.singlepage.listener;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.book.model.SerializableBase;
import app.reader.report.ReaderMonitor;
import app.report2.PageRecorder;

import com.fenrivel.novel.feature.comic.recommend.singlepage.ComicSingleRecommendLayoutV2;

public final class ReaderEndShowPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SerializableBase cellModel;
    public final RecyclerView.ViewHolder viewHolder;
    public final ComicSingleRecommendLayoutV2.CommonBookEndAdapter adapter;
    public final String moduleName;
    public final int position;
    public final int index;
    public final String bookId;
    public final PageRecorder extraInfo;

    public ReaderEndShowPreDrawListener(SerializableBase serializableBase, RecyclerView.ViewHolder viewHolder, ComicSingleRecommendLayoutV2.CommonBookEndAdapter commonBookEndAdapter, String moduleName, int position, int index, String bookId, PageRecorder pageRecorder) {
        this.cellModel = serializableBase;
        this.viewHolder = viewHolder;
        this.adapter = commonBookEndAdapter;
        this.moduleName = moduleName;
        this.position = position;
        this.index = index;
        this.bookId = bookId;
        this.extraInfo = pageRecorder;
    }

    @Override
    public boolean onPreDraw() {
        boolean atOrigin = false;
        // While the item is unreported and its row is not yet visible, the listener stays
        // registered, so a later frame can still report it.
        if (!cellModel.flag) {
            Rect rect = new Rect();
            boolean globalVisibleRect = viewHolder.itemView.getGlobalVisibleRect(rect);
            int[] location = new int[2];
            // getLocationOnScreen fills location with the view's x and y coordinates on screen.
            viewHolder.itemView.getLocationOnScreen(location);
            // A view still placed at the screen origin is not counted as shown
            if (location[0] == 0 && location[1] == 0) {
                atOrigin = true;
            }
            if (globalVisibleRect && !atOrigin) {
                // The reported book id and request params come from adapter.items at index, and
                // both position and index are passed as well. extraInfo goes through the adapter's
                // withFilterParams before reporting. The trailing 512 marks the argument left at
                // its default.
                ReaderMonitor.reportShowBook(ReaderMonitor.INSTANCE, adapter.items.get(index).bookId, position, index, "reader_end", moduleName, bookId, adapter.getRecommendReason(), adapter.withFilterParams(extraInfo), adapter.items.get(index).getRequestParams(), null, 512);
                cellModel.flag = true;
                viewHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            // The item was already reported on an earlier pass, so the listener only unregisters.
            viewHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true never holds back the frame from drawing.
        return true;
    }
}
