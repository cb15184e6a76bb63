/*
 * Binds the post body at the top of a post detail list: text, time, like count and like state, the
 * attached books in a nested vertical list, and colors read from the detail view model. If the
 * post has replies, one measuring pass per holder adds up the text height and the book rows. When
 * that total is taller than the allowed height, the content group's height is capped and the
 * view-all button and bottom fade mask are shown. Coloring and analytics run only when the view
 * model is a PostDetailViewModel. Taps are handed to listener objects that get this holder and the
 * model.
 */
package com.fenrivel.novel.feature.social.post.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import analytics.event.Params;
import app.report2.ReportManager;
import app.image.ScreenUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.consent.ui.CountFormatter;
import app.book.model.ItemDataModel;
import post.model.PostItemModel;
import app.social.post.listener.PostHolderAutoHeight;
import app.social.post.listener.LikeClickListener;
import app.social.post.listener.UnfoldLambda;
import app.social.post.listener.ReplyLambda;
import app.social.post.listener.PostSubmitLambda;
import app.social.post.listener.EmptyClickListener;
import app.social.post.listener.PreDrawListener;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.social.comment.holder.BaseCommentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.post.viewmodel.PostDetailViewModel;

import ebooks.reader.mytopia.social.R;

import io.reactivex.Observable;

import java.util.List;

/**
 * View holder for the post item. Its public fields are filled once in the constructor and reused
 * on every bind.
 */
public final class PostHolder extends BaseCommentHolder {
    /**
     * Kept as the abstract type. Each use checks for PostDetailViewModel first and skips its work
     * when the check fails.
     */
    public final AbsCommentViewModel viewModel;
    public TextView contentView;
    public View contentMoreView;
    public View gradientMask;
    public View gradientMask2;
    public RecyclerView bookRecycler;
    public TextView timeView;
    public ImageView likeIcon;
    public TextView replyView;
    public TextView likeCountView;
    public ViewGroup contentGroup;
    public View viewAllView;
    /**
     * Only read here: when true, bindData skips the height measurement.
     */
    public boolean collapsed;
    public View bottomMask;

    /**
     * These dp sizes are turned into pixels once per holder. They must match the book row layout
     * and PostItemBookDecoration's 8dp gap, or the height estimate drifts from the real layout.
     */
    public final int verticalPadding = AppUtils.dpToPx(BaseApplication.getAppContext(), 16.0f);
    public final int bookItemHeight = AppUtils.dpToPx(BaseApplication.getAppContext(), 76.0f);
    public final int bookItemSpacing = AppUtils.dpToPx(BaseApplication.getAppContext(), 8.0f);
    public final int bottomOffset = AppUtils.dpToPx(BaseApplication.getAppContext(), 94.0f);
    /**
     * Largest height the content group may take, in pixels. It is set in the constructor from the
     * screen height.
     */
    public final int maxContentHeight;
    public static final int INITIAL_VALUE = 0;
    /**
     * Set on the first bind that measures. Later binds of this holder skip measuring and leave
     * contentGroup's layout height as it is.
     */
    public boolean measureStarted;

    public PostHolder(ViewGroup parent, AbsCommentViewModel viewModel, String from) {
        super(LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.item_post_v2, parent, false));
        this.viewModel = viewModel;

        this.contentView = itemView.findViewById(R.id.tv_post_content);
        this.contentMoreView = itemView.findViewById(R.id.layout_content_more);
        this.gradientMask = itemView.findViewById(R.id.view_gradient_mask);
        this.gradientMask2 = itemView.findViewById(R.id.view_gradient_mask2);
        RecyclerView bookRecyclerView = itemView.findViewById(R.id.cl_topic_book_recycler);
        // Books are stacked vertically, one row per book, to match the per-row sum used in
        // bindData.
        bookRecyclerView.setLayoutManager(new LinearLayoutManager(bookRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        bookRecyclerView.addItemDecoration(new PostItemBookHolder.PostItemBookDecoration());
        this.bookRecycler = bookRecyclerView;
        this.timeView = itemView.findViewById(R.id.tv_post_item_time);
        this.likeIcon = itemView.findViewById(R.id.iv_post_item_like);
        this.replyView = itemView.findViewById(R.id.tv_post_item_reply);
        this.likeCountView = itemView.findViewById(R.id.tv_post_item_like_count);
        this.contentGroup = itemView.findViewById(R.id.post_detail_content_group);
        this.viewAllView = itemView.findViewById(R.id.post_detail_bottom_view_all);
        this.bottomMask = itemView.findViewById(R.id.post_detail_bottom_mask);

        int screenHeight = ScreenUtils.getScreenHeight(parent != null ? parent.getContext() : null);
        // Example: a 2000px screen at density 2 gives 2000 * 0.65 - 188 = 1112px.
        maxContentHeight = (int) (screenHeight * 0.65f - bottomOffset);
    }

    /**
     * Returns null when the view model is not a PostDetailViewModel, so any caller must handle a
     * null Observable.
     */
    public static final Observable requestDigg(PostHolder holder, long postId, boolean digg) {
        AbsCommentViewModel abstractModel = holder.viewModel;
        PostDetailViewModel detailModel = abstractModel instanceof PostDetailViewModel ? (PostDetailViewModel) abstractModel : null;
        return detailModel != null ? detailModel.diggPost(postId, digg) : null;
    }

    @Override
    public void bindData(Object data, int position) {
        // The data is expected to be a PostItemModel, and a null model leaves the views as they
        // were.
        PostItemModel model = (PostItemModel) data;
        if (model == null) {
            return;
        }

        contentView.setText(model.text);
        timeView.setText(AppUtilsKt.formatReadTimeAgo(model.createTimestamp));
        likeCountView.setText(formatCount(this, model.diggCount));
        List<ItemDataModel> bookData = model.bookInfo;
        // A null or empty book list hides the recycler but keeps its space. Otherwise a new
        // adapter is built for this model on each bind.
        boolean isEmpty = bookData == null || bookData.isEmpty();
        if (isEmpty) {
            bookRecycler.setVisibility(View.INVISIBLE);
        } else {
            bookRecycler.setVisibility(View.VISIBLE);
            bookRecycler.setAdapter(new PostItemBookHolder.PostItemBookAdapter(model, bookData, viewModel));
        }
        AbsCommentViewModel abstractModel = viewModel;
        if (!(abstractModel instanceof PostDetailViewModel)) {
            abstractModel = null;
        }
        PostDetailViewModel detailModel = (PostDetailViewModel) abstractModel;
        if (detailModel != null) {
            // The sort string is used as a color here.
            String color = detailModel.sort;
            int maskColor;
            // The color may come without a leading '#'.
            try {
                // Example: "FF8800" is parsed as "#FF8800", while "#FF8800" is parsed as given.
                // Any value that fails to parse falls back to a fixed color instead of breaking
                // the bind.
                maskColor = color.length() > 0 && color.charAt(0) != '#' ? Color.parseColor("#" + color)
                        : Color.parseColor(color);
            } catch (Throwable e) {
                maskColor = Color.parseColor("#D3E5DE");
            }
            // The vertical gradient goes from transparent at the top to the background color at
            // the bottom, so cut-off content fades out above the view-all button.
            GradientDrawable gd2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{ContextCompat.getColor(getContext(), ebooks.reader.mytopia.R.color.transparent), maskColor});
            bottomMask.setBackground(gd2);
        }

        // A post with no replies never shows view-all, whatever its height.
        if (model.replyCount == 0) {
            setBottomVisible(false);
        } else if (!collapsed && !measureStarted) {
            measureStarted = true;
            int bookLen;
            List<ItemDataModel> list = model.bookInfo;
            if (list != null) {
                bookLen = list.size();
            } else {
                bookLen = 0;
            }
            // Cap the content height when the text and books do not fit.
            int parentWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) - (AppUtils.dpToPx(BaseApplication.getAppContext(), 24.0f) * 2);
            // The width is the screen width less 24dp on each side. With AT_MOST width and
            // UNSPECIFIED height, the text reports its full wrapped height.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(INITIAL_VALUE, View.MeasureSpec.UNSPECIFIED);
            contentView.measure(widthMeasureSpec, heightMeasureSpec);
            int contentHeight = contentView.getMeasuredHeight();
            // Example at density 2 with 3 books and 600px of text: 456 for the rows + 32 for two
            // gaps + 600 + 64 for padding = 1152.
            int heightWithBooks = (bookItemHeight * bookLen) + (bookLen > 1 ? (bookLen - 1) * bookItemSpacing : 0) + contentHeight + (verticalPadding * 2);
            // Continuing the example, 1152 > 1112, so the group is fixed at 1112px and view-all is
            // shown. Content that fits shows no view-all.
            if (heightWithBooks > maxContentHeight) {
                setBottomVisible(true);
                ViewGroup.LayoutParams lp = contentGroup.getLayoutParams();
                lp.height = maxContentHeight;
                contentGroup.setLayoutParams(lp);
            } else {
                setBottomVisible(false);
            }
        }

        View postDetailContentViewAll = this.viewAllView;
        // The view-all tap goes to PostHolderAutoHeight, which gets this holder.
        AppUtils.setThrottledClickListener(postDetailContentViewAll, new PostHolderAutoHeight(this));

        // userDigg picks the filled or empty like icon and the count color.
        if (model.userDigg) {
            likeIcon.setImageResource(ebooks.reader.mytopia.R.drawable.icon16_like_y);
            likeCountView.setTextColor(ContextCompat.getColor(getContext(), ebooks.reader.mytopia.R.color.comment_like_count_tv_color));
        } else {
            likeIcon.setImageResource(ebooks.reader.mytopia.R.drawable.icon16_like_n);
            likeCountView.setTextColor(ContextCompat.getColor(getContext(), ebooks.reader.mytopia.R.color.texticon_T2));
        }

        // The like listener gets the bind position as well as the model.
        if (likeIcon != null) likeIcon.setOnClickListener(new LikeClickListener(this, model, position));
        if (contentMoreView != null) {
            View clContentMore = contentMoreView;
            AppUtils.setThrottledClickListener(clContentMore, new UnfoldLambda(model, this));
        }
        if (replyView != null) {
            TextView tvReply = replyView;
            AppUtils.setThrottledClickListener(tvReply, new ReplyLambda(this, model));
        }
        View itemView = this.itemView;
        // Taps on the whole item view go to PostSubmitLambda.
        AppUtils.setThrottledClickListener(itemView, new PostSubmitLambda(model, this));
        // Giving the count view its own listener makes it clickable. Taps on the count then stop
        // there and do not reach the item view's listener.
        likeCountView.setOnClickListener(EmptyClickListener.INSTANCE);

        AbsCommentViewModel abstractModels = viewModel;
        PostDetailViewModel detailModels = abstractModels instanceof PostDetailViewModel ? (PostDetailViewModel) abstractModels : null;
        if (detailModels != null) {
            // The same color parse and fallback as for the bottom mask, applied to the item
            // background and the side masks.
            String color = detailModels.sort;
            int colorInt;
            try {
                if (color.length() > 0 && color.charAt(0) != '#') {
                    colorInt = Color.parseColor("#" + color);
                } else {
                    colorInt = Color.parseColor(color);
                }
            } catch (Throwable e) {
                colorInt = Color.parseColor("#D3E5DE");
            }

            this.itemView.setBackgroundColor(colorInt);

            // A left-to-right gradient fades into the background on gradientMask, and
            // gradientMask2 is filled with the solid color.
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{ContextCompat.getColor(getContext(), ebooks.reader.mytopia.R.color.transparent), colorInt});
            gradientMask.setBackground(gradient);
            gradientMask2.setBackgroundColor(colorInt);
        }

        // A new pre-draw listener is added to the item's view tree on each bind.
        this.itemView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(model, this));
    }

    /**
     * A count of zero or less gives an empty string, so no "0" is shown next to the icon. Positive
     * counts go through CountFormatter.
     */
    public static final String formatCount(PostHolder holder, int count) {
        if (count <= 0) {
            return "";
        }
        return CountFormatter.INSTANCE.formatCount(count, false);
    }

    /**
     * Only forwards to reportPostClick.
     */
    public static final void trackClick(PostHolder holder, String clickedContent) {
        reportPostClick(holder, clickedContent);
    }

    /**
     * Sends "click_post_detail" with the post id, the clicked content and the position. It sends
     * nothing unless the view model is a PostDetailViewModel.
     */
    public static final void reportPostClick(PostHolder holder, String clickedContent) {
        AbsCommentViewModel abstractModel = holder.viewModel;
        PostDetailViewModel detailModel = abstractModel instanceof PostDetailViewModel ? (PostDetailViewModel) abstractModel : null;
        if (detailModel != null) {
            long postId = detailModel.postId;
            String position = detailModel.keyword;
            String tabName = detailModel.source;
            Params params = new Params();
            params.put("post_id", postId);
            params.put("clicked_content", clickedContent);
            params.put("position", position);
            // The tab name is added only when the position is exactly "inbox".
            if (position.equals("inbox")) {
                params.put("inbox_tab_name", tabName);
            }
            ReportManager.reportEvent("click_post_detail", params);
        }
    }

    /**
     * The view-all button and the bottom mask are always shown or hidden together, and hidden ones
     * take no space.
     */
    public final void setBottomVisible(boolean visible) {
        if (visible) {
            viewAllView.setVisibility(View.VISIBLE);
            bottomMask.setVisibility(View.VISIBLE);
        } else {
            viewAllView.setVisibility(View.GONE);
            bottomMask.setVisibility(View.GONE);
        }
    }
}
