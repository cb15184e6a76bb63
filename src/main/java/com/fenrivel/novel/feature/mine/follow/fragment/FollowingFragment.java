/*
 * Shows the following tab of a user's relation lists, fetching pages of 20 users in the Follow
 * relation to the view model's targetUserId. loadData builds the request and runs it on the io
 * scheduler with results on the main thread, and does nothing while requestDisposable is still
 * live. Its offset comes from the view model's followingData and followerData, the same two values
 * initObserver watches. followingData replaces the whole list and sets the following count, while
 * followerData appends a further page. Both observers share the inherited hasMore, isLoading,
 * footer and list client.
 */
package com.fenrivel.novel.feature.mine.follow.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.share.util.ShareUtils;
import app.resource.Resource;
import app.follow.model.UserRelationInfo;
import app.follow.tab.FollowTab;
import app.follow.observer.FollowErrorHandlerA;
import app.follow.observer.FollowErrorHandlerB;
import app.follow.observer.FollowResultHandlerA;
import app.follow.observer.FollowResultHandlerB;
import app.player.callback.AppUtils;

import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.feature.mine.databinding.FragmentFollowListBinding;
import com.fenrivel.novel.feature.mine.follow.viewmodel.FollowViewModel;
import com.fenrivel.novel.rpc.model.FollowRelativeType;
import com.fenrivel.novel.rpc.model.GetUserRelationRequest;
import com.fenrivel.novel.rpc.model.RelationData;
import com.fenrivel.novel.rpc.model.UserRelationType;

import ebooks.reader.mytopia.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FollowingFragment extends BaseFollowFragment {

    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void initObserver() {
        super.initObserver();
        // Bound to this fragment's lifecycle, so changes are delivered only while it is started.
        getViewModel().followingData.observe(this, new Observer<Resource<? extends RelationData>>() {
            @Override
            public final void onChanged(Resource<? extends RelationData> it) {
                // A successful response rebuilds the list from scratch; a failed one only sets the
                // layout status to 3 and leaves the rows alone.
                if(it.isSuccess()) {
                    CommonLayout layout = FollowingFragment.this.commonLayout;
                    if(layout != null) {
                        layout.setStatus(2);
                    }

                    FollowingFragment fragment = FollowingFragment.this;
                    RelationData data = it.data;
                    // With no payload, toDataModels is handed null, and its result is still
                    // treated as a non-null list.
                    List<UserRelationInfo> dataModel = fragment.toDataModels(data != null ?data.relativeUserList : null);
                    // No rows means the empty view and a following count of 0; hasMore keeps its
                    // earlier value.
                    if(dataModel.isEmpty()) {
                        FollowingFragment.this.showEmptyView();
                        FollowingFragment.this.getViewModel().setFollowingCount(0L);
                    } else {
                        // A missing payload leaves hasMore false.
                        FollowingFragment.this.hasMore = it.data != null &&it.data.hasMore;
                        RecyclerClient client = FollowingFragment.this.headerFooterClient;
                        if(client != null) {
                            client.setData(dataModel);
                        }

                        FollowViewModel vm = FollowingFragment.this.getViewModel();
                        RelationData totalData = it.data;
                        Long l = null;
                        if(totalData != null) {
                            // The int total becomes a long; without a payload l is null and the
                            // count is set to null.
                            l = (long) totalData.total;
                        }

                        vm.setFollowingCount(l);
                        // If this first page is the only one, the footer ends up hidden at once.
                        if(!FollowingFragment.this.hasMore) {
                            FollowingFragment.this.showFootLoading();
                            FollowingFragment.this.hideFootLoading();
                        }

                        // Only the rows from this response are checked.
                        FollowingFragment.this.checkPendingFollow(dataModel);
                    }
                } else {
                    CommonLayout layoutx = FollowingFragment.this.commonLayout;
                    if(layoutx != null) {
                        layoutx.setStatus(3);
                    }
                }
            }
        });
        getViewModel().followerData.observe(this, new Observer<Resource<? extends RelationData>>() {
            @Override
            public final void onChanged(Resource<? extends RelationData> it) {
                // A further page: hasMore and the count are taken from this response before its
                // rows are appended.
                if(it.isSuccess()) {
                    FollowingFragment.this.hasMore = it.data != null &&it.data.hasMore;
                    FollowViewModel vm = FollowingFragment.this.getViewModel();
                    RelationData data = it.data;
                    Long l = null;
                    if(data != null) {
                        l = (long) data.total;
                    }

                    vm.setFollowingCount(l);
                    List<UserRelationInfo> dataModels = FollowingFragment.this.toDataModels(it.data != null ?it.data.relativeUserList : null);
                    // If the page is empty nothing is appended, but the count, hasMore and footer
                    // still change.
                    if(!dataModels.isEmpty()) {
                        RecyclerClient client = FollowingFragment.this.headerFooterClient;
                        if(client != null) {
                            client.appendData(dataModels, false, true, true);
                        }
                    }

                    // The footer is reset while more pages remain and hidden once the last page is
                    // in.
                    if(FollowingFragment.this.hasMore) {
                        FollowingFragment.this.resetFootLayout();
                    } else {
                        FollowingFragment.this.hideFootLoading();
                    }
                } else {
                    // On failure the loaded rows and hasMore are kept; only the footer is reset.
                    FollowingFragment.this.resetFootLayout();
                }
                // Runs on both outcomes, so isLoading is never left set by a finished response.
                FollowingFragment.this.isLoading = false;
            }
        });
    }

    @Override
    public FollowTab getFollowTab() {
        return FollowTab.FOLLOWING;
    }

    @Override
    public void loadData(boolean loadMore) {
        FollowViewModel vm;
        if(loadMore) {
            vm = this.getViewModel();
            String encryptedId = vm.targetUserId;
            Intrinsics.checkNotNullParameter(encryptedId, "encryptedId");
            // A call made while requestDisposable is still live is ignored, so at most one page
            // request is in flight.
            if(ShareUtils.isDisposedOrNull(vm.requestDisposable)) {
                GetUserRelationRequest request = new GetUserRelationRequest();
                request.count = 20;
                int offset = 0;
                // Continue after the last loaded page, else after the first page
                Resource resource = vm.followerData.getValue();
                // Example: an appended page with nextOffset 60 gives offset 60; with no appended
                // page yet and a first page reporting nextOffset 20, the offset is 20; with no
                // data at all it is 0.
                RelationData data = null;
                if(resource != null) {
                    data = (RelationData) resource.data;
                }

                if(data != null) {
                    offset = data.nextOffset;
                } else {
                    resource = vm.followingData.getValue();
                    if(resource != null) {
                        data = (RelationData) resource.data;
                        if(data != null) {
                            offset = data.nextOffset;
                        }
                    }
                }

                request.offset = offset;
                // Asks for users in the Follow relation to the target id.
                request.userRelationType = UserRelationType.Follow;
                request.encryptedRelativeId = encryptedId;
                request.relativeType = FollowRelativeType.User;
                // Runs on the io scheduler and returns on the main thread; further pages go to the
                // B handler pair.
                vm.requestDisposable = AppUtils.getUserRelation(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe( new FollowResultHandlerB(vm), new FollowErrorHandlerB(vm));
            }
        } else {
            vm = this.getViewModel();
            String encryptedId = vm.targetUserId;
            Intrinsics.checkNotNullParameter(encryptedId, "encryptedId");
            if(ShareUtils.isDisposedOrNull(vm.requestDisposable)) {
                GetUserRelationRequest request = new GetUserRelationRequest();
                request.count = 20;
                // A fresh load starts from offset 0 and reports through the A handler pair.
                request.offset = 0;
                request.userRelationType = UserRelationType.Follow;
                request.encryptedRelativeId = encryptedId;
                request.relativeType = FollowRelativeType.User;
                vm.requestDisposable = AppUtils.getUserRelation(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new FollowResultHandlerA(vm), new FollowErrorHandlerA(vm));
            }
        }
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        FragmentFollowListBinding binding = this.binding;
        if(binding != null) {
            TextView textView = binding.tvNoContent;
            if(textView != null) {
                // The shared empty view gets following-specific text.
                textView.setText(R.string.profile_following_tab_empty);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewCache is cleared only after the base class has released the view.
        viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        // Clears viewCache without affecting the fragment's view.
        viewCache.clear();
    }
}
