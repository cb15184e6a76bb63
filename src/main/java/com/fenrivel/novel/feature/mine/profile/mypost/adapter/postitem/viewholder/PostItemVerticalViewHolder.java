/*
 * Inflates the vertical post-book layout, which has a container, cover, title and mask but no info
 * text, and fills them in bindBookInfo. For a book it sets the title and cover, then applies the
 * same mask rule as the horizontal holder: always for filteredByPelneFen books, and otherwise only
 * on the current user's profile when isStatusFour holds. PostItemMultiBookViewHolder builds on it
 * and sets the container width.
 */
package com.fenrivel.novel.feature.mine.profile.mypost.adapter.postitem.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.book.model.ItemDataModel;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel;
import com.fenrivel.novel.pages.base.widget.BookCoverView;

import ebooks.reader.mytopia.mine.R;

import java.lang.ref.WeakReference;

public abstract class PostItemVerticalViewHolder extends BasePostItemViewHolder {

    /**
     * 父布局
     */
    public final ViewGroup parentView;

    /**
     * 扩展viewModelRef
     */
    public final WeakReference<ProfileContentViewModel> viewModelRef3;

    /**
     * 布局对象
     */

    public final ViewGroup containerView;
    public final BookCoverView coverView;
    public final AppCompatTextView titleView;
    public final View coverMaskView;

    public PostItemVerticalViewHolder(@NonNull ViewGroup parent, @NonNull WeakReference<ProfileContentViewModel> viewModelRef) {
        // Not attached to the parent here; RecyclerView attaches the returned item view.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mypost_post_item_vertical, parent, false), viewModelRef);
        this.parentView = parent;
        // viewModelRef3 is the same reference object the base class stores in viewModelRef.
        this.viewModelRef3 = viewModelRef;

        // 布局查找
        View found = this.itemView.findViewById(R.id.container);
        // Each cast requires the matching id in the vertical layout to be that view type.
        this.containerView = (ViewGroup) found;
        found = this.itemView.findViewById(R.id.book_cover);
        this.coverView = (BookCoverView) found;
        found = this.itemView.findViewById(R.id.book_title);
        this.titleView = (AppCompatTextView) found;
        found = this.itemView.findViewById(R.id.book_cover_mask);
        this.coverMaskView = found;
    }

    @Override
    public void bindBookInfo(ItemDataModel bookInfo) {
        if (!((Object) this instanceof PostItemEmptyBookViewHolder)) {
            AppCompatTextView titleText = this.titleView;
            titleText.setText(bookInfo.bookName);
            BookCoverView.bindCover$default(this.coverView, bookInfo.thumbUrl, null, null, 6, null);
            // 被年龄限制过滤，或自己主页上审核中的书，显示遮罩
            boolean showMask = true;
            // Filtered books keep showMask true without touching the view model; otherwise a
            // cleared reference or another user's profile hides the mask.
            if (!bookInfo.filteredByPelneFen) {
                ProfileContentViewModel viewModel = this.viewModelRef3.get();
                showMask = viewModel != null && viewModel.isCurrentUser() && AppUtilsKt.isStatusFour(bookInfo.bookStatus);
            }

            if (showMask) {
                // Each time the mask is shown, its background is replaced by the translucent
                // color.
                this.coverMaskView.setVisibility(View.VISIBLE);
                this.coverMaskView.setBackgroundColor(ContextCompat.getColor(BaseApplication.getAppContext(), ebooks.reader.mytopia.R.color.color_99FFFFFF));
            } else {
                this.coverMaskView.setVisibility(View.GONE);
            }
        } else {
            // Placeholder path: an empty title, an empty cover URL and a visible mask backed by
            // the placeholder drawable.
            this.titleView.setText("");
            BookCoverView.bindCover$default(this.coverView, "", null, null, 6, null);
            this.coverMaskView.setVisibility(View.VISIBLE);
            this.coverMaskView.setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(), ebooks.reader.mytopia.R.drawable.icon_book_place_holder));
        }
    }
}
