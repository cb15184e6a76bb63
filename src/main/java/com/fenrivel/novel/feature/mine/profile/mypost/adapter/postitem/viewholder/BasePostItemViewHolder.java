/*
 * Shared base for the post book holders: it keeps the weak view-model reference and pixel sizes
 * computed once per holder, and offers the static click handler. onItemClick checks, in order, the
 * placeholder holder type, the own-profile isStatusFour case and the filteredByPelneFen flag; each
 * ends in a toast and a return. Only a book that passes all three is reported as a click_book
 * event and opened through AppNavigator. Subclasses override bindBookInfo, which does nothing
 * here.
 */
package com.fenrivel.novel.feature.mine.profile.mypost.adapter.postitem.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.image.ScreenUtils;
import app.image.ToastUtils;
import app.book.model.ItemDataModel;
import app.feed.model.PostItem;
import app.navigation.AppNavigator;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel;

import ebooks.reader.mytopia.R;

import java.lang.ref.WeakReference;

public abstract class BasePostItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * 页面ViewModel的WeakReference
     */
    public final WeakReference<ProfileContentViewModel> viewModelRef;

    /**
     * 内容总宽度 = 屏幕宽度 - 两边间距(左右各24dp)
     */
    public final int contentWidth;

    /**
     * 默认间距 单位：px
     */
    public final int defaultSpacing;

    /**
     * 小间距 单位：px
     */
    public final int smallSpacing;

    public static final void onItemClick(BasePostItemViewHolder basePostItemViewHolder, int position, PostItem postData, ItemDataModel bookData) {
        boolean isCurrentUser;
        if (basePostItemViewHolder instanceof PostItemEmptyBookViewHolder) {
            ToastUtils.showResToast(R.string.library_history_inreview_toast);
            return;
        }

        // A cleared reference counts as not the current user, so the status check is skipped and
        // the book goes on to the filteredByPelneFen check.
        ProfileContentViewModel viewModel = basePostItemViewHolder.viewModelRef.get();
        if (viewModel != null && viewModel.isCurrentUser()) {
            isCurrentUser = true;
        } else {
            isCurrentUser = false;
        }

        boolean isInReview =
                isCurrentUser
                        && bookData != null
                        && AppUtilsKt.isStatusFour(bookData.bookStatus);

        // 1 是自己的主页且书籍在审核中，直接拦截
        if (isInReview) {
            ToastUtils.showResToast(R.string.library_history_inreview_toast);
            return;
        }

        // 2 被年龄限制过滤的书，直接拦截
        boolean isPelneFenHit = bookData != null && bookData.filteredByPelneFen;
        if (isPelneFenHit) {
            ToastUtils.showResToast(R.string.book_status_adultcontent_cannotread_toast);
            return;
        }

        // 3 埋点上报
        String bookId = bookData.bookId;
        String postUserId = postData.userIdText;
        String postId = postData.postId;
        String position2 = "post";
        // book_rank is 1-based: the item at adapter position 0 reports rank 1.
        Integer rank = position + 1;
        String modulePosition = "profile";
        Params params = new Params();
        params.put("book_id", bookId);
        params.put("module_name", "profile");
        params.put("profile_position", "post");
        params.put("user_id", postUserId);
        params.put("page_type", "host_page");
        params.put("post_id", postId);
        params.put("comment_id", null);
        params.put("book_rank", rank);
        ReportManager.onReport("click_book", params);
        // The recorder repeats the event's params except book_id and comment_id, and travels with
        // the navigation call.
        PageRecorder recorder = new PageRecorder();
        recorder.params.put("module_name", modulePosition);
        recorder.params.put("profile_position", position2);
        recorder.params.put("user_id", postUserId);
        recorder.params.put("page_type", "host_page");
        recorder.params.put("post_id", postId);
        // The opener receives the app context, the book id and genre, this recorder, and the
        // post's full bookInfos list rather than the adapter's bookList.
        recorder.params.put("book_rank", rank);

        // 4 用户点击跳转到书籍详细
        AppNavigator.openBook$default(
                AppNavigator.INSTANCE,
                BaseApplication.getAppContext(),
                bookData.bookId,
                recorder,
                null,
                0,
                0,
                false,
                bookData.genre,
                null,
                null,
                false,
                postData.bookInfos,
                null,
                null,
                null,
                null,
                null,
                null,
                259960
        );
    }

    public BasePostItemViewHolder(@NonNull View itemView, @NonNull WeakReference<ProfileContentViewModel> viewModelRef) {
        super(itemView);
        this.viewModelRef = viewModelRef;
        // Computed once per holder using the app context. At a density where 24dp is 72px, a
        // 1080px screen gives 1080 - 144 = 936px.
        contentWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) - AppUtils.dpToPx(BaseApplication.getAppContext(), 24.0F) * 2;
        defaultSpacing = AppUtils.dpToPx(BaseApplication.getAppContext(), 16.0F);
        smallSpacing = AppUtils.dpToPx(BaseApplication.getAppContext(), 8.0F);
    }

    /**
     * No-op default; the horizontal and vertical subclasses override it to fill their views.
     */
    public void bindBookInfo(ItemDataModel bookInfo) {
    }
}
