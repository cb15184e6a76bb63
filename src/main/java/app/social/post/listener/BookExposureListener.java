/*
 * Sends a show_book event for a book in a post the first time its holder's view is seen on screen
 * during a pre-draw pass. The item's flag field marks it as already handled, so every listener
 * built on that item skips it afterwards. The listener removes itself after its first pre-draw
 * call whatever the outcome, and the event fields follow the same rules as the click report, with
 * the rank taken as position plus one.
 */
package app.social.post.listener;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import app.book.model.ItemDataModel;
import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.post.holder.PostItemBookHolder;
import com.fenrivel.novel.feature.social.post.viewmodel.PostDetailViewModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/* Reports a book in a post once, the first time it is visible on screen. */
public final class BookExposureListener implements ViewTreeObserver.OnPreDrawListener {

    /**
     * The item carries the shared flag; the holder supplies both the view that is measured and the
     * view model the event fields come from.
     */
    public final ItemDataModel item;
    public final PostItemBookHolder holder;
    public final int position;

    public BookExposureListener(ItemDataModel item, PostItemBookHolder holder, int position) {
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onPreDraw() {
        ItemDataModel itemDataModel = this.item;
        PostItemBookHolder postItemBookHolder = this.holder;
        int itemPosition = this.position;
        // A set flag skips all work but still falls through to removing the listener.
        if (!itemDataModel.flag) {
            Rect rect = new Rect();
            // getGlobalVisibleRect returns false when no part of the view is visible, in which
            // case the flag stays unset and nothing is reported.
            if (postItemBookHolder.itemView.getGlobalVisibleRect(rect)) {
                // The flag is set before the view model is checked, so a book on a page whose view
                // model is not a PostDetailViewModel is marked but never reported.
                itemDataModel.flag = true;
                // Position 0 is reported as book_rank 1.
                int bookRank = itemPosition + 1;
                String bookId = itemDataModel.bookId;
                AbsCommentViewModel absCommentViewModel = postItemBookHolder.viewModel;
                PostDetailViewModel postDetailViewModel = null;
                if (absCommentViewModel instanceof PostDetailViewModel) {
                    postDetailViewModel = (PostDetailViewModel) absCommentViewModel;
                }
                if (postDetailViewModel != null) {
                    String keyword = postDetailViewModel.keyword;
                    long postId = postDetailViewModel.postId;
                    String source = postDetailViewModel.source;
                    long userId = postDetailViewModel.diggCount;
                    PageRecorder pageRecorder = postDetailViewModel.dialogParams;
                    Serializable moduleNameValue = null;
                    if (pageRecorder != null) {
                        // module_name is used only if dialogParams exists and holds a String under
                        // that key; otherwise null is put in the non-inbox branch.
                        moduleNameValue = pageRecorder.extraInfo.get("module_name");
                    }
                    String moduleName = null;
                    if (moduleNameValue instanceof String) {
                        moduleName = (String) moduleNameValue;
                    }
                    int pageNumber = postDetailViewModel.pageNumber;
                    // Throws if bookId, keyword or source is null; the flag is already set by
                    // then, so the item is not tried again.
                    Intrinsics.checkNotNullParameter(bookId, "bookId");
                    Intrinsics.checkNotNullParameter(keyword, "position");
                    Intrinsics.checkNotNullParameter(source, "tabName");
                    Params params = new Params();
                    params.put("post_id", Long.valueOf(postId));
                    params.put("book_id", bookId);
                    params.put("page_type", "post_detail");
                    params.put("page_from", keyword);
                    if (Intrinsics.areEqual(keyword, "inbox")) {
                        params.put("inbox_tab_name", source);
                        params.put("module_name", "inbox");
                    } else {
                        params.put("tab_name", "discover");
                        params.put("module_name", moduleName);
                    }
                    params.put("detail_page_position", "post");
                    // user_id is left out when the value is zero or negative.
                    if (userId > 0) {
                        params.put("user_id", Long.valueOf(userId));
                    }
                    params.put("from_push", Integer.valueOf(pageNumber));
                    params.put("book_rank", Integer.valueOf(bookRank));
                    ReportManager.reportEvent("show_book", params);
                }
            }
        }
        // Runs on every call, so this listener handles a single pre-draw; a view not yet visible
        // at that moment is not checked again by it.
        this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets the current draw go ahead.
        return true;
    }
}
