/*
 * Reports a single exposure of one recommended book card in the comic chapter-end list. It runs as
 * a pre-draw listener on the card's view tree and checks, before each frame, whether the holder's
 * item view is on screen. The first time it is, it sends a show-book event with the card's
 * position, rank and group. It then sets the flag on the card data and detaches, so later frames
 * and later listeners for the same data skip the report.
 */
package app.comic.chapterend;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.book.model.SerializableBase;
import app.reader.report.ReaderMonitor;
import app.report2.PageRecorder;

import com.fenrivel.novel.feature.comic.recommend.chapterend.ComicChapterEndRecommendLayout;

public final class BookExposureListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Its flag field records that this card's exposure was already reported. A listener attached
     * later for the same data sees it set and detaches at once.
     */
    public final SerializableBase cardData;
    public final RecyclerView.ViewHolder holder;
    public final ComicChapterEndRecommendLayout.CommonBookEndAdapter adapter;
    public final String groupId;
    public final int position;
    public final int rank;
    public final String bookId;
    public final PageRecorder pageInfo;

    public BookExposureListener(SerializableBase serializableBase, RecyclerView.ViewHolder viewHolder, ComicChapterEndRecommendLayout.CommonBookEndAdapter commonBookEndAdapter, String groupId, int position, int rank, String bookId, PageRecorder pageRecorder) {
        this.cardData = serializableBase;
        this.holder = viewHolder;
        this.adapter = commonBookEndAdapter;
        this.groupId = groupId;
        this.position = position;
        this.rank = rank;
        this.bookId = bookId;
        this.pageInfo = pageRecorder;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        int atOrigin;
        // Once reported, the else branch below only removes the listener and sends nothing.
        if (!this.cardData.flag) {

            final Rect rect = new Rect();
            boolean localVisibleRect = this.holder.itemView.getGlobalVisibleRect(rect);

            int[] location = new int[2];
            this.holder.itemView.getLocationOnScreen(location);
            // A view placed exactly at screen point (0, 0) counts as not shown, even when the
            // visible-rect check passed. The report waits for a frame where the view sits
            // elsewhere.
            if (location[0] == 0 && location[1] == 0) {
                atOrigin = 1;
            } else {
                atOrigin = 0;
            }
            boolean isEqualOriPoint = atOrigin != 0;
            if (localVisibleRect && !isEqualOriPoint) {

                ComicChapterEndRecommendLayout.CommonBookEndAdapter adapter = this.adapter;
                String groupId = this.groupId;
                int position = this.position;
                int rank = this.rank;
                String bookId = this.bookId;
                PageRecorder pageRecorder = this.pageInfo;

                // The reported id comes from the adapter item at index rank, not from the bookId
                // field, which is passed separately later in the same call.
                String shownBookId = adapter.items.get(rank).bookId;

                ReaderMonitor.reportShowBook(ReaderMonitor.INSTANCE, shownBookId, position, rank, "chapter_end", groupId, bookId, adapter.getRecommendReason(), adapter.withFilterParams(pageRecorder), adapter.recommendInfo, null, 512);

                // The card is marked before the listener is removed, so no second report can
                // happen for this data.
                this.cardData.flag = true;
                this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true lets every frame draw, whether or not a report was sent.
        return true;
    }
}
