/*
 * Binds one reply of a comment detail list into a row view. The constructor inflates the row,
 * reads the fold line count from remote config and caches every child view, and bindData then
 * fills the text, avatar, time, likes, author marks, listeners, name width and folding for each
 * model. bindData also stores the book, item, comment type and reply level on the holder. The
 * static report helpers read those fields later, so a click report describes whatever was bound
 * last and is only meaningful after bindData has run.
 */
package com.fenrivel.novel.feature.social.comment.holder;

import android.animation.AnimatorSet;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.MarginLayoutParamsCompat;

import app.base.ui.ext.view.AppUtils;
import app.widget.scheme.ServiceLocator;
import app.mine.navigation.AuthorListType;
import app.mine.navigation.CardSize;
import app.comment.click.DetailReplyRevealPreDrawListener;
import app.comment.click.DetailReplyUserInfoAction;
import app.comment.click.DetailReplyUserInfoClickListener;
import app.comment.click.NoOpClickListener;
import app.comment.click.ReplyExposureListener;
import app.comment.click.CommentDetailReplyClickListener;
import app.comment.click.DetailReplyDiggClickListener;
import app.comment.click.DetailReplyClickListener;
import app.comment.click.UnfoldClickListener;
import app.comment.click.ReplyBlankClickAction;
import app.comment.click.ReplyUserInfoAction;
import app.social.comment.model.CommentDetailReplyModel;
import app.social.comment.model.UserInfoModel;
import app.social.comment.model2.CommentEventReporter;
import app.comment.popup.CommentPopupWindow;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.LineCountConfig;
import app.consent.ui.CountFormatter;
import app.image.ImageLoaderUtils;
import app.image.ScreenUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.mine.IMine;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.comment.viewmodel.CommentDetailViewModel;

import ebooks.reader.mytopia.R;

/**
 * Row holder for a single reply; its public fields are read by the click, pre-draw and exposure
 * listener classes built in bindData, which get the holder itself.
 */
public final class CommentDetailReplyHolder extends BaseCommentHolder {
    /**
     * Only a CommentDetailViewModel supplies ids, item type and report data. With any other view
     * model, bookId and itemId stay 0 and reportReplyClick returns without reporting.
     */
    public final AbsCommentViewModel viewModel;

    public long bookId;
    public long itemId;

    public ImageView moreView;
    public View replyView;
    public TextView contentView;
    public ConstraintLayout contentMoreLayout;
    public ViewGroup userInfoLayout;
    public SimpleDraweeView avatarView;
    public TextView userNameView;
    public ImageView likeIconView;
    public TextView likeCountView;
    public ConstraintLayout likeCountLayout;
    public View gradientMaskView;
    public ImageView contentMoreIcon;
    public TextView timeView;
    public View authorTagView;
    public ImageView authorSignView;
    public View marginTopView;
    public View maskView;

    /**
     * Read once per holder at construction, so a config change only reaches holders created
     * afterwards.
     */
    public final int collapseLines;
    public CommentPopupWindow popupWindow;

    // 上报用的回复层级，回复他人时为 3
    public int replyLevel = 2;

    public AnimatorSet animatorSet;
    /**
     * Recomputed on each bind, but only when the view model is a CommentDetailViewModel; otherwise
     * it keeps its last value.
     */
    public String commentType = "chapter_comment"; // or book_comment

    public static final int DEFAULT_FLAG = 0;


    public CommentDetailReplyHolder(ViewGroup parent, AbsCommentViewModel viewModel) {
        // Inflated with attachToRoot false so the list can attach the row itself.
        super(LayoutInflater.from(parent == null ? null : parent.getContext())
                .inflate(R.layout.item_comment_detail_reply, parent, false));

        this.viewModel = viewModel;

        // The cast on the next line assumes the config returns a LineCountConfig for this key, as
        // the default value does.
        Object config = SsConfigManager.getValue("comment_line_extend_v405", new LineCountConfig(0, 1));
        collapseLines = ((LineCountConfig) config).getLineCount();

        animatorSet = new AnimatorSet();

        moreView = (ImageView) itemView.findViewById(R.id.iv_comment_item_more);
        replyView = itemView.findViewById(R.id.view_comment_item_reply);
        contentView = (TextView) itemView.findViewById(R.id.tv_comment_item_comment);
        contentMoreLayout = (ConstraintLayout) itemView.findViewById(R.id.layout_content_more);
        userInfoLayout = (ViewGroup) itemView.findViewById(R.id.layout_user_info);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
        userNameView = (TextView) itemView.findViewById(R.id.tv_comment_item_name);
        likeIconView = (ImageView) itemView.findViewById(R.id.iv_comment_item_like);
        likeCountView = (TextView) itemView.findViewById(R.id.tv_comment_item_like_count);
        likeCountLayout = (ConstraintLayout) itemView.findViewById(R.id.layout_like_count);
        gradientMaskView = itemView.findViewById(R.id.view_gradient_mask);
        contentMoreIcon = (ImageView) itemView.findViewById(R.id.iv_content_more);
        timeView = (TextView) itemView.findViewById(R.id.tv_comment_item_time);
        authorTagView = itemView.findViewById(R.id.tv_author);
        authorSignView = (ImageView) itemView.findViewById(R.id.author_sign);
        marginTopView = itemView.findViewById(R.id.margin_top);
        maskView = itemView.findViewById(R.id.view_mask);


    }

    @Override
    public void bindData(Object item, int position) {
        CommentDetailReplyModel model = (CommentDetailReplyModel) item;
        if (model == null) {
            return;
        }

        // The pattern variable shadows the field of the same name inside this block.
        if (viewModel instanceof CommentDetailViewModel viewModel) {
            bookId = viewModel.bookId;
            itemId = viewModel.itemId;
            String type = viewModel.itemType;
            // Only the exact type "book" gives book_comment; "chapter", null or any other value
            // gives chapter_comment, because the second test alone covers every non-"book" value.
            if (TextUtils.equals(type, "chapter") || !TextUtils.equals(type, "book")) {
                commentType = "chapter_comment";
            } else {
                commentType = "book_comment";
            }
        }

        var userInfo = model.replyToUserInfo;
        // A reply target with userId 0 or below counts as no target, and the same test below
        // decides whether the greyed prefix is drawn.
        if (userInfo != null && userInfo.userId > 0) {
            replyLevel = 3;
        } else {
            replyLevel = 2;
        }

        // 头像
        ImageLoaderUtils.loadImage(avatarView, model.userInfo == null ? null : model.userInfo.userAvatar);

        // 内容
        if (model.replyToUserInfo != null && model.replyToUserInfo.userId > 0) {
            // The prefix is the reply-at string, the target's name and a colon, and the body
            // follows after one space.
            String replyToText = getContext().getString(R.string.comment_reply_at) + model.replyToUserInfo.userName + ":";
            String fullText = replyToText + " " + model.text;
            SpannableString spannableString = new SpannableString(fullText);
            // The grey span covers only the prefix. For example, a 2-character reply-at string and
            // the name "Ann" give a prefix of 6 characters, so the span is [0, 6) and the space
            // and body keep the view's colour.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.color_888888)), 0, replyToText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentView.setText(spannableString);
        }else {
            contentView.setText(model.text);
        }
        // Only the row at adapter position 1 shows the top spacer; every other position hides it,
        // which resets recycled rows.
        marginTopView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);


        // 时间
        timeView.setText(AppUtilsKt.formatReadTimeAgo(model.createTimestamp));

        // 点赞数
        likeCountView.setText(formatCountOrEmpty(this, model.diggCount));

        // 标签和作者标识
        var user = model.userInfo;
        if (user != null) {
            authorTagView.setVisibility(user.isAuthor ? View.VISIBLE : View.GONE);
            // 获取最高等级标签
            AuthorListType tag = ServiceLocator.get(IMine.class).getHighestUserTag(user.userTags);
            // Only the TopAuthor tag shows a sign icon, drawn at CardSize.NORMAL. Any other
            // highest tag, including none, hides it.
            if (tag == AuthorListType.TopAuthor) {
                int iconRes = ServiceLocator.get(IMine.class).getTagIconRes(tag, CardSize.NORMAL);
                authorSignView.setBackgroundResource(iconRes);
                authorSignView.setVisibility(View.VISIBLE);
            } else {
                authorSignView.setVisibility(View.GONE);
            }
        }

        // mark/highlight 高亮样式
        if (model.isMark) {
            itemView.setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.transparent)));
            contentMoreIcon.setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.color_F6F6F6)));
            gradientMaskView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_comment_item_gradient_cover));
        } else {
            itemView.setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.transparent)));
            contentMoreIcon.setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.color_F6F6F6)));
            gradientMaskView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_comment_item_gradient_cover));
        }

        // 点赞状态
        if (model.userDigg) {
            likeIconView.setImageResource(R.drawable.icon16_like_y);
            likeCountView.setTextColor(ContextCompat.getColor(getContext(), R.color.comment_like_count_tv_color));
        } else {
            likeIconView.setImageResource(R.drawable.icon16_like_n);
            likeCountView.setTextColor(ContextCompat.getColor(getContext(), R.color.texticon_T2));
        }

        // 点击事件
        moreView.setOnClickListener(new CommentDetailReplyClickListener(this, model, model, position));
        likeIconView.setOnClickListener(new DetailReplyDiggClickListener(this, model, model, position));
        replyView.setOnClickListener(new DetailReplyClickListener(this, model, position));
        contentMoreLayout.setOnClickListener(new UnfoldClickListener(model, this, position));
        // Taps on the row's blank area go to ReplyBlankClickAction, and the whole row gets press
        // feedback.
        AppUtils.bindPressFeedback(
                itemView,
                new ReplyBlankClickAction(this, model, position),
                1,
                0.0F,
                0, null,null, 60
        );
        // Avatar and name taps use throttled listeners, so rapid repeat taps do not fire the
        // action again; the cast adapts the action to Kotlin's no-argument function type.
        AppUtils.setThrottledClickListener(avatarView, (kotlin.jvm.functions.Function0) new ReplyUserInfoAction(this, model, position, model));
        AppUtils.setThrottledClickListener(userNameView, new DetailReplyUserInfoAction(this, model, position, model));
        userInfoLayout.setOnClickListener(new DetailReplyUserInfoClickListener(this, model, position));
        // Giving the like count area a click listener makes it consume taps, so they do not reach
        // the row's blank-area handler.
        likeCountLayout.setOnClickListener(NoOpClickListener.INSTANCE);
        // The name's width cap is the screen width minus 151dp. When the user is the author, it
        // also loses the author tag text width plus 24dp. For example, at 1080px wide and density
        // 3 the cap is 1080 − 453 = 627px, and a 60px tag reduces it to 627 − 132 = 495px.
        int textViewWidth = ScreenUtils.getScreenWidth(getContext()) - AppUtils.dpToPx(getContext(), 151f);
        if (model.userInfo != null && model.userInfo.isAuthor) {
            String authorText = getContext().getString(R.string.comment_author_tag);
            // Measured with the tag view's own paint, so the width matches that view's font and
            // size.
            float textWidth = ((TextView) itemView.findViewById(R.id.tv_author)).getPaint().measureText(authorText);
            textViewWidth -= (int) (textWidth + AppUtils.dpToPx(getContext(), 24f));
        }
        userNameView.setMaxWidth(textViewWidth);
        userNameView.setText(model.userInfo == null ? null : model.userInfo.userName);

        // The listener runs on the content view's next pre-draw pass with this model and holder.
        contentView.getViewTreeObserver().addOnPreDrawListener(new DetailReplyRevealPreDrawListener(model, this));

        if (model.isFolded) {
            // The row may not be laid out yet, so the text is measured by hand. The available
            // width is the screen width minus the content view's start and end margins, e.g. 1080
            // − 48 − 48 = 984px.
            int maxWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext());
            if (contentView != null) {
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    int start = MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) params);
                    maxWidth -= start;
                }
                params = contentView.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    int end = MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) params);
                    maxWidth -= end;
                }
                // The width is AT_MOST and the height UNSPECIFIED, so getLineCount reflects
                // wrapping at that width with no height limit.
                contentView.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int lines = contentView.getLineCount();
                int expectedLines = collapseLines;

                // Text taller than collapseLines is capped and gets the unfold control. With
                // collapseLines 3, a 5-line reply shows 3 lines plus the control, while a 3-line
                // reply shows in full without it.
                if (lines > expectedLines) {
                    // 超过预期行数
                    contentView.setMaxLines(expectedLines);
                    if (contentMoreLayout != null) {
                        contentMoreLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 没有超过预期行数
                    if (contentMoreLayout != null) {
                        contentMoreLayout.setVisibility(View.GONE);
                    }
                }
            }

        }
        else {
            // Unfolded replies hide the control and lift the line cap set by an earlier folded
            // bind of this recycled view.
            if (contentMoreLayout != null) {
                contentMoreLayout.setVisibility(View.GONE);
            }
            if (contentView != null) {
                contentView.setMaxLines(Integer.MAX_VALUE);
            }
        }

        // Exposure reporting is hooked to the row's pre-draw pass, with the same model and
        // position as the click listeners.
        itemView.getViewTreeObserver().addOnPreDrawListener(new ReplyExposureListener(model, this, position));
    }

    public static final String formatCountOrEmpty(CommentDetailReplyHolder holder, int count) {
        // A count of zero or below gives an empty string, so the like label is blank rather than
        // showing 0.
        if (count <= 0) {
            return "";
        }
        return CountFormatter.INSTANCE.formatCount(count, false);
    }

    /**
     * Opens the profile page with the encrypted id and the numeric id as text. With a null
     * userInfo, the encrypted id is null and the numeric id becomes the text "null".
     */
    public static final void openUserPage(CommentDetailReplyHolder holder, UserInfoModel userInfo) {
        AppUtils.openMinePage(
                ServiceLocator.get(IMine.class),
                holder.getContext(),
                userInfo == null ? null : userInfo.encryptedUserId,
                String.valueOf(userInfo == null ? null : Long.valueOf(userInfo.userId)),
                "inbox_detail", null, false, null, 112, null
        );
    }

    // The click listener's name for the more icon.
    public final ImageView getMoreIcon() {
        return moreView;
    }

    /**
     * Same report as reportReplyClick, under a second name.
     */
    public static final void reportItemClick(CommentDetailReplyHolder holder, String clickArea, CommentDetailReplyModel model, int position) {
        reportReplyClick(holder, clickArea, model, position);
    }

    public static final void reportReplyClick(
            CommentDetailReplyHolder holder,
            String clickArea,
            CommentDetailReplyModel model,
            int position
    ) {
        // Reports only when the view model is a CommentDetailViewModel; otherwise the click goes
        // unreported.
        AbsCommentViewModel vm = holder.viewModel;
        CommentDetailViewModel detailVm = vm instanceof CommentDetailViewModel ? (CommentDetailViewModel) vm : null;
        if (detailVm == null) return;

        // The position is sent one-based, so the row at adapter position 0 is reported as 1. Book,
        // item, comment type and reply level come from the holder fields set by the last bindData.
        CommentEventReporter.INSTANCE.reportClickComment(
                holder.bookId,
                holder.itemId,
                model.replyId,
                position + 1,
                holder.commentType,
                (holder.viewModel instanceof CommentDetailViewModel v) ? v.enterFrom : null,
                clickArea,
                holder.replyLevel,
                detailVm.reportPosition,
                detailVm.commentId
        );
    }


}
