/*
 * Shows the user's comment replies as a paged list inside the shared post-list fragment. loadData
 * asks the comment service for six replies, using offset 0 for the first page or the last known
 * nextOffset for later pages. It keeps the subscription in MyPostViewModel and starts no new
 * request while the stored one is still active. Two observers on MyPostViewModel turn responses
 * into CommentReplyItem rows: replyListLiveData replaces the whole list and drives the header's
 * empty or error state, while firstReplyListLiveData appends a page, updates the footer and clears
 * loadingMore. hasMore, shared with the superclass, decides whether scrolling asks for more.
 */
package com.fenrivel.novel.feature.mine.profile.mypost.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.resource.Resource;
import app.feed.model.CommentReplyItem;
import mypost.viewmodel.CommentReplyListConsumer;
import mypost.viewmodel.CommentReplyListErrorConsumer;
import mypost.viewmodel.CommentReplyListErrorStatusConsumer;
import mypost.viewmodel.CommentReplyListStatusConsumer;
import base.common.kit.ext.core.AppUtils;
import app.share.util.ShareUtils;

import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.novel.feature.mine.profile.viewmodel.MyPostViewModel;
import com.fenrivel.novel.rpc.model.GetUserCommentReplyListData;
import com.fenrivel.novel.rpc.model.GetUserCommentReplyListRequest;
import com.fenrivel.novel.rpc.model.UserCommentReply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CommentFragment extends CommonPostFragment {
    public Map<Integer, View> commentViewCache;

    public CommentFragment() {
        this.commentViewCache = new LinkedHashMap();
    }

    /**
     * Wraps each UserCommentReply in a CommentReplyItem and keeps their order. A null list gives
     * an empty list, so observers can call isEmpty on the result without a null check. Every
     * element must be a UserCommentReply, or the cast throws.
     */
    public static final List access$toPostItems(CommentFragment fragment, List replies) {
        List items = new ArrayList();
        if (replies != null) {
            for (Object item : replies) {
                UserCommentReply commentReply = (UserCommentReply) item;
                items.add(new CommentReplyItem(commentReply));
            }
        }
        return items;
    }

    @Override
    public void initData() {
        super.initData();
        // headerView is inflated by the superclass's initData, so super.initData must run first
        // for this tab's empty-state text to be set.
        View view = this.headerView;
        if (view != null) {
            ((TextView) view.findViewById(ebooks.reader.mytopia.mine.R.id.tv_no_content))
                    .setText(ebooks.reader.mytopia.R.string.profile_comment_tab_empty);
        }
    }

    @Override
    public void initObserver() {
        super.initObserver();
        getMyPostViewModel().replyListLiveData.observe(this, new Observer<Resource<? extends GetUserCommentReplyListData>>() {
            @Override
            public final void onChanged(Resource<? extends GetUserCommentReplyListData> resource) {
                List posts = null;
                if (resource.isSuccess()) {
                    GetUserCommentReplyListData data = resource.data;
                    // A missing payload counts as no further pages.
                    CommentFragment.this.hasMore = data != null && data.hasMore;
                    CommentFragment commentFragment = CommentFragment.this;
                    if (data != null) {
                        posts = data.commentReplyData;
                    }
                    posts = CommentFragment.access$toPostItems(commentFragment, posts);
                    RecyclerClient recyclerClient = CommentFragment.this.adapter;
                    if (recyclerClient != null) {
                        recyclerClient.submitList(posts);
                    }
                    // After a full replace, an empty result turns the header into the empty state.
                    // Otherwise the header is removed and, when this was the last page, the footer
                    // ends in its done state.
                    if (posts.isEmpty()) {
                        CommentFragment.this.showHeaderEmpty();
                    } else {
                        CommentFragment.this.hideHeader();
                        CommentFragment fragment = CommentFragment.this;
                        if (!fragment.hasMore) {
                            fragment.showFootLoading();
                            CommentFragment.this.showFootNoMore();
                        }
                    }
                } else {
                    // On failure the header shows the error state, and the adapter keeps whatever
                    // it already held.
                    CommentFragment.this.showHeaderError();
                }
            }
        });
        // Appends a page from a load-more request rather than replacing the list. The reset value
        // posted in loadData is also delivered to this observer.
        getMyPostViewModel().firstReplyListLiveData.observe(this, new Observer<Resource<? extends GetUserCommentReplyListData>>() {
            @Override
            public final void onChanged(Resource<? extends GetUserCommentReplyListData> resource) {
                if (resource.isSuccess()) {
                    CommentFragment fragment = CommentFragment.this;
                    GetUserCommentReplyListData data = resource.data;
                    fragment.hasMore = data != null && data.hasMore;
                    List posts = CommentFragment.access$toPostItems(fragment, data != null ? data.commentReplyData : null);
                    // An empty page appends nothing but still updates hasMore and the footer.
                    if (!posts.isEmpty()) {
                        RecyclerClient recyclerClient = CommentFragment.this.adapter;
                        if (recyclerClient != null) {
                            recyclerClient.appendList(posts, false, true, true);
                        }
                    }
                    if (CommentFragment.this.hasMore) {
                        CommentFragment.this.hideFoot();
                    } else {
                        CommentFragment.this.showFootNoMore();
                    }
                } else {
                    // A failed page only hides the footer. hasMore keeps its previous value, so a
                    // later scroll can request again.
                    CommentFragment.this.hideFoot();
                }
                // Cleared on success and failure alike, releasing the guard that requestMoreData
                // set before this page was asked for.
                CommentFragment.this.loadingMore = false;
            }
        });
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // The superclass handles the header and first-load state; the request itself is sent
        // below.
        super.loadData(isLoadMore);
        if (!isLoadMore) {
            MyPostViewModel myPostViewModel = getMyPostViewModel();
            String encryptedUserId = getProfileViewModel().encryptedUserId;
            // While the previous comment subscription is still active, no new request starts and
            // the call sends nothing.
            if (ShareUtils.isDisposedOrNull(myPostViewModel.commentDisposable)) {
                GetUserCommentReplyListRequest params = new GetUserCommentReplyListRequest();
                params.queryEncryptedUserId = encryptedUserId;
                // Pages hold six replies, and the first page starts at offset 0.
                params.count = 6L;
                params.offset = 0L;
                // Reset the load-more result so the next page starts after the first one
                myPostViewModel.firstReplyListLiveData.postValue(new Resource<>(Resource.Status.ERROR, null, "load first", null));
                // The network call runs on the io scheduler and its result or error is delivered
                // on the main thread to consumers built with MyPostViewModel.
                myPostViewModel.commentDisposable = app.player.callback.CommonUtils.getCommentService().getUserCommentReplyList(params)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new CommentReplyListConsumer(myPostViewModel), new CommentReplyListErrorConsumer(myPostViewModel));
            }
        } else {
            MyPostViewModel myPostViewModel = getMyPostViewModel();
            String encryptedUserId = getProfileViewModel().encryptedUserId;
            if (ShareUtils.isDisposedOrNull(myPostViewModel.commentDisposable)) {
                GetUserCommentReplyListRequest params = new GetUserCommentReplyListRequest();
                params.queryEncryptedUserId = encryptedUserId;
                params.count = 6L;
                long offset;
                GetUserCommentReplyListData data;
                // Continue after the last loaded page, falling back to the first page
                Resource<? extends GetUserCommentReplyListData> value = myPostViewModel.firstReplyListLiveData.getValue();
                // Example: the first page answers with nextOffset 6, and the reset has left the
                // load-more value without data, so this request uses 6. If that page answers with
                // nextOffset 12, the next request uses 12. When neither value holds data, offset
                // falls back to 0.
                if (value == null || (data = value.data) == null) {
                    Resource<? extends GetUserCommentReplyListData> value2 = myPostViewModel.replyListLiveData.getValue();
                    if (value2 != null && (data = value2.data) != null) {
                        offset = data.nextOffset;
                    } else {
                        offset = 0;
                    }
                } else {
                    offset = data.nextOffset;
                }
                params.offset = offset;
                myPostViewModel.commentDisposable = app.player.callback.CommonUtils.getCommentService().getUserCommentReplyList(params)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new CommentReplyListStatusConsumer(myPostViewModel), new CommentReplyListErrorStatusConsumer(myPostViewModel));
            }
        }
    }

    @Override
    public boolean hasMoreData() {
        // Reflects the most recent response seen by either observer, or false after the superclass
        // clears the list on a trigger.
        return this.hasMore;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because clearViewCache is overridden here, the clearViewCache calls made inside the
        // superclasses' onDestroyView also land on commentViewCache.
        this.commentViewCache.clear();
    }

    @Override
    public void clearViewCache() {
        this.commentViewCache.clear();
    }
}
