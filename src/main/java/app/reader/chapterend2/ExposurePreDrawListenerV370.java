/*
 * Sends one show report for a chapter-end recommendation item the first time its view is about to
 * draw while visible on screen. The flag on the item records that the report was sent. Once the
 * flag is set, the listener removes itself from the view tree observer, either right after
 * reporting or on the next pre-draw. The book id comes from the adapter's list at index, and the
 * params pass through the layout's addFilterParams before being sent.
 */
package app.reader.chapterend2;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.book.model.SerializableBase;
import app.reader.report.ReaderMonitor;
import app.report2.PageRecorder;

import com.fenrivel.novel.feature.bookreader.chapterend.ChapterEndRecommendLayoutV370;

public final class ExposurePreDrawListenerV370 implements ViewTreeObserver.OnPreDrawListener {
    public final SerializableBase item;
    public final RecyclerView.ViewHolder holder;
    public final ChapterEndRecommendLayoutV370.ChapterEndRecommendAdapter adapter;
    public final String tabName;
    public final int position;
    public final int index;
    public final String sourceId;
    public final PageRecorder params;

    public ExposurePreDrawListenerV370(SerializableBase item, RecyclerView.ViewHolder holder, ChapterEndRecommendLayoutV370.ChapterEndRecommendAdapter adapter, String tabName, int position, int index, String sourceId, PageRecorder params) {
        this.item = item;
        this.holder = holder;
        this.adapter = adapter;
        this.tabName = tabName;
        this.position = position;
        this.index = index;
        this.sourceId = sourceId;
        this.params = params;
    }

    @Override
    public boolean onPreDraw() {
        // The flag lives on the item, so any other listener for the same item also stops reporting
        // once it is set.
        if (!item.flag) {
            Rect rect = new Rect();
            // getGlobalVisibleRect returns true when some part of the view is visible, so a true
            // value here means visible.
            boolean isRectEmpty = holder.itemView.getGlobalVisibleRect(rect);
            int[] pos = new int[2];
            holder.itemView.getLocationOnScreen(pos);
            // A screen location of exactly (0,0) blocks the report even when the view is visible.
            boolean isPosEmpty = pos[0] == 0 && pos[1] == 0;
            if (isRectEmpty && !isPosEmpty) {
                ReaderMonitor.reportShowBook(
                        ReaderMonitor.INSTANCE,
                        adapter.items.get(index).bookId,
                        position,
                        index,
                        "chapter_end",
                        tabName,
                        sourceId,
                        "common",
                        adapter.layout.addFilterParams(
                                params
                        ),
                        adapter.recommendInfo,
                        null,
                        512
                );
                item.flag = true;
                // The listener removes itself after reporting so it does not run on every later
                // frame.
                holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true in every branch lets the current draw pass go ahead.
        return true;
    }
}
