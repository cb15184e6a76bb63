/*
 * Sends one "show_book" analytics event the first time a book row in the referral recommendation
 * dialog is seen on screen. It is a pre-draw listener on the row's view, so onPreDraw runs before
 * each frame. Each run checks the row's on-screen state, collects tab, task, channel and request
 * details from the dialog and adapter, and passes them to ReferralEventReporter.reportBookShow.
 * After reporting it flags the book as exposed, records the book id in
 * ReferralRecommendHelper.recommendedIds and unregisters itself.
 */
package app.referral.recommend;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.book.model.ItemDataModel;
import app.talvetix.cell.BaseCellModel;
import com.fenrivel.novel.pages.referral.recommend.ReferralRecommendDialog;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BookExposureListener implements ViewTreeObserver.OnPreDrawListener {

    public final ItemDataModel book;
    public final RecyclerView.ViewHolder holder;
    public final ReferralRecommendDialog dialog;
    public final int position;
    public final ReferralRecommendDialog.BookListAdapter adapter;

    public BookExposureListener(ItemDataModel book, RecyclerView.ViewHolder holder, ReferralRecommendDialog dialog,
            int position, ReferralRecommendDialog.BookListAdapter adapter) {
        this.book = book;
        this.holder = holder;
        this.dialog = dialog;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public boolean onPreDraw() {
        BaseCellModel cellModel;
        // The flag is on the book model rather than the listener, so a new listener for a book
        // already reported goes straight to the else branch.
        if (!book.isExposure) {
            Rect visibleRect = new Rect();
            // getGlobalVisibleRect returns false when no part of the row is visible, so off-screen
            // rows are not reported.
            boolean visible = holder.itemView.getGlobalVisibleRect(visibleRect);
            int[] locationWindow = new int[2];
            holder.itemView.getLocationOnScreen(locationWindow);
            // a location of (0, 0) means the item is not placed on screen yet
            boolean windowVisible = (locationWindow[0] == 0 && locationWindow[1] == 0 ? true : false);
            // Both tests must pass: some of the row is visible and its screen position is not (0,
            // 0). Otherwise nothing changes and the check repeats on the next frame.
            if (visible && !windowVisible) {
                String moduleName = dialog.popupType;
                String tabName = dialog.getCurrentTabName();
                String bookId = book.bookId;
                Pair<String, String>[] recommendInfo = new Pair[2];
                String channelId = (cellModel = this.adapter.cellModel) != null ? Long.valueOf(cellModel.getChannelId()).toString() : null;
                Pair<String, String> pair1 = new Pair<>("channel_id", channelId);
                recommendInfo[0] = pair1;
                String requestId = (cellModel = this.adapter.cellModel) != null ? cellModel.getRequestId() : null;
                Pair<String, String> pair2 = new Pair<>("request_id", requestId);
                recommendInfo[1] = pair2;
                Map<String, String> recommendMap = MapsKt.mapOf(recommendInfo);
                int genre = book.genre;
                String taskName = dialog.taskName;
                String taskLabel = dialog.taskLabel;
                Integer showRank = adapter.showRank;
                String type = book.hasCreationStatus ? "recent_read" : null;

                // position is passed zero-based; reportBookShow adds one, so the first row is
                // reported as rank 1.
                ReferralEventReporter.reportBookShow(moduleName, "show_book", tabName,
                        bookId, position, recommendMap, genre, taskName, taskLabel, showRank, type);

                String bookId1 = book.bookId;
                Intrinsics.checkNotNullParameter(bookId1, "bookId");
                ReferralRecommendHelper.recommendedIds.add(bookId1);
                // Set after reporting, so any later pass for the same book reports nothing.
                book.isExposure = true;
                holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true lets the frame draw whether or not anything was reported.
        return true;

    }
}
