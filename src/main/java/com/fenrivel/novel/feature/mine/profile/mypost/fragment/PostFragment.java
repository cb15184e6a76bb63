/*
 * Shows a profile's post list in a recycler and pages it in through MyPostViewModel. loadData
 * sends a getUserPostList request for six posts, either a fresh list at offset zero or a further
 * page at the stored next offset, and both kinds share postDisposable so at most one runs at a
 * time. Two observers turn the results into PostItem lists: postListLiveData replaces the
 * adapter's data and drives the empty or error header, while firstPostListLiveData appends a page
 * and drives the footer. The inherited hasMore and loadingMore fields carry the paging state
 * between these observers and the base class.
 */
package com.fenrivel.novel.feature.mine.profile.mypost.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.feed.model.PostItem;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.resource.Resource;
import app.share.util.ShareUtils;

import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.novel.feature.mine.profile.viewmodel.MyPostViewModel;
import com.fenrivel.novel.rpc.model.GetUserPostListData;
import com.fenrivel.novel.rpc.model.GetUserPostListRequest;
import com.fenrivel.novel.rpc.model.Post;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import mypost.viewmodel.PostListConsumer;
import mypost.viewmodel.PostListErrorConsumer;
import mypost.viewmodel.PostListErrorStatusConsumer;
import mypost.viewmodel.PostListStatusConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PostFragment extends CommonPostFragment {

    /**
     * Emptied when the view is destroyed and whenever clearViewCache is called.
     */
    public Map<Integer, View> viewCache;

    public PostFragment() {
        super();
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Wraps each Post in a PostItem, keeping their order. A null list gives an empty list rather
     * than null, so both observers can call isEmpty without a null check.
     */
    public static final List _init_$toItems(PostFragment postFragment, List posts) {
        ArrayList items = new ArrayList();
        if (posts != null) {
            for (Post post : (List<Post>) posts) {
                postFragment.getProfileViewModel().isCurrentUser();
                items.add(new PostItem(post));
            }
        }
        return items;
    }

    @Override
    public void initView() {
        super.initView();
        View view = this.headerView;
        if (view != null) {
            ((TextView) view.findViewById(ebooks.reader.mytopia.mine.R.id.tv_no_content))
                    .setText(ebooks.reader.mytopia.R.string.profile_post_tab_empty);
            final TextView textView = (TextView) view.findViewById(ebooks.reader.mytopia.mine.R.id.tv_no_content_button);
            // The button opens the schemaUrl carried by the latest postListLiveData data; if no
            // result or no data has arrived yet, null is passed as the URL.
            AppUtils.setOnClickAction(textView, () -> {
                AppNavigator navigator = AppNavigator.INSTANCE;
                Context context = textView.getContext();
                Resource value = getMyPostViewModel().postListLiveData.getValue();
                GetUserPostListData getUserPostListData;
                String schemaUrl;
                if (value != null && (getUserPostListData = (GetUserPostListData) value.data) != null) {
                    schemaUrl = getUserPostListData.schemaUrl;
                } else {
                    schemaUrl = null;
                }
                AppNavigator.openUrl$default(navigator, context, schemaUrl, new PageRecorder(), null, false, 24);
                return Unit.INSTANCE;
            });
            // The button shows whenever the header exists.
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Handles a fresh list. On success the adapter's data is replaced, not appended, so a
        // reload drops any pages added earlier.
        getMyPostViewModel().postListLiveData.observe(this, new Observer<Resource<? extends GetUserPostListData>>() {
            @Override
            public final void onChanged(Resource<? extends GetUserPostListData> resource) {
                if (resource.isSuccess()) {
                    PostFragment postFragment = PostFragment.this;
                    GetUserPostListData getUserPostListData = resource.data;
                    // A success that carries no data counts as the end of the list, so hasMoreData
                    // then reports no further page.
                    postFragment.hasMore = getUserPostListData != null ? getUserPostListData.hasMore : false;
                    List items = PostFragment._init_$toItems(postFragment, getUserPostListData != null ? getUserPostListData.postData : null);
                    RecyclerClient recyclerClient = postFragment.adapter;
                    if (recyclerClient != null) {
                        recyclerClient.setData(items);
                    }
                    // An empty list shows the empty header with its button. A non-empty one hides
                    // the header and, when hasMore is false, sets the footer to the no-more state
                    // at once because no load-more will follow.
                    if (((ArrayList) items).isEmpty()) {
                        postFragment.showHeaderEmpty();
                    } else {
                        postFragment.hideHeader();
                        CommonPostFragment commonPostFragment = postFragment;
                        if (!commonPostFragment.hasMore) {
                            commonPostFragment.showFootLoading();
                            postFragment.showFootNoMore();
                        }
                    }
                } else {
                    // A failed load shows the error header and leaves the adapter's data as it
                    // was.
                    PostFragment.this.showHeaderError();
                }
            }
        });
        // Handles a further page, appending a non-empty page to what the adapter already holds.
        // The ERROR value that a fresh loadData posts here takes the failure branch and only hides
        // the footer.
        getMyPostViewModel().firstPostListLiveData.observe(this, new Observer<Resource<? extends GetUserPostListData>>() {
            @Override
            public final void onChanged(Resource<? extends GetUserPostListData> resource) {
                if (resource.isSuccess()) {
                    PostFragment postFragment = PostFragment.this;
                    GetUserPostListData getUserPostListData = resource.data;
                    postFragment.hasMore = getUserPostListData != null ? getUserPostListData.hasMore : false;
                    List items = PostFragment._init_$toItems(postFragment, getUserPostListData != null ? getUserPostListData.postData : null);
                    if (!((ArrayList) items).isEmpty()) {
                        RecyclerClient recyclerClient = postFragment.adapter;
                        if (recyclerClient != null) {
                            recyclerClient.addData(items, false, true, true);
                        }
                    }
                    CommonPostFragment commonPostFragment = postFragment;
                    // When hasMore is true the footer is hidden until the next load-more; when it
                    // is false the footer marks the end of the list.
                    if (commonPostFragment.hasMore) {
                        commonPostFragment.hideFoot();
                    } else {
                        commonPostFragment.showFootNoMore();
                    }
                } else {
                    PostFragment.this.hideFoot();
                }
                // Cleared after success and failure alike, so the flag never stays set once a
                // response has arrived.
                PostFragment.this.loadingMore = false;
            }
        });
    }

    /**
     * Returns the hasMore value last set by either observer; before any response it keeps whatever
     * CommonPostFragment starts it at.
     */
    @Override
    public boolean hasMoreData() {
        return this.hasMore;
    }

    /**
     * super.loadData runs first. A request is then sent only when postDisposable is null or
     * disposed, so a call made while a fresh load or another page is in flight is dropped, not
     * queued.
     */
    @Override
    public void loadData(boolean isLoadMore) {
        super.loadData(isLoadMore);
        if (isLoadMore) {
            MyPostViewModel myPostViewModel = getMyPostViewModel();
            String userId = getProfileViewModel().encryptedUserId;
            if (ShareUtils.isDisposedOrNull(myPostViewModel.postDisposable)) {
                GetUserPostListRequest request = new GetUserPostListRequest();
                request.queryEncryptedUserId = userId;
                request.count = 6L;
                // continue after the last page that was loaded
                Resource value = myPostViewModel.firstPostListLiveData.getValue();
                GetUserPostListData getUserPostListData;
                long nextOffset;
                // The offset comes from firstPostListLiveData's data, then postListLiveData's
                // data, then 0. Example: if postListLiveData holds nextOffset 6 and
                // firstPostListLiveData holds no data, the request asks for offset 6; once
                // firstPostListLiveData holds data with nextOffset 12, that value is used instead.
                if (value == null || (getUserPostListData = (GetUserPostListData) value.data) == null) {
                    Resource fullListValue = myPostViewModel.postListLiveData.getValue();
                    if (fullListValue != null) {
                        getUserPostListData = (GetUserPostListData) fullListValue.data;
                        if (getUserPostListData != null) {
                            nextOffset = getUserPostListData.nextOffset;
                        } else {
                            nextOffset = 0;
                        }
                    } else {
                        nextOffset = 0;
                    }
                } else {
                    nextOffset = getUserPostListData.nextOffset;
                }
                request.offset = nextOffset;
                myPostViewModel.postDisposable = AppUtils.getPostApi().getUserPostList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PostListStatusConsumer(myPostViewModel), new PostListErrorStatusConsumer(myPostViewModel));
            }
        } else {
            MyPostViewModel myPostViewModel = getMyPostViewModel();
            String userId = getProfileViewModel().encryptedUserId;
            if (ShareUtils.isDisposedOrNull(myPostViewModel.postDisposable)) {
                GetUserPostListRequest request = new GetUserPostListRequest();
                request.queryEncryptedUserId = userId;
                request.count = 6L;
                request.offset = 0L;
                // Posting an ERROR with null data before the fresh request means the next
                // load-more takes its offset from postListLiveData rather than from a page of an
                // earlier list. postValue hands it to the observer later on the main thread.
                myPostViewModel.firstPostListLiveData.postValue(new Resource<>(Resource.Status.ERROR, null, "load first", null));
                myPostViewModel.postDisposable = AppUtils.getPostApi().getUserPostList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PostListConsumer(myPostViewModel), new PostListErrorConsumer(myPostViewModel));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
