/*
 * Shared base for the my-post tabs. It builds a RecyclerView with a header-and-footer adapter, a
 * loading/error/empty header view and a footer for load-more state, and it asks for more data as
 * the user nears the end of the list. Subclasses supply hasMoreData and the actual requests in
 * loadData, and report results through hasMore, loadingMore and the show/hide helpers here. Four
 * ViewModels come from the hosting activity, so state such as the first-load status and the target
 * user is shared across tabs. A login trigger clears the list and marks it for reload, which
 * onShow carries out once the first load is ready.
 */
package com.fenrivel.novel.feature.mine.profile.mypost.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.profile.firstload.FirstLoadData;
import app.profile.firstload.RequestStatus;
import mypost.fragment.CommentDiggHandler;
import mypost.fragment.PostDiggHandler;
import mypost.fragment.RefreshPostLambda;
import mypost.adapter.CommentViewHolderFactory;
import mypost.adapter.PostViewHolderFactory;
import app.feed.model.CommentReplyItem;
import app.feed.model.PostItem;
import app.block.dialog.ReportSource;
import app.settings.ssconfig.AppUtilsKt;
import base.common.kit.ext.core.AppUtils;
import app.network.NetworkUtils;
import ebooks.reader.mytopia.mine.R;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.EmptyList;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.LoadingFrameLayout;
import com.fenrivel.novel.feature.mine.databinding.FragmentMyPostBinding;
import com.fenrivel.novel.feature.mine.profile.mypost.itemdecoration.DefaultPostItemDecoration;
import com.fenrivel.novel.feature.mine.profile.viewmodel.FirstLoadViewModel;
import com.fenrivel.novel.feature.mine.profile.viewmodel.MyPostViewModel;
import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel;
import com.fenrivel.novel.feature.mine.profile.viewmodel.TriggerLoginViewModel;
import com.fenrivel.novel.platform.baseres.widget.CommonFootLayout;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Subclasses read adapter and headerView and set hasMore and loadingMore from their own observers.
 */
public abstract class CommonPostFragment extends BaseMyPostFragment<FragmentMyPostBinding> {
    public RecyclerHeaderFooterClient adapter;
    public View headerView;
    /**
     * True while headerView is attached to the adapter; it stops the header from being added twice
     * or removed when absent.
     */
    public boolean headerShown;
    /**
     * Set by requestMoreData and cleared by the subclass once a page answers, so the scroll
     * listener starts only one load-more at a time.
     */
    public boolean loadingMore;
    public boolean hasMore;
    /**
     * Set when a trigger empties the list, cleared by a first-page loadData, and read by onShow to
     * decide whether to reload.
     */
    public boolean needReload;
    /**
     * Run on the next POST_DIGG or COMMENT_DIGG trigger, then dropped.
     */
    public kotlin.jvm.functions.Function0<Unit> pendingAction;
    public Map<Integer, View> postViewCache = new LinkedHashMap();
    public final String logTag = getClass().getSimpleName();
    /**
     * Each ViewModel comes from a provider scoped to the activity, so every fragment of that
     * activity gets the same instance. It is created on first use, which needs the fragment to be
     * attached because requireActivity throws otherwise.
     */
    public final Lazy profileViewModel$delegate = AppUtilsKt.lazyUnsafe(new kotlin.jvm.functions.Function0<ProfileContentViewModel>() {
        @Override
        public final ProfileContentViewModel invoke() {
            ViewModel viewModel = new ViewModelProvider(CommonPostFragment.this.requireActivity()).get(ProfileContentViewModel.class);
            return (ProfileContentViewModel) viewModel;
        }
    });
    public final Lazy myPostViewModel$delegate = AppUtilsKt.lazyUnsafe(new kotlin.jvm.functions.Function0<MyPostViewModel>() {
        @Override
        public final MyPostViewModel invoke() {
            ViewModel viewModel = new ViewModelProvider(CommonPostFragment.this.requireActivity()).get(MyPostViewModel.class);
            return (MyPostViewModel) viewModel;
        }
    });
    public final Lazy firstLoadViewModel$delegate = AppUtilsKt.lazyUnsafe(new kotlin.jvm.functions.Function0<FirstLoadViewModel>() {
        @Override
        public final FirstLoadViewModel invoke() {
            ViewModel viewModel = new ViewModelProvider(CommonPostFragment.this.requireActivity()).get(FirstLoadViewModel.class);
            return (FirstLoadViewModel) viewModel;
        }
    });
    public final Lazy triggerLoginViewModel$delegate = AppUtilsKt.lazyUnsafe(new kotlin.jvm.functions.Function0<TriggerLoginViewModel>() {
        @Override
        public final TriggerLoginViewModel invoke() {
            ViewModel viewModel = new ViewModelProvider(CommonPostFragment.this.requireActivity()).get(TriggerLoginViewModel.class);
            return (TriggerLoginViewModel) viewModel;
        }
    });
    /**
     * Built on first use and reused by every foot helper and by the adapter's footer slot.
     */
    public final Lazy footLayout$delegate = AppUtilsKt.lazyUnsafe(new kotlin.jvm.functions.Function0<CommonFootLayout>() {
        @Override
        public final CommonFootLayout invoke() {
            Context context = CommonPostFragment.this.getSafeContext();
            return new CommonFootLayout(context, null, 0, 6);
        }
    });

    @Override
    @SuppressLint("FragmentLiveDataObserve")
    public void initObserver() {
        getTriggerLoginViewModel().triggerLiveData.observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ReportSource reportSource = (ReportSource) obj;
                // Any source other than UNKNOWN empties the list, removes the header, hides the
                // footer and resets hasMore, so no load-more starts until a reload refills the
                // list.
                if (reportSource != ReportSource.UNKNOWN) {
                    CommonPostFragment fragment = CommonPostFragment.this;
                    fragment.needReload = true;
                    LogUtils2.debugLog(fragment.logTag, "clearData");
                    fragment.hideHeader();
                    RecyclerClient recyclerClient = fragment.adapter;
                    if (recyclerClient != null) {
                        recyclerClient.submitList(EmptyList.INSTANCE);
                    }
                    fragment.hideFoot();
                    fragment.hasMore = false;
                }
                // For the two digg sources, the saved action runs after the list has been cleared
                // and is then nulled, so it runs at most once.
                if (reportSource == ReportSource.POST_DIGG || reportSource == ReportSource.COMMENT_DIGG) {
                    kotlin.jvm.functions.Function0<Unit> function0 = CommonPostFragment.this.pendingAction;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    CommonPostFragment.this.pendingAction = null;
                }
            }
        });
    }

    @Override
    public void loadData(boolean isLoadMore) {
        LogUtils2.debugLog(this.logTag, "loadData isLoadMore " + isLoadMore);
        // Only a first-page load touches the header here. For load-more, the subclass sends the
        // request and this method only logs.
        if (!isLoadMore) {
            this.needReload = false;
            LogUtils2.debugLog(this.logTag, "showHeader");
            // The header is attached at most once while headerShown is true; hideHeader and
            // onDestroyView reset the flag so it can be attached again.
            if (!this.headerShown) {
                this.headerShown = true;
                RecyclerHeaderFooterClient recyclerHeaderFooterClient = this.adapter;
                if (recyclerHeaderFooterClient != null) {
                    recyclerHeaderFooterClient.addHeader(this.headerView);
                }
                View view = this.headerView;
                if (view != null) {
                    View errorGroup = view.findViewById(R.id.error_group);
                    app.util2.AppUtils.setClickListener(errorGroup, new RefreshPostLambda(this));
                    ((LoadingFrameLayout) view.findViewById(R.id.loading_group)).setEnableStopInNotScreen(false);
                }
            }
            FirstLoadData firstLoadData = getFirstLoadViewModel().state.getValue();
            // Until the shared first-load status for posts is SUCCESS, the loading state goes to
            // FirstLoadViewModel rather than this header. After that, for example on a reload
            // after a trigger, the header shows its own loading group.
            if ((firstLoadData != null ? firstLoadData.myPostRequestStatus : null) != RequestStatus.SUCCESS) {
                FirstLoadViewModel.updateState$default(getFirstLoadViewModel(), null, null, RequestStatus.LOADING, null, null, 27);
            } else {
                LogUtils2.debugLog(this.logTag,
                        new StringBuilder().append("showHeaderLoading and header status is ")
                                .append(this.headerView != null).toString());
                View view = this.headerView;
                if (view != null) {
                    view.findViewById(R.id.loading_group).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.error_group).setVisibility(View.GONE);
                    view.findViewById(R.id.no_content_group).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void clearViewCache() {
        this.postViewCache.clear();
    }

    public final FirstLoadViewModel getFirstLoadViewModel() {
        return (FirstLoadViewModel) this.firstLoadViewModel$delegate.getValue();
    }

    public final CommonFootLayout getFootLayout() {
        return (CommonFootLayout) this.footLayout$delegate.getValue();
    }

    public final MyPostViewModel getMyPostViewModel() {
        return (MyPostViewModel) this.myPostViewModel$delegate.getValue();
    }

    public final ProfileContentViewModel getProfileViewModel() {
        return (ProfileContentViewModel) this.profileViewModel$delegate.getValue();
    }

    public final TriggerLoginViewModel getTriggerLoginViewModel() {
        return (TriggerLoginViewModel) this.triggerLoginViewModel$delegate.getValue();
    }

    public final void hideFoot() {
        getFootLayout().hideStateViews();
    }

    public final void hideHeader() {
        LogUtils2.debugLog(this.logTag, "hideHeader and isHeaderShow is " + this.headerShown);
        // Calling this when the header is already removed does nothing.
        if (this.headerShown) {
            this.headerShown = false;
            RecyclerHeaderFooterClient recyclerHeaderFooterClient = this.adapter;
            if (recyclerHeaderFooterClient != null) {
                recyclerHeaderFooterClient.removeHeader(this.headerView);
            }
        }
    }

    public abstract boolean hasMoreData();

    /**
     * The load-more entry point used by the scroll listener. The loadingMore flag makes repeated
     * scroll events while a page is pending do nothing.
     */
    public void requestMoreData() {
        LogUtils2.debugLog(this.logTag, "requestMoreData while load more view status is " + this.loadingMore);
        if (!this.loadingMore) {
            this.loadingMore = true;
            showFootLoading();
            loadData(true);
        }
    }

    public final void showFootLoading() {
        getFootLayout().showLoading();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each view creation starts a first-page load; mask 1 forces isLoadMore to false.
        BaseMyPostFragment.loadData$default(this, false, 1, null);
    }

    public final void showFootNoMore() {
        getFootLayout().showLoadDone();
    }

    public final void showHeaderEmpty() {
        // Shows only the no-content group, used when a first page comes back empty.
        LogUtils2.debugLog(this.logTag,
                new StringBuilder().append("showHeaderEmpty and header status is ").append(this.headerView != null).toString());
        View view = this.headerView;
        if (view != null) {
            view.findViewById(R.id.loading_group).setVisibility(View.GONE);
            view.findViewById(R.id.error_group).setVisibility(View.GONE);
            view.findViewById(R.id.no_content_group).setVisibility(View.VISIBLE);
        }
    }

    public final void showHeaderError() {
        LogUtils2.debugLog(this.logTag,
                new StringBuilder().append("showHeaderError and header status is ").append(this.headerView != null).toString());
        View view = this.headerView;
        // Exactly one of the three header groups is visible. A repeat
        // count of -1 loops the Lottie animation indefinitely.
        if (view != null) {
            view.findViewById(R.id.loading_group).setVisibility(View.GONE);
            view.findViewById(R.id.error_group).setVisibility(View.VISIBLE);
            view.findViewById(R.id.no_content_group).setVisibility(View.GONE);
            LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.error_image_lottie);
            lottieAnimationView.setImageAssetsFolder("lottie_img/book_network/");
            lottieAnimationView.setAnimation("book_network.json");
            lottieAnimationView.setRepeatCount(-1);
            lottieAnimationView.playAnimation();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_post;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
        // Reset so that the next first-page loadData attaches the header again instead of assuming
        // it is still present.
        this.headerShown = false;
    }

    @Override
    public void initData() {
        RecyclerView recyclerView;
        // CommentReplyItem and PostItem rows are bound to their view-holder factories. Each
        // factory gets a digg handler for this fragment and a weak reference to the profile
        // ViewModel.
        RecyclerHeaderFooterClient recyclerHeaderFooterClient = new RecyclerHeaderFooterClient();
        this.adapter = recyclerHeaderFooterClient;
        if (recyclerHeaderFooterClient != null) {
            recyclerHeaderFooterClient.register(CommentReplyItem.class, new CommentViewHolderFactory(new CommentDiggHandler(this), new WeakReference<>(getProfileViewModel())));
            recyclerHeaderFooterClient.register(PostItem.class, new PostViewHolderFactory(new PostDiggHandler(this), new WeakReference<>(getProfileViewModel())));
        }
        FragmentMyPostBinding fragmentMyPostBinding = this.binding;
        if (fragmentMyPostBinding != null) {
            recyclerView = fragmentMyPostBinding.recycler;
        } else {
            recyclerView = null;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new DefaultPostItemDecoration());
        }
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // The previous scroll state, used to spot the start of a drag.
                public int lastScrollState;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView2, int newState) {
                    int i;
                    super.onScrollStateChanged(recyclerView2, newState);
                    // Matches a change from idle (0) to dragging (1) while a network connection is
                    // available.
                    if (NetworkUtils.isNetworkAvailable(CommonPostFragment.this.getContext()) && this.lastScrollState == 0 && newState == 1) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    // A drag that starts when the list cannot scroll further down asks for more,
                    // which covers lists too short to scroll at all.
                    if (i != 0 && !recyclerView2.canScrollVertically(1) && CommonPostFragment.this.hasMoreData()) {
                        CommonPostFragment fragment = CommonPostFragment.this;
                        if (!fragment.loadingMore) {
                            fragment.requestMoreData();
                        }
                    }
                    this.lastScrollState = newState;
                }

                @Override
                public void onScrolled(RecyclerView recyclerView2, int dx, int dy) {
                    super.onScrolled(recyclerView2, dx, dy);
                    // While scrolling down, this asks for more once the visible bottom is within
                    // 300dp of the end. Example at 3 px per dp: range 5000, extent 1800 and offset
                    // 2400 give 4200 against 5000 - 900 = 4100, so a request starts;
                    // requestMoreData itself drops repeats.
                    if (dy > 0 && CommonPostFragment.this.hasMoreData() && ((recyclerView2.computeVerticalScrollExtent() + recyclerView2.computeVerticalScrollOffset() >= recyclerView2.computeVerticalScrollRange() - AppUtils.dpToPx(CommonPostFragment.this.getSafeContext(), 300.0f) || !recyclerView2.canScrollVertically(1)))) {
                        CommonPostFragment.this.requestMoreData();
                    }
                }
            });
        }
        // Inflated with the RecyclerView as parent only for layout params; it is not attached
        // until loadData adds it as a header.
        this.headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_header_loading, recyclerView, false);
        RecyclerHeaderFooterClient recyclerHeaderFooterClient2 = this.adapter;
        if (recyclerHeaderFooterClient2 != null) {
            // The footer is attached here and kept hidden until a load-more shows its loading or
            // done state.
            recyclerHeaderFooterClient2.addFooter(getFootLayout());
        }
        hideFoot();
        // On screens that are not small, the three header groups get extra top padding: 40dp for
        // the empty and error groups and 100dp for loading.
        if (!ScreenUtils.isSmallScreen()) {
            int padding40 = AppUtils.dpToPx(BaseApplication.getAppContext(), 40.0f);
            int padding100 = AppUtils.dpToPx(BaseApplication.getAppContext(), 100.0f);
            View view = this.headerView;
            if (view != null) {
                view.findViewById(R.id.no_content_group).setPadding(0, padding40, 0, 0);
                view.findViewById(R.id.error_group).setPadding(0, padding40, 0, 0);
                view.findViewById(R.id.loading_group).setPadding(0, padding100, 0, 0);
            }
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        FirstLoadData firstLoadData = getFirstLoadViewModel().state.getValue();
        boolean firstLoadReady = true;
        // A reload needs both a completed first load and a list cleared by a trigger; otherwise
        // showing the tab keeps the current items.
        if (firstLoadData == null || !firstLoadData.isFirstLoadReady()) {
            firstLoadReady = false;
        }
        if (firstLoadReady && this.needReload) {
            BaseMyPostFragment.loadData$default(this, false, 1, null);
        }
    }
}
