/*
 * Handles a tap on a book inside a post and runs as a no-argument Kotlin function that returns
 * Unit. A book whose status matches isStatusThreeOrTwo, or whose filteredByPelneFen flag is set,
 * only gets a toast. Otherwise, if the holder's view model is a PostDetailViewModel, it fills a
 * PageRecorder from that model's fields, opens the book through AppNavigator, and then sends a
 * click_book event carrying much the same fields. With any other view model nothing happens.
 */
package app.social.post.listener;

import app.book.model.ItemDataModel;
import app.image.ToastUtils;
import analytics.event.Params;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import post.model.PostItemModel;
import ebooks.reader.mytopia.R;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.post.holder.PostItemBookHolder;
import com.fenrivel.novel.feature.social.post.viewmodel.PostDetailViewModel;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Opens a book shown in a post and reports the click. */
public final class BookClickAction extends Lambda<Object> implements Function0<Object> {

    /**
     * Set once in the constructor; invoke copies them into locals and never changes them.
     */
    public final ItemDataModel bookItem;
    public final PostItemBookHolder holder;
    /**
     * Zero-based position of the book in the post; invoke adds one before it is recorded.
     */
    public final int rank;
    public final PostItemModel post;

    public BookClickAction(ItemDataModel bookItem, PostItemBookHolder holder, int rank, PostItemModel post) {
        // An arity of zero matches Function0, whose invoke takes no arguments.
        super(0);
        this.bookItem = bookItem;
        this.holder = holder;
        this.rank = rank;
        this.post = post;
    }

    @Override
    public final Object invoke() {
        PostDetailViewModel postDetailViewModel;
        PostDetailViewModel clickViewModel;
        ItemDataModel itemDataModel = this.bookItem;
        PostItemBookHolder postItemBookHolder = this.holder;
        int bookRank = this.rank;
        PostItemModel postItemModel = this.post;
        // The status check runs first, so a book that is both in this status and filtered shows
        // only the in-review toast.
        if (AppUtilsKt.isStatusThreeOrTwo(itemDataModel.bookStatus)) {
            ToastUtils.showResToast(R.string.library_history_inreview_toast);
        } else if (itemDataModel.filteredByPelneFen) {
            ToastUtils.showResToast(R.string.book_status_adultcontent_cannotread_toast);
        } else {
            AbsCommentViewModel absCommentViewModel = postItemBookHolder.viewModel;
            // Only a post detail view model leads to navigation and reporting; any other
            // AbsCommentViewModel subclass, or null, ends the tap here.
            if (absCommentViewModel instanceof PostDetailViewModel) {
                postDetailViewModel = (PostDetailViewModel) absCommentViewModel;
            } else {
                postDetailViewModel = null;
            }
            if (postDetailViewModel != null) {
                PageRecorder pageRecorder = new PageRecorder();
                pageRecorder.mergeFrom(postDetailViewModel.dialogParams);
                pageRecorder.extraInfo.put("post_id", postDetailViewModel.postId);
                pageRecorder.extraInfo.put("page_type", "post_detail");
                // Inbox pages record the view model's source as the inbox tab name; any other
                // keyword, null included, is recorded under the fixed discover tab.
                if (Intrinsics.areEqual(postDetailViewModel.keyword, "inbox")) {
                    pageRecorder.extraInfo.put("inbox_tab_name", postDetailViewModel.source);
                } else {
                    pageRecorder.extraInfo.put("tab_name", "discover");
                }
                pageRecorder.extraInfo.put("user_id", postDetailViewModel.diggCount);
                pageRecorder.extraInfo.put("book_id", itemDataModel.bookId);
                pageRecorder.extraInfo.put("detail_page_position", "post");
                pageRecorder.extraInfo.put("page_from", postDetailViewModel.keyword);
                pageRecorder.extraInfo.put("from_push", Integer.valueOf(postDetailViewModel.pageNumber));
                // Rank is 1-based from here on, also for the click report below.
                bookRank++;
                // A book at rank 0 is stored here as 1.
                pageRecorder.extraInfo.put("book_rank", Integer.valueOf(bookRank));
                // The book list passed along is the post's bookInfo when it is not null; otherwise
                // it is a one-element list holding only this book.
                AppNavigator.openBook$default(AppNavigator.INSTANCE, BaseApplication.getAppContext(), itemDataModel.bookId, pageRecorder, null, 0, 0, false, null, null, null, false, postItemModel.bookInfo != null ? postItemModel.bookInfo : AppUtilsKt.singletonListOf(itemDataModel), null, null, null, null, null, null, 260088);
                String bookId = itemDataModel.bookId;
                // The holder's view model is read and cast again for the click report, so the
                // event is sent only if it is still a PostDetailViewModel.
                AbsCommentViewModel currentViewModel = postItemBookHolder.viewModel;
                if (currentViewModel instanceof PostDetailViewModel) {
                    clickViewModel = (PostDetailViewModel) currentViewModel;
                } else {
                    clickViewModel = null;
                }
                if (clickViewModel != null) {
                    String keyword = clickViewModel.keyword;
                    long postId = clickViewModel.postId;
                    String source = clickViewModel.source;
                    long userId = clickViewModel.diggCount;
                    PageRecorder dialogParams = clickViewModel.dialogParams;
                    Serializable moduleNameValue = null;
                    // module_name is read from dialogParams only when that recorder exists and the
                    // stored value is a String; otherwise it stays null and null is put in the
                    // discover branch.
                    if (dialogParams != null) {
                        moduleNameValue = dialogParams.extraInfo.get("module_name");
                    }
                    String moduleName = null;
                    if (moduleNameValue instanceof String) {
                        moduleName = (String) moduleNameValue;
                    }
                    int pageNumber = clickViewModel.pageNumber;
                    // These checks run after the book has been opened, so a null bookId, keyword
                    // or source throws here and click_book is not sent.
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
                    // user_id is added only when the value is positive, whereas the PageRecorder
                    // above always gets it.
                    if (userId > 0) {
                        params.put("user_id", Long.valueOf(userId));
                    }
                    params.put("from_push", Integer.valueOf(pageNumber));
                    // Uses the rank already incremented above, so the recorder and this event
                    // carry the same 1-based value.
                    params.put("book_rank", Integer.valueOf(bookRank));
                    ReportManager.reportEvent("click_book", params);
                }
            }
        }
        // Unit is returned on every path, including the toast-only ones.
        return Unit.INSTANCE;
    }
}
