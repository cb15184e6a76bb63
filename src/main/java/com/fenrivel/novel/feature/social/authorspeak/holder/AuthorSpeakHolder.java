/*
 * Binds an author-interaction comment into a post-style list item and wires up its actions.
 * bindData fills in the text, relative time, like count and like state, and hands each click to a
 * listener object that receives this holder and the model. It also tints the item from the view
 * model's sort string, parsed as a colour. The model and a topic id are stored in public fields
 * that the static trackClick reads later, so a click reported before any bind sends empty book and
 * group ids and topic id 0. The static doAction builds a like or unlike request and returns the
 * repository's Observable.
 */
package com.fenrivel.novel.feature.social.authorspeak.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.common.base.ext.view.AppUtils;
import analytics.event.Params;
import app.report2.ReportManager;
import app.book.model.ItemDataModel;
import app.consent.ui.CountFormatter;
import app.comment.authorspeak.holder.CollapseOnPreDrawListener;
import app.comment.authorspeak.holder.LikeClickListener;
import app.comment.authorspeak.holder.NoOpViewClickListener;
import app.comment.authorspeak.holder.PostCommentAction;
import app.comment.authorspeak.holder.ReplyClickAction;
import app.comment.authorspeak.holder.UnfoldCommentAction;
import app.social.authorspeak.model.AuthorInteractCommentModel;
import app.social.comment.rpc.CommentActionRepository;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.feature.social.authorspeak.AuthorSpeakViewModel;
import com.fenrivel.novel.feature.social.comment.holder.BaseCommentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.rpc.model.DoActionRequest;
import com.fenrivel.novel.rpc.model.UgcActionObjectType;
import com.fenrivel.novel.rpc.model.UgcActionType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AuthorSpeakHolder extends BaseCommentHolder {
    public static final int DEFAULT_VALUE = 0;
    public final AbsCommentViewModel viewModel;
    public TextView contentView;
    public View contentMoreLayout;
    public View gradientMask;
    public View gradientMask2;
    public ConstraintLayout topicBookLayout;
    public TextView timeView;
    public TextView likeCountView;
    public TextView replyView;
    public ImageView likeIcon;
    /**
     * Last model bound. It is set only when bindData receives a non-null model, and trackClick
     * reads it for the book and group ids.
     */
    public AuthorInteractCommentModel comment;
    /**
     * Copied from the bound model's timestamp field and reported as topic_id.
     */
    public long topicId;

    /**
     * Inflates item_post without attaching it to the parent. All view lookups run once here, so
     * binding only touches cached references.
     */
    public AuthorSpeakHolder(ViewGroup parent, AbsCommentViewModel viewModel) {
        super(LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(ebooks.reader.mytopia.social.R.layout.item_post, parent, false));
        this.viewModel = viewModel;

        // 初始化 UI 组件
        contentView = itemView.findViewById(ebooks.reader.mytopia.social.R.id.tv_post_content);
        contentMoreLayout = itemView.findViewById(ebooks.reader.mytopia.social.R.id.layout_content_more);
        gradientMask = itemView.findViewById(ebooks.reader.mytopia.social.R.id.view_gradient_mask);
        gradientMask2 = itemView.findViewById(ebooks.reader.mytopia.social.R.id.view_gradient_mask2);
        topicBookLayout = itemView.findViewById(ebooks.reader.mytopia.social.R.id.cl_topic_book);
        timeView = itemView.findViewById(ebooks.reader.mytopia.social.R.id.tv_post_item_time);
        likeIcon = itemView.findViewById(ebooks.reader.mytopia.social.R.id.iv_post_item_like);
        replyView = itemView.findViewById(ebooks.reader.mytopia.social.R.id.tv_post_item_reply);
        likeCountView = itemView.findViewById(ebooks.reader.mytopia.social.R.id.tv_post_item_like_count);
    }

    /**
     * Maps true to Digg and false to UnDigg on a Topic object whose id is the comment id as
     * decimal text, e.g. 42 becomes "42".
     */
    public static final Observable doAction(AuthorSpeakHolder holder, long comment_id, boolean like) {
        DoActionRequest request = new DoActionRequest();
        request.objectId = String.valueOf(comment_id);
        request.actionType = like ? UgcActionType.Digg : UgcActionType.UnDigg;
        request.objectType = UgcActionObjectType.Topic;
        // Work is subscribed on the io scheduler and results are delivered on the main thread, so
        // subscribers may touch views directly.
        return CommentActionRepository.INSTANCE.doAction(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Zero or negative counts give an empty string, so the label shows nothing instead of "0".
     * Positive counts go through CountFormatter with its second flag false.
     */
    public static final String formatCount(AuthorSpeakHolder holder, int count) {
        if (count <= 0) {
            return "";
        }

        return CountFormatter.INSTANCE.formatCount(count, false);
    }

    /**
     * Reports a click_comment event typed author_note, at fixed rank 1 and level 1, with value as
     * the clicked content.
     */
    public static final void trackClick(AuthorSpeakHolder holder, String value) {
        String bookId = "";
        String chapterId = "";

        AuthorInteractCommentModel comment = holder.comment;
        if (comment != null) {
            ItemDataModel itemDataModel = comment.author;
            if (itemDataModel != null) {
                String it = itemDataModel.bookId;
                if (it != null) {
                    bookId = it;
                }
            }
            // The group id is sent as its decimal text, e.g. 1024 becomes "1024". It is read for
            // any bound comment, even when the author or its bookId is null and book_id stays
            // empty.
            chapterId = Long.valueOf(comment.groupId).toString();

        }
        long topicId = holder.topicId;

        Params params = new Params();
        params.put("book_id", bookId);
        params.put("group_id", chapterId);
        params.put("topic_id", topicId);
        params.put("type", "author_note");
        params.put("rank", 1L);
        params.put("level", 1);
        params.put("clicked_content", value);
        ReportManager.report("click_comment", params);
    }

    @Override
    public void bindData(Object model, int index) {
        // The cast throws ClassCastException for any other type. A null model skips all binding
        // and leaves whatever a recycled view last showed.
        AuthorInteractCommentModel commentModel = (AuthorInteractCommentModel) model;
        if (commentModel != null) {
            comment = commentModel;
            topicId = commentModel.timestamp;

            // 绑定数据
            contentView.setText(commentModel.text);
            timeView.setText(AppUtilsKt.formatReadTimeAgo(commentModel.createTimestamp));
            // Goes through formatCount, so a comment with zero likes leaves the count label blank.
            likeCountView.setText(formatCount(this, commentModel.diggCount));

            // 设置 UI 可见性
            topicBookLayout.setVisibility(View.GONE);

            // 设置背景颜色
            if (viewModel != null && viewModel.sort != null) {
                // A sort string without a leading '#' gets one prepended, so "FF8800" parses as
                // "#FF8800". Any value Color.parseColor rejects lands on the fixed fallback
                // colour.
                String colorValue = viewModel.sort;
                int backgroundColor;
                try {
                    // 没有 # 前缀时补上
                    if (colorValue.length() > 0 && colorValue.charAt(0) != '#') {
                        backgroundColor = Color.parseColor("#" + colorValue);
                    } else {
                        backgroundColor = Color.parseColor(colorValue);
                    }
                } catch (Throwable e) {
                    // Catching Throwable keeps a bad configuration value from aborting the rest of
                    // the bind.
                    backgroundColor = Color.parseColor("#D3E5DE");
                }
                itemView.setBackgroundColor(backgroundColor);
            }

            // 根据是否点赞设置图标和颜色
            if (commentModel.userDigg) {
                // Liked comments get the filled icon and the highlighted count colour. Both
                // branches set icon and colour, so a recycled view never keeps the previous item's
                // like state.
                likeIcon.setImageResource(ebooks.reader.mytopia.R.drawable.icon16_like_y);
                likeCountView.setTextColor(ContextCompat.getColor(getContext(), ebooks.reader.mytopia.R.color.comment_like_count_tv_color));
            } else {
                likeIcon.setImageResource(ebooks.reader.mytopia.R.drawable.icon16_like_n);
                likeCountView.setTextColor(ContextCompat.getColor(getContext(), ebooks.reader.mytopia.R.color.texticon_T2));
            }

            // 设置点击事件
            if (likeIcon != null) {
                // The like target uses a plain click listener, unlike the throttled listeners set
                // on the targets below.
                likeIcon.setOnClickListener(new LikeClickListener(this, commentModel, index));
            }

            if (contentMoreLayout != null) {
                AppUtils.setThrottledClickListener(contentMoreLayout, new UnfoldCommentAction(commentModel, this));
            }

            if (replyView != null) {
                AppUtils.setThrottledClickListener(replyView, new ReplyClickAction(this, commentModel));
            }

            // The whole item triggers the post action. Child views that have their own listeners
            // take taps inside their bounds first.
            AppUtils.setThrottledClickListener(itemView, new PostCommentAction(commentModel, this));
            // Giving the count a click listener makes it clickable, so taps on the number are
            // consumed here and do not fall through to the item-wide post action.
            likeCountView.setOnClickListener(NoOpViewClickListener.INSTANCE);

            // 添加 ViewTreeObserver 监听器
            if (contentView != null) {
                ViewTreeObserver observer = contentView.getViewTreeObserver();
                if (observer != null) {
                    // The listener runs before the next draw, after the content text has been laid
                    // out, so the collapse logic sees the measured text.
                    observer.addOnPreDrawListener(new CollapseOnPreDrawListener(commentModel, this));
                }
            }

            // 设置背景渐变
            AbsCommentViewModel absCommentViewModel = viewModel;
            AuthorSpeakViewModel authorViewModel = null;
            // Only the author-speak view model drives the gradient masks. With other view models,
            // only the earlier background tint applies.
            if (absCommentViewModel instanceof AuthorSpeakViewModel) {
                authorViewModel = (com.fenrivel.novel.feature.social.authorspeak.AuthorSpeakViewModel) absCommentViewModel;
            }
            if (authorViewModel != null) {
                // sort is read here without a null check. Because length() sits inside the try, a
                // null value also ends on the fallback colour.
                String colorValue = authorViewModel.sort;
                int customColor;
                try {
                    if (colorValue.length() > 0 && colorValue.charAt(0) != '#') {
                        customColor = Color.parseColor("#" + colorValue);
                    } else {
                        customColor = Color.parseColor(colorValue);
                    }
                } catch (Throwable e) {
                    customColor = Color.parseColor("#D3E5DE");
                }
                itemView.setBackgroundColor(customColor);

                // 创建渐变 Drawable
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                        ContextCompat.getColor(getContext(), ebooks.reader.mytopia.R.color.transparent),
                        customColor
                });

                // The first mask fades left to right from transparent into the item colour, and
                // the second is solid in that colour, so both blend into the background set just
                // above.
                gradientMask.setBackground(gradientDrawable);
                gradientMask2.setBackgroundColor(customColor);
            }
        }
    }

}
