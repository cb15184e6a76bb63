/*
 * Binds one post card in the profile's post list: the author row, the post text, a horizontal
 * strip of attached books, a relative time, and like and reply counts. bindData fills the views
 * from a PostItem, gives the book strip a new PostsAdapter over the same item and the weak view
 * model, and attaches click and pre-draw helpers that get this holder, the item and its adapter
 * position. The static onLikeClick flips the like state on the item and on the views at once, then
 * sends the matching action request, and PostDiggConsumer receives the response on the main
 * thread. The item's like flag and count are changed in place, so a rebind shows the latest
 * values.
 */
package com.fenrivel.novel.feature.mine.profile.mypost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.widget.scheme.ServiceLocator;
import app.block.dialog.PendingActionCallback;
import mypost.adapter.ImpressionPreDrawListener;
import mypost.adapter.PostAvatarLoadAction;
import mypost.adapter.PostCommentClickAction;
import mypost.adapter.PostDetailClickAction;
import mypost.adapter.PostDiggConsumer;
import mypost.adapter.PostLoginAction;
import app.feed.model.PostItem;
import app.social.route.SocialNavigator;
import app.consent.ui.CountFormatter;
import app.image.ImageLoaderUtils;
import app.settings.ssconfig.AppUtilsKt;
import analytics.event.Params;

import kotlin.jvm.internal.Reflection;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.mine.profile.mypost.adapter.postitem.PostsAdapter;
import com.fenrivel.novel.feature.mine.profile.mypost.adapter.postitem.itemdecoration.PostItemBookDecoration;
import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel;
import com.fenrivel.novel.feature.social.ISocial;
import com.fenrivel.novel.rpc.model.DoActionRequest;
import com.fenrivel.novel.rpc.model.UgcActionObjectType;
import com.fenrivel.novel.rpc.model.UgcActionType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;

public final class PostViewHolder extends AbsRecyclerViewHolder<PostItem> {
    public final ViewGroup bookGroup;
    /**
     * Layout manager and decoration are set once in the constructor; each bind only swaps the
     * adapter.
     */
    public final RecyclerView bookGroupRecycler;
    public final View bookGroupLeftMask;
    public final View bookGroupRightMask;
    public final ViewGroup commentGroup;
    public final AppCompatTextView commentCountView;
    /**
     * Not used for binding here; it is handed on to each PostsAdapter the strip gets.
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

    public PostViewHolder(ViewGroup viewGroup, PendingActionCallback listener, WeakReference<ProfileContentViewModel> viewModel) {
        super(LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(ebooks.reader.mytopia.mine.R.layout.item_mypost_post_card, viewGroup, false));
        this.listener = listener;
        this.viewModel = viewModel;
        this.avatar = (SimpleDraweeView) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.avatar);
        this.nameView = (AppCompatTextView) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.name);
        this.userGroup = (ViewGroup) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.user_group);
        this.contentView = (AppCompatTextView) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.content);
        this.bookGroup = (ViewGroup) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.book_group);
        RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.book_group_recycler);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and reverseLayout false keeps the first
        // book at the start.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        // Added once here because each addItemDecoration call stacks another decoration, so doing
        // it on every bind would widen the spacing each time.
        recyclerView.addItemDecoration(new PostItemBookDecoration());
        this.bookGroupRecycler = recyclerView;
        this.bookGroupLeftMask = this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.book_group_left_mask);
        this.bookGroupRightMask = this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.book_group_right_mask);
        this.timeView = (AppCompatTextView) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.time);
        this.likeCountView = (AppCompatTextView) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.like_count);
        this.likeIcon = (AppCompatImageView) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.like_icon);
        this.likeGroup = (ViewGroup) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.like_group);
        this.commentCountView = (AppCompatTextView) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.comment_count);
        this.commentGroup = (ViewGroup) this.itemView.findViewById(ebooks.reader.mytopia.mine.R.id.comment_group);
    }

    public static final void onLikeClick(PostViewHolder holder, PostItem item, int position) {
        // The same optimistic toggle as the comment card, but here the click report is sent before
        // the count changes and also carries the item's book ids and book count.
        item.userDigg = !item.userDigg;
        holder.updateLikeState(item.userDigg);
        if (item.userDigg) {
            // Rank is reported 1-based: position 0 is sent as 1.
            holder.reportPostClick(item.userIdText, item.postId, position + 1, "like", item.bookIds, item.bookCount);
            item.diggCount++;
        } else {
            holder.reportPostClick(item.userIdText, item.postId, position + 1, "cancel_like", item.bookIds, item.bookCount);
            item.diggCount--;
        }
        AppCompatTextView likeCountView = holder.likeCountView;
        int diggCount = item.diggCount;
        likeCountView.setText(CountFormatter.INSTANCE.formatCount(diggCount, true));
        String postId = item.postId;
        boolean userDigg = item.userDigg;
        DoActionRequest request = new DoActionRequest();
        // The post is keyed by its string id; liked after the toggle sends Digg and unliked sends
        // UnDigg.
        request.objectId = postId;
        request.actionType = userDigg ? UgcActionType.Digg : UgcActionType.UnDigg;
        request.objectType = UgcActionObjectType.Post;
        // The request runs on the io scheduler and the result is observed on the main thread so
        // the consumer can update views.
        Observable observable = ((ISocial) AppUtils.impl(Reflection.getOrCreateKotlinClass(ISocial.class))).getPostView().doAction(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new PostDiggConsumer(holder, item));
    }

    /**
     * Reports entering the post list, then opens the post detail page with a PageRecorder marking
     * the profile as the source.
     */
    public static final void openDetail(PostViewHolder holder, PostItem item, int position) {
        String postId = item.postId;
        String userId = item.userIdText;
        Params params = new Params();
        params.put("post_id", postId);
        params.put("user_id", userId);
        ReportManager.onReport("enter_profile_post_list", params);
        PageRecorder recorder = new PageRecorder();
        recorder.extraParams.put("module_name", "profile");
        recorder.extraParams.put("profile_position", "post");
        recorder.extraParams.put("user_id", item.userId);
        recorder.extraParams.put("page_type", "host_page");
        recorder.extraParams.put("post_id", item.postId);
        SocialNavigator navigator = ServiceLocator.getService(ISocial.class).getNavigator();
        Context context = BaseApplication.getContext();
        // The detail page gets the post id, the item's backColor, the 1-based rank as a long
        // (position 4 becomes 5L) and the author's numeric id.
        String detailPostId = item.postId;
        String extraInfo = item.backColor;
        long extraId = item.userId;
        // 12 is the mask of arguments left at their defaults
        AppUtils.openPostDetail(navigator, context, detailPostId, null, null, extraInfo, position + 1L, "profile_detail", recorder, extraId, 12, null);
    }

    @Override
    public void bindData(PostItem postItem, int position) {
        if (postItem != null) {
            final PostItem item = postItem;
            ImageLoaderUtils.loadImage(this.avatar, item.userAvatar);
            this.nameView.setText(item.userName);
            ViewGroup userGroup = this.userGroup;
            AppUtils.setThrottledClickListener(userGroup, new PostAvatarLoadAction(this));
            this.contentView.setText(item.content);
            AppCompatTextView content2 = this.contentView;
            app.util2.AppUtils.bindPressFeedback(content2, new PostDetailClickAction(item, this, position), 0, 0.0f, 0, null, null, 60);
            // A fresh PostsAdapter is made on each bind, so the strip always lists the books of
            // the item now bound.
            this.bookGroupRecycler.setAdapter(new PostsAdapter(item, this.viewModel));
            // One or two books get a transparent background and three or more get the tinted one;
            // for example 3 books are tinted.
            if (item.bookInfos.size() <= 2) {
                this.bookGroup.setBackgroundColor(ContextCompat.getColor(getContext(), ebooks.reader.mytopia.mine.R.color.transparent));
            } else {
                this.bookGroup.setBackgroundColor(ContextCompat.getColor(getContext(), ebooks.reader.mytopia.mine.R.color.color_0A000000));
            }
            // The edge masks show for exactly 2 books or for 5 or more, and hide for 0, 1, 3 or 4;
            // for example 4 books hide them and 5 show them.
            if (item.bookInfos.size() == 2 || item.bookInfos.size() > 4) {
                this.bookGroupLeftMask.setVisibility(View.VISIBLE);
                this.bookGroupRightMask.setVisibility(View.VISIBLE);
            } else {
                this.bookGroupLeftMask.setVisibility(View.GONE);
                this.bookGroupRightMask.setVisibility(View.GONE);
            }
            this.timeView.setText(AppUtilsKt.formatReadTimeAgo(item.createTime));
            AppCompatTextView appCompatTextView = this.likeCountView;
            int i = item.diggCount;
            CountFormatter countFormatter = CountFormatter.INSTANCE;
            appCompatTextView.setText(countFormatter.formatCount(i, true));
            // Resetting the like visuals on every bind keeps a recycled card from showing the
            // previous post's state.
            updateLikeState(item.userDigg);
            ViewGroup likeGroup = this.likeGroup;
            app.util2.AppUtils.bindPressFeedback(likeGroup, new PostLoginAction(this, item, position), 0, 0.0f, 0, null, null, 60);
            this.commentCountView.setText(countFormatter.formatCount(item.replyCount, true));
            ViewGroup commentGroup = this.commentGroup;
            app.util2.AppUtils.bindPressFeedback(commentGroup, new PostCommentClickAction(item, this, position), 0, 0.0f, 0, null, null, 60);
            // Impressions are handled by a pre-draw listener, so they run when the card is about
            // to be drawn, not at bind time.
            this.itemView.getViewTreeObserver().addOnPreDrawListener(new ImpressionPreDrawListener(item, this, position));
        }
    }

    /**
     * Sets only the count color and the icon; the count text is set by the caller.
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
     * bookId takes the item's bookIds value as given, and bookNumReal is the item's book count;
     * module_name is always profile.
     */
    public final void reportPostClick(String userId, String postId, int rank, String clickedContent, String bookId, int bookNumReal) {
        Params params = new Params();
        params.put("user_id", userId);
        params.put("post_id", postId);
        params.put("rank", rank);
        params.put("clicked_content", clickedContent);
        params.put("module_name", "profile");
        params.put("book_id", bookId);
        params.put("book_num_real", bookNumReal);
        ReportManager.onReport("click_post", params);
    }
}
