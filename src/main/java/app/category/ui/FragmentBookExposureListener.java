/*
 * Reports show_book for a book cell in a category book list fragment the first time its item view
 * is visible during a draw pass. On each pre-draw it checks the cell's shown flag. If the flag is
 * clear and the view has a visible global rectangle at a screen position other than (0, 0), it
 * reports through CategoryEventReporter with the same parameters the click listener uses, sets the
 * flag and unregisters itself. Because the flag is on the cell model rather than on the listener,
 * a later listener for the same cell unregisters without reporting.
 */
package app.category.ui;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.talvetix.cell.BaseCellModel;
import app.category.ui.model.CategoryEventReporter;
import app.category.ui.model.CategoryFilterState;
import app.report2.PageRecorder;
import com.fenrivel.novel.pages.library.category.CategoryBookListFragment;

import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

public final class FragmentBookExposureListener implements ViewTreeObserver.OnPreDrawListener {
    public final BaseCellModel view;
    public final RecyclerView.ViewHolder itemHolder;
    public final CategoryBookListFragment.BookViewHolder bookViewHolder;
    public final String bookId;
    public final int genre;
    public final int position;

    public FragmentBookExposureListener(BaseCellModel view, RecyclerView.ViewHolder viewHolder, CategoryBookListFragment.BookViewHolder bookViewHolder, String bookId, int genre, int position) {
        this.view = view;
        this.itemHolder = viewHolder;
        this.bookViewHolder = bookViewHolder;
        this.bookId = bookId;
        this.genre = genre;
        this.position = position;
    }

    @Override
    public boolean onPreDraw() {
        if (!this.view.isShown()) {
            Rect rect = new Rect();
            boolean globalVisibleRect = this.itemHolder.itemView.getGlobalVisibleRect(rect);
            int[] location = new int[2];
            this.itemHolder.itemView.getLocationOnScreen(location);
            // A view at exactly (0, 0) is not reported even when its rectangle is visible; the
            // listener stays registered and checks again on the next pass.
            boolean atOrigin = location[0] == 0 && location[1] == 0;
            if (globalVisibleRect && !atOrigin) {
                CategoryBookListFragment.BookViewHolder holder = this.bookViewHolder;
                String bookId = this.bookId;
                int genre = this.genre;
                int position = this.position;
                BaseCellModel cell = this.view;
                Objects.requireNonNull(holder);
                CategoryFilterState categoryFilterState = holder.fragment.categoryData;
                String defaultFilterValue = holder.fragment.getDefaultFilterValue();
                Pair[] pairArr = new Pair[2];
                pairArr[0] = new Pair<>("channel_id", String.valueOf(cell.getChannelId()));
                pairArr[1] = new Pair<>("request_id", cell.getRequestId());
                Map<String, ? extends Object> extraParams = kotlin.collections.MapsKt.mapOf(pairArr);
                PageRecorder pageRecorder = CategoryBookListFragment.buildTrackParams(holder.fragment);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageRecorder, "pageRecorder");
                // This calls reportBookClick with the event name show_book, and the rank is
                // position + 1, so position 4 reports 5.
                CategoryEventReporter.reportBookClick("show_book", categoryFilterState, bookId, genre, position + 1, defaultFilterValue, extraParams, pageRecorder);
                // The flag and the removal happen only after a report, so a view that never
                // becomes visible keeps its listener.
                this.view.setShown(true);
                this.itemHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            this.itemHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true lets every draw pass go ahead.
        return true;
    }
}
