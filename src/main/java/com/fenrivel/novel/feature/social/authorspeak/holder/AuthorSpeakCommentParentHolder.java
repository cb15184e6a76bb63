/*
 * Binds one top-level author-note comment (an AuthorInteractCommentModel) into a list row inflated
 * from item_author_speak_parent. The constructor looks up every child view once and reads the
 * folded line limit from remote config. bindData then fills in the text, the author badges and the
 * like state, attaches click and pre-draw handlers that receive this holder and the comment,
 * decides folding by measuring the text, and shows or hides the divider using the view model's
 * commentList. The static helpers take the holder as an explicit argument and serve those
 * handlers: a digg/undigg request delivered on the main thread, like-count formatting, profile
 * navigation and click analytics.
 */
package com.fenrivel.novel.feature.social.authorspeak.holder;

import android.animation.AnimatorSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.MarginLayoutParamsCompat;

import app.kit.base.ext.util.AppUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.LineCountConfig;
import app.mine.navigation.AuthorListType;
import app.mine.navigation.CardSize;
import app.comment.authorspeak.holder.BlankClickLambda;
import app.comment.authorspeak.holder.CommentImpressionPreDraw;
import app.comment.authorspeak.holder.CommentLikeClickListener;
import app.comment.authorspeak.holder.CommentParentUserInfoAction;
import app.comment.authorspeak.holder.CommentParentUserInfoLogger;
import app.comment.authorspeak.holder.CommentVisibilityPreDraw;
import app.comment.authorspeak.holder.NoOpClickListener;
import app.comment.authorspeak.holder.ReplyClickLambda;
import app.comment.authorspeak.holder.UnfoldClickLambda;
import app.comment.authorspeak.holder.UserInfoClickLambda;
import app.social.authorspeak.model.AuthorInteractCommentModel;
import app.social.comment.model.LoadMoreModel;
import app.social.comment.model.UserInfoModel;
import app.social.comment.rpc.CommentActionRepository;
import app.widget.scheme.ServiceLocator;
import app.consent.ui.CountFormatter;
import analytics.event.Params;
import app.report2.ReportManager;
import app.image.ImageLoaderUtils;
import app.image.ScreenUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.mine.IMine;
import com.fenrivel.novel.feature.social.authorspeak.AuthorSpeakViewModel;
import com.fenrivel.novel.feature.social.comment.holder.BaseCommentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;
import com.fenrivel.novel.rpc.model.DoActionRequest;
import com.fenrivel.novel.rpc.model.UgcActionObjectType;
import com.fenrivel.novel.rpc.model.UgcActionType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class AuthorSpeakCommentParentHolder extends BaseCommentHolder {
    public static final int DEFAULT_INDEX = 0;
    public AnimatorSet animatorSet;
    public SimpleDraweeView avatarView;
    public ImageView authorSignView;
    public final LinearLayout authorTopLayout;
    /**
     * Maximum number of lines a folded comment shows before the "more" layout appears; it is read
     * once per holder, so a config change only affects holders created afterwards.
     */
    public final int collapsedLineCount;
    public TextView contentView;
    public ConstraintLayout contentMoreLayout;
    public View dividingLine;
    public ImageView likeIcon;
    public ConstraintLayout likeCountLayout;
    public TextView likeCountView;
    public View maskView;
    public TextView nameView;
    public View replyView;
    public TextView timeView;
    public ViewGroup userInfoLayout;
    /**
     * May be null; bindData's divider step and logClickComment both tolerate that, the latter by
     * falling back to "0" ids.
     */
    public final AbsCommentViewModel viewModel;

    /**
     * The row is inflated with attachToRoot false because the list attaches it itself; any view
     * missing from the layout leaves its field null, and bindData null-checks most of them.
     */
    public AuthorSpeakCommentParentHolder(ViewGroup viewGroup, AbsCommentViewModel viewModel) {
        super(LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null)
                .inflate(ebooks.reader.mytopia.social.R.layout.item_author_speak_parent, viewGroup, false));
        this.viewModel = viewModel;
        // The LineCountConfig built here is the fallback used when the config key has no value,
        // and its getLineCount becomes collapsedLineCount.
        Object aBValue = SsConfigManager.getValue("comment_line_extend_v405", new LineCountConfig(0, 1));
        this.collapsedLineCount = ((LineCountConfig) aBValue).getLineCount();
        this.avatarView = (SimpleDraweeView) this.itemView.findViewById(ebooks.reader.mytopia.social.R.id.iv_avatar);
        this.nameView = (TextView) this.itemView.findViewById(ebooks.reader.mytopia.social.R.id.tv_comment_item_name);
        this.timeView = (TextView) this.itemView.findViewById(ebooks.reader.mytopia.social.R.id.tv_comment_item_time);
        this.contentView = (TextView) this.itemView.findViewById(ebooks.reader.mytopia.social.R.id.tv_comment_item_comment);
        this.likeIcon = (ImageView) this.itemView.findViewById(ebooks.reader.mytopia.social.R.id.iv_comment_item_like);
        this.likeCountView = (TextView) this.itemView.findViewById(ebooks.reader.mytopia.social.R.id.tv_comment_item_like_count);
        this.replyView = this.itemView.findViewById(ebooks.reader.mytopia.social.R.id.view_comment_item_reply);
        this.contentMoreLayout = (ConstraintLayout) this.itemView.findViewById(ebooks.reader.mytopia.social.R.id.layout_content_more);
        this.userInfoLayout = (ViewGroup) this.itemView.findViewById(ebooks.reader.mytopia.social.R.id.layout_user_info);
        this.likeCountLayout = (ConstraintLayout) this.itemView.findViewById(ebooks.reader.mytopia.social.R.id.layout_like_count);
        this.dividingLine = this.itemView.findViewById(ebooks.reader.mytopia.social.R.id.view_dividing_line);
        this.authorTopLayout = (LinearLayout) this.itemView.findViewById(ebooks.reader.mytopia.social.R.id.ll_author_top);
        this.authorSignView = (ImageView) this.itemView.findViewById(ebooks.reader.mytopia.social.R.id.author_sign);
        this.maskView = this.itemView.findViewById(ebooks.reader.mytopia.social.R.id.view_mask);
        this.animatorSet = new AnimatorSet();
    }

    /**
     * Builds a DoActionRequest that targets the comment id as a Topic object, using Digg when
     * isDig is true and UnDigg otherwise; the returned Observable does its work on the io
     * scheduler and emits on the main thread, so subscribers can update views directly.
     */
    public static final Observable sendDiggAction(AuthorSpeakCommentParentHolder holder, long commentId, boolean isDig) {
        DoActionRequest doActionRequest = new DoActionRequest();
        doActionRequest.objectId = String.valueOf(commentId);
        if (isDig) {
            doActionRequest.actionType = UgcActionType.Digg;
        } else {
            doActionRequest.actionType = UgcActionType.UnDigg;
        }
        doActionRequest.objectType = UgcActionObjectType.Topic;
        Observable observable = CommentActionRepository.INSTANCE.doAction(doActionRequest);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Zero or negative counts become an empty string, so the row shows only the icon; a positive
     * count such as 1200 is passed to CountFormatter without its boolean option.
     */
    public static final String formatLikeCount(AuthorSpeakCommentParentHolder holder, int likeCount) {
        return likeCount <= 0 ? "" : CountFormatter.INSTANCE.formatCount(likeCount, false);
    }

    /**
     * Opens the profile using both the encrypted and the numeric user id; with a null userInfo the
     * numeric id becomes the text "null", because String.valueOf receives a null Long.
     */
    public static final void openUserProfile(AuthorSpeakCommentParentHolder holder, UserInfoModel userInfo) {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        AppUtils.openMinePage(ServiceLocator.getService(IMine.class), holder.getContext(), userInfo != null ? userInfo.encryptedUserId : null, String.valueOf(userInfo != null ? Long.valueOf(userInfo.userId) : null), "post_detail", null, false, null, 112, null);
    }

    /**
     * The book and group ids come from whichever view model type the holder was given: a chapter
     * view model supplies getChapterId and bookId, an AuthorSpeakViewModel supplies chapterId and
     * bookId, and any other type (or null) reports "0" for both.
     */
    public static final void logClickComment(AuthorSpeakCommentParentHolder holder, String clickedContent, AuthorInteractCommentModel commentData) {
        String bookId;
        String chapterId;
        AbsCommentViewModel absCommentViewModel = holder.viewModel;
        if (absCommentViewModel instanceof ChapterCommentViewModel) {
            chapterId = String.valueOf(((ChapterCommentViewModel) absCommentViewModel).getChapterId());
            bookId = String.valueOf(((ChapterCommentViewModel) holder.viewModel).bookId);
        } else if (absCommentViewModel instanceof AuthorSpeakViewModel) {
            chapterId = ((AuthorSpeakViewModel) absCommentViewModel).chapterId;
            bookId = String.valueOf(((AuthorSpeakViewModel) absCommentViewModel).bookId);
        } else {
            bookId = "0";
            chapterId = "0";
        }
        // The value reported as topic_id is the comment's timestamp field; rank and level are
        // always reported as 1 for these top-level rows.
        long topicId = commentData.timestamp;
        Params params = new Params();
        params.put("book_id", bookId);
        params.put("group_id", chapterId);
        params.put("topic_id", topicId);
        params.put("type", "author_note");
        params.put("rank", 1L);
        params.put("level", 1);
        params.put("clicked_content", clickedContent);
        ReportManager.onReport("click_comment", params);
    }

    /**
     * data must be an AuthorInteractCommentModel, otherwise the cast throws ClassCastException;
     * position is only forwarded to the like listener.
     */
    @Override
    public void bindData(Object data, int position) {
        AuthorInteractCommentModel comment = (AuthorInteractCommentModel) data;
        ImageLoaderUtils.loadImage(this.avatarView, comment.userInfo != null ? comment.userInfo.userAvatar : null);
        TextView textView4 = this.nameView;
        if (textView4 != null) {
            textView4.setText(comment.userInfo != null ? comment.userInfo.userName : null);
        }
        TextView textView5 = this.contentView;
        if (textView5 != null) {
            textView5.setText(comment.text);
        }
        TextView textView6 = this.timeView;
        if (textView6 != null) {
            textView6.setText(AppUtilsKt.formatReadTimeAgo(comment.createTimestamp));
        }
        TextView textView7 = this.likeCountView;
        if (textView7 != null) {
            textView7.setText(formatLikeCount(this, comment.diggCount));
        }
        // When userInfo is null, neither the author layout nor the sign badge is touched, so a
        // recycled row keeps whatever visibility its previous binding set.
        UserInfoModel userInfoModel = comment.userInfo;
        if (userInfoModel != null) {
            LinearLayout linearLayout = this.authorTopLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(userInfoModel.isAuthor ? View.VISIBLE : View.GONE);
            }
            ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
            // The badge is shown only when the user's highest tag is TopAuthor, using the
            // NORMAL-size icon; every other tag hides it.
            AuthorListType highestUserTag = ServiceLocator.getService(IMine.class).getHighestUserTag(userInfoModel.userTags);
            if (highestUserTag == AuthorListType.TopAuthor) {
                int tagIconRes = ServiceLocator.getService(IMine.class).getTagIconRes(highestUserTag, CardSize.NORMAL);
                this.authorSignView.setBackgroundResource(tagIconRes);
                this.authorSignView.setVisibility(View.VISIBLE);
            } else {
                this.authorSignView.setVisibility(View.GONE);
            }
        }
        // A liked comment gets the filled icon and the highlight count colour, an unliked one the
        // outline icon and the T2 colour, so each binding resets both.
        if (comment.userDigg) {
            ImageView likeImage = this.likeIcon;
            if (likeImage != null) {
                likeImage.setImageResource(ebooks.reader.mytopia.R.drawable.icon16_like_y);
            }
            TextView textView8 = this.likeCountView;
            if (textView8 != null) {
                textView8.setTextColor(ContextCompat.getColor(getContext(), ebooks.reader.mytopia.R.color.comment_like_count_tv_color));
            }
        } else {
            ImageView likeImage = this.likeIcon;
            if (likeImage != null) {
                likeImage.setImageResource(ebooks.reader.mytopia.R.drawable.icon16_like_n);
            }
            TextView textView9 = this.likeCountView;
            if (textView9 != null) {
                textView9.setTextColor(ContextCompat.getColor(getContext(), ebooks.reader.mytopia.R.color.texticon_T2));
            }
        }
        ImageView imageView = this.likeIcon;
        if (imageView != null) {
            // The like listener receives the comment twice along with the adapter position.
            imageView.setOnClickListener(new CommentLikeClickListener(this, comment, comment, position));
        }
        View view = this.replyView;
        if (view != null) {
            AppUtils.setThrottledClickListener(view, new ReplyClickLambda(this, comment));
        }
        ConstraintLayout constraintLayout2 = this.contentMoreLayout;
        if (constraintLayout2 != null) {
            AppUtils.setThrottledClickListener(constraintLayout2, new UnfoldClickLambda(comment, this));
        }
        View itemView = this.itemView;
        AppUtils.bindPressFeedback$default(itemView, new BlankClickLambda(this, comment), 1, 0.0f, 0, null, null, 60);
        SimpleDraweeView simpleDraweeView = this.avatarView;
        if (simpleDraweeView != null) {
            AppUtils.setThrottledClickListener(simpleDraweeView, new UserInfoClickLambda(this, comment, comment));
        }
        TextView textView10 = this.nameView;
        if (textView10 != null) {
            AppUtils.setThrottledClickListener(textView10, new CommentParentUserInfoAction(this, comment, comment));
        }
        ViewGroup viewGroup2 = this.userInfoLayout;
        if (viewGroup2 != null) {
            AppUtils.setThrottledClickListener(viewGroup2, new CommentParentUserInfoLogger(this, comment));
        }
        // Giving the like-count area its own do-nothing listener makes it clickable, so taps there
        // are consumed by it instead of reaching the row's press handler.
        ViewGroup constraintLayout3 = this.likeCountLayout;
        if (constraintLayout3 != null) {
            constraintLayout3.setOnClickListener(NoOpClickListener.INSTANCE);
        }
        // The pre-draw callback is registered on the row's ViewTreeObserver each time the row is
        // bound.
        this.itemView.getViewTreeObserver().addOnPreDrawListener(new CommentVisibilityPreDraw(comment, this));
        // An unfolded comment shows its full text with no line cap and hides the "more" control.
        if (!comment.isFolded) {
            ViewGroup moreLayout = this.contentMoreLayout;
            if (moreLayout != null) {
                moreLayout.setVisibility(View.GONE);
            }
            TextView textView11 = this.contentView;
            if (textView11 != null) {
                textView11.setMaxLines(Integer.MAX_VALUE);
            }
        } else {
            // Measures the content at screen width minus its margins to decide whether to collapse it.
            TextView textView12 = this.contentView;
            if (textView12 != null) {
                int screenWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext());
                ViewGroup.LayoutParams layoutParams = textView12.getLayoutParams();
                int widthWithoutStart = screenWidth - (layoutParams instanceof ViewGroup.MarginLayoutParams
                        ? MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) layoutParams) : 0);
                ViewGroup.LayoutParams layoutParams2 = textView12.getLayoutParams();
                // Integer.MIN_VALUE is the AT_MOST mode bit, and the height spec of 0 with mode 0
                // is UNSPECIFIED, so the text wraps within the available width at any height; for
                // example, a 1080 px screen with 48 px start and end margins measures at up to 984
                // px.
                textView12.measure(View.MeasureSpec.makeMeasureSpec(widthWithoutStart - (layoutParams2 instanceof ViewGroup.MarginLayoutParams
                        ? MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) layoutParams2) : 0),
                        Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(0, 0));
                // getLineCount reflects the layout produced by the measure call above, not the
                // row's on-screen layout.
                int lineCount = textView12.getLineCount();
                int maxLines = this.collapsedLineCount;
                // For example, with collapsedLineCount 3, text that wraps to 5 lines is capped at
                // 3 and the "more" control is shown, while text that wraps to 3 lines only hides
                // the control.
                if (lineCount > maxLines) {
                    textView12.setMaxLines(maxLines);
                    ViewGroup moreLayout = this.contentMoreLayout;
                    if (moreLayout != null) {
                        moreLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    ViewGroup moreLayout = this.contentMoreLayout;
                    if (moreLayout != null) {
                        moreLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The divider is hidden when the next item is a load-more entry.
        AbsCommentViewModel absCommentViewModel = this.viewModel;
        if (absCommentViewModel != null) {
            List<Object> rows = absCommentViewModel.commentList;
            if (rows != null) {
                // indexOf finds the comment by equals; if it is absent, indexOf gives -1 and
                // nextIndex becomes 0, so the first row is checked, and for the last row nextIndex
                // equals size, so the divider stays visible.
                int nextIndex = rows.indexOf(comment) + 1;
                if (nextIndex < rows.size() && rows.get(nextIndex) instanceof LoadMoreModel) {
                    View divider = this.dividingLine;
                    if (divider != null) {
                        divider.setVisibility(View.GONE);
                    }
                } else {
                    View divider = this.dividingLine;
                    if (divider != null) {
                        divider.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // A second pre-draw callback is added after folding and divider visibility are settled.
        this.itemView.getViewTreeObserver().addOnPreDrawListener(new CommentImpressionPreDraw(comment, this));
    }
}
