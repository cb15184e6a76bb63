/*
 * Shows the books attached to a post as rows in the nested list that PostHolder sets up:
 * PostItemBookAdapter makes one PostItemBookHolder per book, and PostItemBookDecoration adds the
 * gaps between rows. Each bound row shows a cover, a name and a description cut to a fixed width.
 * A mask covers the cover for certain book states. Taps and exposure are handed to listener
 * objects that get the book, the holder and the position.
 */
package com.fenrivel.novel.feature.social.post.holder;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.image.ScreenUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.book.model.ItemDataModel;
import post.model.PostItemModel;
import app.social.post.listener.BookClickAction;
import app.social.post.listener.BookExposureListener;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.pages.base.widget.BookCoverView;

import ebooks.reader.mytopia.social.R;

import java.util.List;

public final class PostItemBookHolder extends RecyclerView.ViewHolder {
    public final ViewGroup parent;
    public BookCoverView coverView;
    public View coverMask;
    public TextView nameView;
    public TextView descView;
    public final AbsCommentViewModel viewModel;

    /**
     * Width given to the ellipsized description: the screen width less 120dp. Example: 1080px at
     * density 3 gives 1080 - 360 = 720px.
     */
    public final int descWidth;

    public PostItemBookHolder(ViewGroup parent, AbsCommentViewModel viewModel) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_book, parent, false));
        this.parent = parent;
        this.viewModel = viewModel;

        this.coverView = itemView.findViewById(R.id.book_cover_view);
        this.coverMask = itemView.findViewById(R.id.book_cover_mask);
        this.nameView = itemView.findViewById(R.id.tv_book_name);
        this.descView = itemView.findViewById(R.id.tv_book_desc);

        descWidth = ScreenUtils.getScreenWidth(parent.getContext()) - AppUtils.dpToPx(parent.getContext(), 120.0f);
    }

    /**
     * Holds the post and its book list for one bind of PostHolder. The list is read on each call
     * and not copied.
     */
    public static final class PostItemBookAdapter extends RecyclerView.Adapter<PostItemBookHolder> {
        public final PostItemModel postData;
        public final List<ItemDataModel> itemList;
        public final AbsCommentViewModel viewModel;

        public PostItemBookAdapter(PostItemModel postData, List<ItemDataModel> itemList, AbsCommentViewModel viewModel) {
            this.postData = postData;
            this.itemList = itemList;
            this.viewModel = viewModel;
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        @Override
        public PostItemBookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PostItemBookHolder(parent, viewModel);
        }

        @Override
        public void onBindViewHolder(PostItemBookHolder holder, int position) {
            // A negative position is ignored. Other positions are read from the list as given.
            if (position < 0 || position > getItemCount()) {
                return;
            }

            ItemDataModel bookData = itemList.get(position);
            BookCoverView bookCoverView = holder.coverView;
            BookCoverView.bindCover$default(bookCoverView, bookData.thumbUrl, null, null, 6, null);
            holder.nameView.setText(bookData.bookName);
            TextView tvBookDesc = holder.descView;
            AppUtilsKt.setEllipsizedText(tvBookDesc, holder.descWidth, bookData);

            // The cover mask shows when isStatusThreeOrTwo accepts the book status or
            // filteredByPelneFen is set. Otherwise it is removed.
            if (AppUtilsKt.isStatusThreeOrTwo(bookData.bookStatus) || bookData.filteredByPelneFen) {
                holder.coverMask.setVisibility(View.VISIBLE);
            } else {
                holder.coverMask.setVisibility(View.GONE);
            }

            View holderItemView = holder.itemView;
            // The click action also gets the parent post, so a book tap can be tied to the post it
            // belongs to.
            AppUtils.setThrottledClickListener(holderItemView, (kotlin.jvm.functions.Function0) new BookClickAction(bookData, holder, position, postData));
            // A new pre-draw listener for exposure is added on each bind.
            holder.itemView.getViewTreeObserver().addOnPreDrawListener(new BookExposureListener(bookData, holder, position));
        }
    }

    /**
     * Adds an 8dp bottom gap under every row except the last, matching the (count - 1) gaps
     * PostHolder counts when it estimates the height.
     */
    public static final class PostItemBookDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Integer childCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : null;
            // With no adapter or no items, the offsets are left as given.
            if (childCount == null || childCount <= 0) {
                return;
            }
            int currentPos = parent.getChildAdapterPosition(view);
            int itemSpacing = AppUtils.dpToPx(BaseApplication.getAppContext(), 8.0f);

            // Example with 3 items: positions 0 and 1 get 8dp below them and position 2 gets none,
            // so 16dp in total. A single item gets no gap.
            if (childCount == 1) {
                outRect.set(0, 0, 0, 0);
            } else if (childCount > 1 && currentPos != childCount - 1) {
                outRect.set(0, 0, 0, itemSpacing);
            } else if (childCount > 1 && currentPos == childCount - 1) {
                outRect.set(0, 0, 0, 0);
            }
        }
    }
}
