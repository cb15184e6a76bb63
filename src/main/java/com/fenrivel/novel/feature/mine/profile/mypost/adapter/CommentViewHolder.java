/*
 * Binds one comment card in the profile's post list: the author row, the comment text, a preview
 * of the commented book and chapter, a relative time, and like and reply counts. bindData fills
 * every view from a CommentReplyItem and attaches click and pre-draw helpers that are handed this
 * holder, the item and its adapter position. The item is shared state: onLikeClick changes its
 * like flag and count in place, so a later rebind of the same item shows what the user last saw.
 * The static onLikeClick and openDetail take the holder and item as arguments rather than using
 * this. The profile view model is held only weakly and may be gone by bind time.
 */
package com.fenrivel.novel.feature.mine.profile.mypost.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.widget.scheme.ServiceLocator;
import app.block.dialog.PendingActionCallback;
import app.block.dialog.ReportValidationKt;
import mypost.adapter.CommentAvatarLoadAction;
import mypost.adapter.CommentBookOpenAction;
import mypost.adapter.CommentDetailClickAction;
import mypost.adapter.CommentDiggConsumer;
import mypost.adapter.CommentExposureListener;
import mypost.adapter.CommentLoginAction;
import mypost.adapter.CommentReplyClickAction;
import app.feed.model.CommentReplyItem;
import app.feed.model.ItemInfo;
import app.book.model.ItemDataModel;
import app.consent.ui.CountFormatter;
import app.image.ImageLoaderUtils;
import app.settings.ssconfig.AppUtilsKt;
import analytics.event.Params;

import kotlin.jvm.internal.Reflection;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.roundCorners.RoundCornerConstraintLayout;
import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel;
import com.fenrivel.novel.feature.social.ISocial;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.rpc.model.DiggActionType;
import com.fenrivel.novel.rpc.model.DiggRequest;
import com.fenrivel.novel.rpc.model.DiggTargetType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;

public final class CommentViewHolder extends AbsRecyclerViewHolder<CommentReplyItem> {
    public final RoundCornerConstraintLayout bookGroup;
    public final AppCompatTextView bookInfo;
    public final BookCoverView bookCover;
    public final View bookCoverMask;
    public final AppCompatTextView bookTitle;
    public final ViewGroup commentGroup;
    public final AppCompatTextView commentCountView;
    /**
     * Held weakly and read only in bindData to ask whether the profile belongs to the current
     * user; if it has been collected, that answer is taken as false.
     */
    public final WeakReference<ProfileContentViewModel> viewModel;
    public final PendingActionCallback listener;
    public static final int defaultIndex = 0;
    public final AppCompatTextView contentView;
    public final AppCompatTextView likeCountView;
    public final ViewGroup likeGroup;
    public final AppCompatImageView likeIcon;
    public final SimpleDraweeView avatar;
    public final AppCompatTextView nameView;
    public final AppCompatTextView timeView;
    public final ViewGroup userGroup;

    public CommentViewHolder(ViewGroup viewGroup, PendingActionCallback listener, WeakReference<ProfileContentViewModel> viewModel) {
        // Inflating against the parent with attachToRoot false gives the card the parent's layout
        // params while leaving the attaching to the RecyclerView.
        super(LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(ebooks.reader.mytopia.mine.R.layout.item_mypost_comment_card, viewGroup, false));
        this.listener = listener;
        this.viewModel = viewModel;
        // Views are looked up once per holder, so every rebind reuses these references instead of
        // searching the tree again.
        this.avatar = (SimpleDraweeView) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.avatar);
        this.nameView = (AppCompatTextView) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.name);
        this.userGroup = (ViewGroup) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.user_group);
        this.contentView = (AppCompatTextView) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.content);
        this.bookGroup = (RoundCornerConstraintLayout) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.book_group);
        this.bookCover = (BookCoverView) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.book_cover);
        this.bookTitle = (AppCompatTextView) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.book_title);
        this.bookInfo = (AppCompatTextView) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.book_info);
        this.timeView = (AppCompatTextView) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.time);
        this.likeCountView = (AppCompatTextView) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.like_count);
        this.likeIcon = (AppCompatImageView) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.like_icon);
        this.likeGroup = (ViewGroup) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.like_group);
        this.commentCountView = (AppCompatTextView) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.comment_count);
        this.commentGroup = (ViewGroup) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.comment_group);
        this.bookCoverMask = this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.book_cover_mask);
    }

    /**
     * Optimistic like toggle. The flag, icon and count change at once, before the request is sent,
     * and the request asks for the new state. For example, an unliked comment with diggCount 41
     * turns liked and shows 42 straight away. CommentDiggConsumer receives the result on the
     * main thread along with the same holder and item.
     */
    public static final void onLikeClick(CommentViewHolder holder, CommentReplyItem item, int position) {
        item.userDigg = !item.userDigg;
        holder.updateLikeState(item.userDigg);
        if (item.userDigg) {
            item.diggCount++;
            // Rank is reported 1-based, so adapter position 0 is sent as rank 1.
            holder.reportCommentClick(item.bookInfo, item.userIdText, item.commentIdText, position + 1, "like");
        } else {
            item.diggCount--;
            holder.reportCommentClick(item.bookInfo, item.userIdText, item.commentIdText, position + 1, "cancel_like");
        }
        AppCompatTextView likeCountView = holder.likeCountView;
        int diggCount = item.diggCount;
        likeCountView.setText(CountFormatter.INSTANCE.formatCount(diggCount, true));
        // The request is built from the state after the toggle, so each tap sends the opposite
        // action of the tap before it.
        long numericCommentId = item.commentId;
        boolean userDigg = item.userDigg;
        DiggRequest request = new DiggRequest();
        request.commentId = numericCommentId;
        request.targetType = DiggTargetType.Comment;
        if (userDigg) {
            request.diggType = DiggActionType.Digg;
        } else {
            request.diggType = DiggActionType.UnDigg;
        }
        // The social service is looked up on every click rather than stored in the holder.
        ISocial social = (ISocial) AppUtils.impl(Reflection.getOrCreateKotlinClass(ISocial.class));
        request.serviceId = social.getNewItemCommentServiceId();
        // The request runs on the io scheduler and its result comes back on the main thread, so
        // the consumer may touch this holder's views.
        Observable observable = social.getPostView().digg(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new CommentDiggConsumer(holder, item));
    }

    /**
     * Reports entering the comment list using the string ids, then opens the comment detail page
     * using the numeric ids; the PageRecorder marks the profile as the source of the visit.
     * item.bookInfo and item.itemInfo must be non-null.
     */
    public static final void openDetail(CommentViewHolder holder, CommentReplyItem item) {
        String commentId = item.commentIdText;
        String userId = item.userIdText;
        String bookId = item.bookInfo.bookId;
        Params params = new Params();
        params.put("book_id", bookId);
        params.put("comment_id", commentId);
        params.put("user_id", userId);
        params.put("type", "chapter_comment");
        ReportManager.onReport("enter_profile_comment_list", params);
        PageRecorder recorder = new PageRecorder();
        recorder.extraParams.put("module_name", "profile");
        recorder.extraParams.put("profile_position", "comment");
        recorder.extraParams.put("user_id", item.userId);
        recorder.extraParams.put("page_type", "host_page");
        recorder.extraParams.put("comment_id", item.commentId);
        // The application context is passed rather than the card's own context.
        ServiceLocator.getService(ISocial.class).getNavigator().openCommentDetail(BaseApplication.getContext(), "chapter", item.bookInfo.bookId, item.itemInfo.itemId, item.commentId, null, "profile", item.userId, recorder);
    }

    @Override
    public void bindData(CommentReplyItem commentReplyItem, int position) {
        if (commentReplyItem != null) {
            final CommentReplyItem item = commentReplyItem;
            final ItemDataModel data = item.bookInfo;
            final ItemInfo itemInfo = item.itemInfo;
            ImageLoaderUtils.loadImage(this.avatar, item.userAvatar);
            this.nameView.setText(item.userName);
            ViewGroup userGroup = this.userGroup;
            // Clicks on the user row go through the throttled listener, so quick repeated taps
            // collapse into one.
            AppUtils.setThrottledClickListener(userGroup, new CommentAvatarLoadAction(this));
            this.contentView.setText(item.text);
            AppCompatTextView content2 = this.contentView;
            app.util2.AppUtils.bindPressFeedback(content2, new CommentDetailClickAction(itemInfo, data, this, item, position), 0, 0.0f, 0, null, null, 60);
            // The cover state is chosen in a fixed order: unavailable chapter, flag gate, blocked,
            // pinned, normal. Because the gate is checked before the block, a book that is both
            // gated and blocked keeps its title and gets the colored mask, not the placeholder.
            if (ReportValidationKt.isUnavailable(itemInfo)) {
                // An unavailable chapter clears the title, chapter title and cover, and shows the
                // placeholder mask in their place.
                bindBookInfo(data, itemInfo, true);
                updateCoverMask(true, true);
            } else {
                ProfileContentViewModel viewModel = this.viewModel.get();
                // The gate check depends on whose profile this is, so the same book can show
                // differently to its owner and to others.
                if (ReportValidationKt.isGatedByFlag(viewModel != null ? viewModel.isCurrentUser() : false, data)) {
                    bindBookInfo(data, itemInfo, false);
                    updateCoverMask(true, false);
                } else if (ReportValidationKt.isBlocked(data)) {
                    bindBookInfo(data, itemInfo, true);
                    updateCoverMask(true, true);
                } else if (ReportValidationKt.isPinned(data)) {
                    bindBookInfo(data, itemInfo, false);
                    updateCoverMask(true, false);
                } else {
                    // Only this path hides the mask; every other case keeps it shown.
                    bindBookInfo(data, itemInfo, false);
                    updateCoverMask(false, false);
                }
            }
            RoundCornerConstraintLayout bookGroup = this.bookGroup;
            // The book click is attached in every cover state, including the cleared ones.
            app.util2.AppUtils.bindPressFeedback(bookGroup, new CommentBookOpenAction(itemInfo, data, item), 1, 0.0f, 0, null, null, 60);
            this.timeView.setText(AppUtilsKt.formatReadTimeAgo(item.createTime));
            AppCompatTextView appCompatTextView = this.likeCountView;
            int i = item.diggCount;
            CountFormatter countFormatter = CountFormatter.INSTANCE;
            appCompatTextView.setText(countFormatter.formatCount(i, true));
            // Setting the like colors on every bind keeps a recycled holder from showing the
            // previous item's liked state.
            updateLikeState(item.userDigg);
            ViewGroup likeGroup = this.likeGroup;
            app.util2.AppUtils.bindPressFeedback(likeGroup, new CommentLoginAction(this, item, position), 0, 0.0f, 0, null, null, 60);
            this.commentCountView.setText(countFormatter.formatCount(item.replyCount, true));
            ViewGroup commentGroup = this.commentGroup;
            app.util2.AppUtils.bindPressFeedback(commentGroup, new CommentReplyClickAction(itemInfo, data, this, item, position), 0, 0.0f, 0, null, null, 60);
            // Exposure is handled by a pre-draw listener, so it runs when the card is about to be
            // drawn, not when it is bound.
            this.itemView.getViewTreeObserver().addOnPreDrawListener(new CommentExposureListener(item, this, data, position));
        }
    }

    /**
     * Sets only the count color and the icon; callers set the count text themselves.
     */
    public final void updateLikeState(boolean isLiked) {
        if (isLiked) {
            this.likeCountView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), ebooks.reader.mytopia.R.color.comment_like_count_tv_color));
            this.likeIcon.setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), ebooks.reader.mytopia.R.drawable.icon16_like_y));
            return;
        }
        this.likeCountView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), ebooks.reader.mytopia.R.color.texticon_T2));
        this.likeIcon.setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), ebooks.reader.mytopia.R.drawable.icon16_like_n));
    }

    /**
     * The type and position fields are fixed; the caller supplies the 1-based rank and the clicked
     * action name, such as like or cancel_like.
     */
    public final void reportCommentClick(ItemDataModel book, String userId, String commentId, int rank, String clickedContent) {
        String bookId = book.bookId;
        Params params = new Params();
        params.put("book_id", bookId);
        params.put("comment_id", commentId);
        params.put("rank", rank);
        params.put("user_id", userId);
        params.put("type", "chapter_comment");
        params.put("position", "profile");
        params.put("clicked_content", clickedContent);
        ReportManager.onReport("click_comment", params);
    }

    /**
     * With show false the mask is just hidden and its background left as it was. With show true,
     * isCloseBook picks the placeholder drawable, which goes with a cleared cover, and otherwise a
     * color overlay over a real cover.
     */
    public final void updateCoverMask(boolean show, boolean isCloseBook) {
        this.bookCoverMask.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            if (isCloseBook) {
                this.bookCoverMask.setBackground(ContextCompat.getDrawable(getContext(), ebooks.reader.mytopia.R.drawable.icon_book_place_holder));
            } else {
                this.bookCoverMask.setBackgroundColor(ContextCompat.getColor(getContext(), ebooks.reader.mytopia.R.color.color_99FFFFFF));
            }
        }
    }

    /**
     * With isEmptyBook true the title, chapter title and cover are all cleared, binding an empty
     * cover URL so a recycled card shows no earlier book. With it false, book supplies the name
     * and cover and itemInfo supplies the chapter title, so both must be non-null.
     */
    public final void bindBookInfo(ItemDataModel book, ItemInfo itemInfo, boolean isEmptyBook) {
        if (!isEmptyBook) {
            this.bookTitle.setText(book.bookName);
            this.bookInfo.setText(itemInfo.title);
            BookCoverView bookCoverView = this.bookCover;
            BookCoverView.bindCover$default(bookCoverView, book.thumbUrl, null, null, 6, null);
            return;
        }
        this.bookTitle.setText("");
        this.bookInfo.setText("");
        BookCoverView bookCoverView2 = this.bookCover;
        BookCoverView.bindCover$default(bookCoverView2, "", null, null, 6, null);
    }
}
