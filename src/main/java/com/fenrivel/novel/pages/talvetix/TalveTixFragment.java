/*
 * Builds the discover feed screen. initViews creates the recycler and its header/footer adapter,
 * registers a view factory for each cell model, wraps the recycler in a CommonLayout and starts
 * the first load. initListeners wires the search clicks, scroll-driven load-more, a drag-up
 * gesture that retries a failed page, and pull-to-refresh. Requests go through MallViewModel's
 * repository, and the results come back on the LiveData fields subscribed in observeViewModel. The
 * flags canRefresh, isLoadMoreError and loadMoreTriggered, together with the view model's
 * disposable checks, keep refreshes and page requests from overlapping or retrying in a loop.
 * Visibility callbacks reload stale data and switch attribution and continue-reading on and off.
 */
package com.fenrivel.novel.pages.talvetix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;
import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.baselib.widget.refresh.SuperSwipeRefreshLayout;
import com.fenrivel.novel.pages.talvetix.attribution.AttributionDispatcher;
import com.fenrivel.novel.pages.talvetix.holder.BannerHolder;
import com.fenrivel.novel.pages.talvetix.holder.GenreListHolder;
import com.fenrivel.novel.pages.talvetix.holder.GridFourColumnHolder;
import com.fenrivel.novel.pages.talvetix.holder.HorizonListItemHolder;
import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder;
import com.fenrivel.novel.pages.talvetix.holder.InfiniteHeaderHolder;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.GetCellChangeRequest;
import com.fenrivel.novel.rpc.model.NovelCellChangeScene;
import com.fenrivel.novel.rpc.model.NovelTabType;
import com.fenrivel.novel.rpc.model.SearchInfo;
import com.fenrivel.novel.rpc.model.SearchScrollItem;
import com.fenrivel.novel.rpc.model.WordType;
import com.fenrivel.novel.speech.global.GlobalPlayManager;
import com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime;
import com.fenrivel.novel.widget.FixRecyclerView;
import com.fenrivel.novel.widget.TextScrollView;

import core.app.base.event.EventParams;
import core.app.base.event.data.Resource;
import share.sdk.util.Logger2;
import core.app.base.player.host.PlayerHost;
import core.app.base.region.RegionChangedEvent;
import core.app.base.report.Analytics;
import core.app.base.thread.TaskExecutor;
import core.app.base.ui.dialog.ExposureTracker;
import app.account.AccountManager;
import core.app.novel.audio.model.ChapterList;
import core.app.novel.audio.progress.ActivityPlayCallback;
import core.app.novel.audio.progress.PlayProgressManager;
import core.app.novel.audio.progress.SaveProgressTask;
import core.app.novel.audio.tts.TtsManager;
import core.app.novel.monitor.load.LoadMonitor;
import core.app.novel.monitor.load.impl.FirstLoadMonitor;
import core.app.novel.monitor.load.impl.LoadMoreMonitor;
import core.app.novel.monitor.load.impl.RefreshMonitor;
import core.app.novel.pages.common.model.BaseCellModel;
import core.app.novel.pages.common.model.BookGridModel;
import core.app.novel.pages.mall.CommonLayoutInitializer;
import core.app.novel.pages.mall.LoadMoreErrorConsumer;
import core.app.novel.pages.mall.LoadMoreSuccessConsumer;
import core.app.novel.pages.mall.RefreshErrorConsumer;
import core.app.novel.pages.mall.RefreshSuccessConsumer;
import core.app.novel.pages.mall.SearchScrollErrorConsumer;
import core.app.novel.pages.mall.SearchScrollSuccessConsumer;
import core.app.novel.pages.mall.SearchWordShowListener;
import core.app.novel.pages.mall.data.BookStoreDataManager;
import core.app.novel.pages.mall.factory.BannerFactory;
import core.app.novel.pages.mall.factory.BookGridFactory;
import core.app.novel.pages.mall.factory.GenreItemFactory;
import core.app.novel.pages.mall.factory.GenreListFactory;
import core.app.novel.pages.mall.factory.GridColumnFactory;
import core.app.novel.pages.mall.factory.GridFourColumnFactory;
import core.app.novel.pages.mall.factory.GridItemFactory;
import core.app.novel.pages.mall.factory.HorizonItemFactory;
import core.app.novel.pages.mall.factory.HorizonListFactory;
import core.app.novel.pages.mall.factory.InfiniteBookItemFactory;
import core.app.novel.pages.mall.factory.InfiniteBookListFactory;
import core.app.novel.pages.mall.factory.InfiniteHeaderFactory;
import core.app.novel.pages.mall.factory.InfiniteTabFactory;
import core.app.novel.pages.mall.model.cell.BookMallCell;
import core.app.novel.pages.mall.model.tab.TabData;
import core.app.novel.pages.mall.reading.ContinueReadingManager;
import core.app.novel.pages.mall.reading.ContinueReadingView;
import core.app.novel.pages.mall.repository.BookMallRepository;
import core.app.novel.pages.mall.repository.DeferredLoadSupplier;
import core.app.novel.pages.mall.repository.LoadMoreMapper;
import core.app.novel.pages.search.SearchDefaultInfo;
import app.book.source.SearchRepository;
import core.app.novel.rpc.api.BookMallApiService;
import app.settings.ssconfig.SsConfigManager;
import core.app.novel.settings.model.BookStoreValidTimeModel;
import core.common.lang.util.StringUtils;
import core.kit.rpc.ServiceFactory;
import core.kit.ui.util.DensityUtils;
import core.lib.android.ui.util.CommonUtils;
import core.shared.helper.event.EventBuilder;

import e.books.reading.apps.databinding.FragmentTalvetixBinding;

import ebooks.reader.mytopia.R;

import i0.a.x.c;

import io.reactivex.Observable;

import j0.v.c.j;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Discover tab fragment: a vertical feed of mall cells with paged load-more, pull-to-refresh, a
 * collapsing title with rotating search words, and restore of the window audio player. Full
 * reloads arrive through talveTixData, load-more pages through loadMoreData.
 */
public final class TalveTixFragment extends MBaseFragment<FragmentTalvetixBinding> {
    /**
     * Set in initViewModel. observeViewModel, loadBookData, loadMore and requestSearchScroll do
     * nothing while it is null, and the scroll listener then treats hasMore as false.
     */
    public MallViewModel mallViewModel;
    /**
     * Created in code in initViews rather than taken from the layout; CommonLayout wraps it and
     * the result is added to binding.container.
     */
    public RecyclerView recyclerView;
    public TalveTixRecyclerClient recyclerClient;
    /**
     * Holds the current divider. It is only stored at first, and RequestObserver swaps it after
     * every successful reload so the spacing follows the card type.
     */
    public RecyclerView.ItemDecoration itemDecoration;
    public CommonLayout commonLayout;
    /**
     * Holds the "all shown" row of the footer. loadMore hides it, showLoadDone shows it, and the
     * load-more error path hides both rows.
     */
    public View allShownView;
    public View loadMoreView;
    /**
     * Set when a load-more page fails. While it is true the scroll listener stops paging. Only the
     * drag-up retry in the touch listener or the next loadBookData clears it.
     */
    public boolean isLoadMoreError;
    public int touchDownX;
    /**
     * Raw Y recorded on each touch-down and compared against move events to detect an upward drag.
     */
    public int touchDownY;
    /**
     * Reset on each touch-down and set after a retry, so a single gesture triggers at most one
     * retry.
     */
    public boolean loadMoreTriggered;
    /**
     * The last item delivered on searchScrollData. getCurrentSearchInfo needs both this and a
     * non-empty scrollWords to build search info.
     */
    public SearchScrollItem searchScrollItem;
    public final String TAG = "TalveTixFragment";
    /**
     * Words shown in the rotating search text. While it is empty, requestSearchScroll(false) still
     * fetches words.
     */
    public List<String> scrollWords = new ArrayList<>();
    /**
     * Set to false by refreshData and back to true by RequestObserver when a result arrives. The
     * pull listener ignores pulls in between.
     */
    public boolean canRefresh = true;
    /**
     * loginState and lastAgeRange are snapshots that userProfileReceiver compares against
     * AccountManager. After a refresh they are updated, so repeated broadcasts with no real change
     * do nothing.
     */
    public boolean loginState = AccountManager.getInstance().isLogin();
    public AgeRange lastAgeRange = AccountManager.getInstance().userInfo.ageRange;
    public AttributionDispatcher attributionDispatcher = new AttributionDispatcher();
    /**
     * Reloads the feed when a profile-update broadcast shows a changed age range or login state.
     * It is unregistered in onDestroy, so it outlives the view.
     */
    public final AbsBroadcastReceiver userProfileReceiver = new AbsBroadcastReceiver("action_user_profile_update") {
        @Override
        public void onReceive(Context context, Intent intent, String action) {
            j.c(context, "context");
            j.c(intent, "intent");
            j.c(action, "action");
            // The hashCode comparison is only a quick pre-test; equals makes the final decision.
            if (action.hashCode() == -378530934 && action.equals("action_user_profile_update")) {
                // Uses !=, so the age range is compared by reference.
                boolean ageRangeChanged = TalveTixFragment.this.lastAgeRange != AccountManager.getInstance().userInfo.ageRange;
                TalveTixFragment talveTixFragment = TalveTixFragment.this;
                boolean loginStateChanged = talveTixFragment.loginState != AccountManager.getInstance().isLogin();
                if (ageRangeChanged || loginStateChanged) {
                    Logger2.info(TalveTixFragment.this.TAG, "ACTION_USER_PROFILE_UPDATE->ageRangeChanged=" + ageRangeChanged + "(lastAgeRange=" + String.valueOf(TalveTixFragment.this.lastAgeRange) + " current=" + AccountManager.getInstance().userInfo.ageRange + ") loginStateChanged=" + loginStateChanged);
                    // Triggers refreshData with the default "unknown" type before refreshing the
                    // snapshots.
                    TalveTixFragment.refreshDataWithDefaults(TalveTixFragment.this, null, 1);
                    TalveTixFragment.this.lastAgeRange = AccountManager.getInstance().userInfo.ageRange;
                    TalveTixFragment.this.loginState = AccountManager.getInstance().isLogin();
                }
            }
        }
    };
    /**
     * Makes loadBookData create a FirstLoadMonitor on the first call and a RefreshMonitor
     * afterwards. loadBookData clears it even when there is no view model.
     */
    public boolean isFirstLoad = true;

    public TalveTixFragment() {
        lazyLoad = false;
    }

    /**
     * Maps the app bar's expanded fraction f, from 1 when fully expanded to 0 when collapsed, onto
     * the title. The search area fades in with f while the title icon fades out. The title scales
     * from 0.6 to 1.0 and shifts left by up to 20% of its width. For example, f = 0.5 gives a
     * scale of 0.8 and a translationX of -0.1 times the width.
     */
    public static final void updateTitleAlpha(TalveTixFragment fragment, float f) {
        FragmentTalvetixBinding binding = fragment.binding;
        if (binding != null) {
            ImageView imageView = binding.ivTitleSearch;
            j.b(imageView, "ivTitleSearch");
            imageView.setAlpha(1.0f - f);
            ViewGroup viewGroup = binding.clSearchArea;
            j.b(viewGroup, "clSearchArea");
            viewGroup.setAlpha(f);
            ViewGroup viewGroup2 = binding.clSearchArea;
            j.b(viewGroup2, "clSearchArea");
            // The search area is clickable from f 0.1 and the icon up to 0.9, so both are
            // clickable between those values and neither is dead at either end.
            viewGroup2.setClickable(((double) f) >= 0.1d);
            ImageView imageView2 = binding.ivTitleSearch;
            j.b(imageView2, "ivTitleSearch");
            imageView2.setClickable(((double) f) <= 0.9d);
            LinearLayout linearLayout = binding.titleLayout;
            j.b(linearLayout, "titleLayout");
            float scale = (0.4f * f) + 0.6f;
            linearLayout.setScaleX(scale);
            LinearLayout linearLayout2 = binding.titleLayout;
            j.b(linearLayout2, "titleLayout");
            linearLayout2.setScaleY(scale);
            LinearLayout linearLayout3 = binding.titleLayout;
            j.b(linearLayout3, "titleLayout");
            LinearLayout linearLayout4 = binding.titleLayout;
            j.b(linearLayout4, "titleLayout");
            linearLayout3.setTranslationX((1 - f) * (linearLayout4.getWidth() * -0.2f));
            // Below 0.1 the word rotation stops and above 0.1 it restarts, so a nearly collapsed
            // title does not keep flipping. At exactly 0.1 neither branch runs.
            if (f < 0.1f) {
                ViewFlipper flipper = binding.textScrollView.viewFlipper;
                if (flipper != null && flipper.isFlipping()) {
                    ViewFlipper flipper2 = binding.textScrollView.viewFlipper;
                    if (flipper2 != null) {
                        flipper2.stopFlipping();
                    }
                    Logger2.info(fragment.TAG, "updateTitle stopFlipping");
                }
            }
            if (f > 0.1f) {
                ViewFlipper flipper = binding.textScrollView.viewFlipper;
                if (flipper == null || !flipper.isFlipping()) {
                    ViewFlipper flipper2 = binding.textScrollView.viewFlipper;
                    if (flipper2 != null) {
                        flipper2.startFlipping();
                    }
                    Logger2.info(fragment.TAG, "updateTitle startFlipping");
                }
            }
        }
    }

    public static final FragmentTalvetixBinding getBinding(TalveTixFragment talveTixFragment) {
        return talveTixFragment.binding;
    }

    public static final TalveTixRecyclerClient getRecyclerClient(TalveTixFragment talveTixFragment) {
        TalveTixRecyclerClient talveTixRecyclerClient = talveTixFragment.recyclerClient;
        if (talveTixRecyclerClient == null) {
            j.b("mRecyclerClient");
            throw null;
        }
        return talveTixRecyclerClient;
    }

    /**
     * Requests the page that follows the last adapter item, which must be a BookMallCell;
     * otherwise nothing happens. The footer is switched to its loading row even if the request is
     * then skipped because one is still running. The request carries the cell id, the repository's
     * current offset, a limit of 10, the FEMALE tab type and the account time zone. Its
     * subscription is kept in loadMoreDisposable.
     */
    public static final void loadMore(TalveTixFragment fragment) {
        TalveTixRecyclerClient talveTixRecyclerClient = fragment.recyclerClient;
        if (talveTixRecyclerClient == null) {
            j.b("mRecyclerClient");
            throw null;
        }
        Object currentLastCell = talveTixRecyclerClient.getData(talveTixRecyclerClient.getDataCount() - 1);
        if (currentLastCell != null && currentLastCell instanceof BookMallCell) {
            View view = fragment.allShownView;
            if (view != null) {
                view.setVisibility(8);
            }
            View view2 = fragment.loadMoreView;
            if (view2 != null) {
                view2.setVisibility(0);
            }
            View view3 = fragment.loadMoreView;
            if (view3 != null) {
                TextView textView = (TextView) view3.findViewById(R.id.loading_text);
                if (textView != null) {
                    textView.setText(fragment.getString(R.string.common_loading));
                }
            }
            Logger2.info("book_mall", "show load more 加载中");
            MallViewModel mallViewModel3 = fragment.mallViewModel;
            if (mallViewModel3 != null) {
                BookMallCell cell = (BookMallCell) currentLastCell;
                String str = cell.cellId;
                j.b(str, "currentLastCell.cellId");
                int cellPosition = cell.cellPosition;
                int cellType = cell.cellType;
                // Every load-more request is sent with the FEMALE tab type.
                NovelTabType novelTabType = NovelTabType.FEMALE;
                LoadMoreMonitor monitor = new LoadMoreMonitor();
                j.c(str, "cellId");
                j.c(novelTabType, "tabType");
                c disposable = mallViewModel3.loadMoreDisposable;
                // A request is only skipped while the stored handle exists and is not yet
                // disposed, so a finished or failed request lets the next one through.
                if (disposable != null && !disposable.isDisposed()) {
                    Logger2.info("MallViewModel", "ignore current request for another loadmore request is running");
                } else {
                    BookMallRepository repository = mallViewModel3.repository;
                    long value = novelTabType.getValue();
                    if (repository == null) {
                        throw null;
                    }
                    j.c(str, "cellId");
                    GetCellChangeRequest getCellChangeRequest = new GetCellChangeRequest();
                    getCellChangeRequest.cellId = str;
                    getCellChangeRequest.changeType = NovelCellChangeScene.EXCHANGE;
                    getCellChangeRequest.offset = repository.offset;
                    Logger2.debug("c", "getTalveTixMoreData request offset:" + repository.offset);
                    getCellChangeRequest.limit = 10;
                    getCellChangeRequest.tabType = value;
                    getCellChangeRequest.timeZone = AccountManager.getInstance().getTimeZone();
                    Observable observable = ServiceFactory.create(BookMallApiService.class).getCellChange(getCellChangeRequest)
                            .b(new LoadMoreMapper(repository, cellPosition, cellType));
                    j.b(observable, "BookMallApiService.getCe\u2026       list\n            }");
                    // Storing the handle here is what lets the check above skip overlapping
                    // requests. The consumers receive the view model and this monitor.
                    mallViewModel3.loadMoreDisposable = observable.b(i0.a.c0.a.c).a(i0.a.w.a.a.a())
                            .a(new LoadMoreSuccessConsumer(mallViewModel3, monitor), new LoadMoreErrorConsumer(mallViewModel3, monitor));
                }
            }
        }
    }

    /**
     * Returns a divider whose spacing drawables depend on the card type: 16 and 28 for card
     * layouts, 28 and 30 otherwise. Without a context, the decoration is returned with no
     * drawables set.
     */
    public final DividerItemDecorationFixed createDivider(boolean isCardType) {
        DividerItemDecorationFixed dividerItemDecorationFixed = new DividerItemDecorationFixed(getContext(), 1);
        Context context = getContext();
        if (context != null) {
            dividerItemDecorationFixed.divider = ContextCompat.getDrawable(context, isCardType ? R.drawable.vertical_divider_transparent_16 : R.drawable.vertical_divider_transparent_28);
            dividerItemDecorationFixed.setDrawable(ContextCompat.getDrawable(context, isCardType ? R.drawable.vertical_divider_transparent_28 : R.drawable.vertical_divider_transparent_30));
        }
        return dividerItemDecorationFixed;
    }

    /**
     * Fetches the rotating search words when z is true or none are loaded yet, so
     * onFragmentVisible's call with false reuses words it already has. A fetch already in flight
     * turns the call into a no-op, and nothing happens without a view model.
     */
    public final void requestSearchScroll(boolean z) {
        if (z || StringUtils.isEmpty((Collection) scrollWords)) {
            MallViewModel mallViewModel2 = this.mallViewModel;
            if (mallViewModel2 != null) {
                c disposable = mallViewModel2.searchScrollDisposable;
                if (disposable != null && !disposable.isDisposed()) {
                    Logger2.info("MallViewModel", "ignore current request for another getSearchScrollData request is running");
                } else {
                    mallViewModel2.searchScrollDisposable = SearchRepository.getInstance().getScrollWords(0L).b(i0.a.c0.a.c).a(i0.a.w.a.a.a())
                            .a(new SearchScrollSuccessConsumer(mallViewModel2), SearchScrollErrorConsumer.INSTANCE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The profile receiver and the attribution disposables are released with the fragment, not
        // with its view.
        this.userProfileReceiver.unregister();
        this.attributionDispatcher.disposables.dispose();
    }

    @Subscriber
    public final void onRegionChanged(RegionChangedEvent event) {
        j.c(event, "event");
        Logger2.info(this.TAG, "onRegionChanged");
        refreshData("unknown");
    }

    @Override
    public void initListeners() {
        FragmentTalvetixBinding binding = this.binding;
        if (binding != null) {
            ViewGroup searchArea = binding.clSearchArea;
            if (searchArea != null) {
                // Mode 0 reports type cell for the search area, and mode 1 reports type button for
                // the title icon.
                searchArea.setOnClickListener(new ClickListener(0, this));
            }
        }
        FragmentTalvetixBinding binding2 = this.binding;
        if (binding2 != null) {
            ImageView imageView = binding2.ivTitleSearch;
            if (imageView != null) {
                imageView.setOnClickListener(new ClickListener(1, this));
            }
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            j.b("mRecyclerView");
            throw null;
        }
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                j.c(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                MallViewModel viewModel = TalveTixFragment.this.mallViewModel;
                // With hasMore false, or no view model, scrolling never requests a page.
                boolean hasMore = viewModel != null ? viewModel.repository.hasMore : false;
                int extent = recyclerView.computeVerticalScrollExtent();
                // Load more near the bottom (within 200dp) or once the list cannot scroll further
                if ((recyclerView.computeVerticalScrollOffset() + extent
                        >= recyclerView.computeVerticalScrollRange() - DensityUtils.dp2px(TalveTixFragment.this.getSafeContext(), 200.0F)
                        || !recyclerView.canScrollVertically(1)) && hasMore) {
                    TalveTixFragment fragment = TalveTixFragment.this;
                    // After a failed page the scroll listener stops requesting, so sitting at the
                    // bottom does not retry in a loop. Retrying is left to the touch listener
                    // below.
                    if (!fragment.isLoadMoreError) {
                        TalveTixFragment.loadMore(fragment);
                    }
                }
            }
        });
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            j.b("mRecyclerView");
            throw null;
        }
        recyclerView3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                j.b(event, "event");
                int action = event.getAction();
                // Action 0 is ACTION_DOWN and action 2 is ACTION_MOVE; other actions are ignored.
                if (action != 0) {
                    if (action == 2) {
                        // A move more than 5 px above the down point counts as an upward drag. For
                        // example, down at 800 and move at 790 gives -10.
                        int rawY = (int) event.getRawY();
                        TalveTixFragment fragment = TalveTixFragment.this;
                        // Retry a failed load more when the user drags up at the bottom
                        if (rawY - fragment.touchDownY < -5) {
                            RecyclerView list = fragment.recyclerView;
                            if (list == null) {
                                j.b("mRecyclerView");
                                throw null;
                            }
                            if (!list.canScrollVertically(1)) {
                                TalveTixFragment fragment1 = TalveTixFragment.this;
                                // A retry needs both a recorded failure and no retry yet in this
                                // gesture. isLoadMoreError is cleared first so the scroll listener
                                // can page again.
                                if (!fragment1.loadMoreTriggered && fragment1.isLoadMoreError) {
                                    fragment1.isLoadMoreError = false;
                                    TalveTixFragment.loadMore(fragment1);
                                    TalveTixFragment.this.loadMoreTriggered = true;
                                }
                            }
                        }
                    }
                } else {
                    TalveTixFragment.this.touchDownX = (int) event.getRawX();
                    TalveTixFragment.this.touchDownY = (int) event.getRawY();
                    TalveTixFragment.this.loadMoreTriggered = false;
                }
                // Returning false leaves the event to the recycler, so normal scrolling still
                // works.
                return false;
            }
        });
        FragmentTalvetixBinding binding3 = this.binding;
        if (binding3 != null) {
            SuperSwipeRefreshLayout superSwipeRefreshLayout = binding3.refreshlayout;
            if (superSwipeRefreshLayout != null) {
                superSwipeRefreshLayout.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public final void onRefresh() {
                        TalveTixFragment fragment = TalveTixFragment.this;
                        // Pulls are dropped while canRefresh is false. A pull calls loadBookData
                        // directly, so canRefresh stays true during a pull-started load.
                        if (fragment.canRefresh) {
                            fragment.loadBookData(true, "pull");
                            TalveTixFragment.this.requestSearchScroll(true);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void initViews() {
        ViewDataBinding rootBinding = (FragmentTalvetixBinding) binding;
        if (rootBinding != null) {
            View root = rootBinding.getRoot();
            if (root != null) {
                // Top padding equal to the status bar height keeps the content below the status
                // bar.
                root.setPadding(0, CommonUtils.getStatusBarHeight(getContext()), 0, 0);
            }
        }
        PlayProgressManager.PlayRecord playRecord = null;
        this.recyclerView = new FixRecyclerView(getSafeContext(), null, 0, 6);
        this.recyclerView.setBackgroundResource(R.color.color_F6F6F6);
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            j.b("mRecyclerView");
            throw null;
        }
        // 2 is OVER_SCROLL_NEVER, and the layout params are MATCH_PARENT wide and WRAP_CONTENT
        // high.
        recyclerView3.setOverScrollMode(2);
        RecyclerView recyclerView4 = this.recyclerView;
        if (recyclerView4 == null) {
            j.b("mRecyclerView");
            throw null;
        }
        recyclerView4.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        if ((FragmentTalvetixBinding) binding != null) {
            // Each cell model class is mapped to the factory that builds its view, so a new cell
            // type needs its own register call here.
            TalveTixRecyclerClient talveTixRecyclerClient = new TalveTixRecyclerClient();
            this.recyclerClient = talveTixRecyclerClient;
            talveTixRecyclerClient.register(HorizonListItemHolder.ListModel.class, new HorizonListFactory());
            talveTixRecyclerClient.register(HorizonListItemHolder.ItemModel.class, new HorizonItemFactory());
            talveTixRecyclerClient.register(BookGridModel.class, new BookGridFactory(2, 3));
            talveTixRecyclerClient.register(GridFourColumnHolder.GridModel.class, new GridFourColumnFactory());
            talveTixRecyclerClient.register(GridFourColumnHolder.ColumnModel.class, new GridColumnFactory());
            talveTixRecyclerClient.register(GridFourColumnHolder.ItemModel.class, new GridItemFactory());
            talveTixRecyclerClient.register(BannerHolder.BannerModel.class, new BannerFactory());
            talveTixRecyclerClient.register(GenreListHolder.GenreListModel.class, new GenreListFactory());
            talveTixRecyclerClient.register(GenreListHolder.GenreItemModel.class, new GenreItemFactory());
            talveTixRecyclerClient.register(InfiniteBookHolder.BookListModel.class, new InfiniteBookListFactory());
            talveTixRecyclerClient.register(InfiniteBookHolder.BookItemModel.class, new InfiniteBookItemFactory());
            talveTixRecyclerClient.register(InfiniteHeaderHolder.HeaderModel.class, new InfiniteHeaderFactory());
            talveTixRecyclerClient.register(InfiniteHeaderHolder.TabModel.class, new InfiniteTabFactory());
            talveTixRecyclerClient.host = this;
            RecyclerView recyclerView5 = this.recyclerView;
            if (recyclerView5 == null) {
                j.b("mRecyclerView");
                throw null;
            }
            recyclerView5.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            RecyclerView recyclerView6 = this.recyclerView;
            if (recyclerView6 == null) {
                j.b("mRecyclerView");
                throw null;
            }
            TalveTixRecyclerClient talveTixRecyclerClient2 = this.recyclerClient;
            if (talveTixRecyclerClient2 == null) {
                j.b("mRecyclerClient");
                throw null;
            }
            recyclerView6.setAdapter(talveTixRecyclerClient2);
            // Only stored here, not attached. After each successful load, RequestObserver removes
            // it and adds the divider that matches the card type.
            this.itemDecoration = createDivider(false);
            LayoutInflater from = LayoutInflater.from(getContext());
            RecyclerView recyclerView7 = this.recyclerView;
            if (recyclerView7 == null) {
                j.b("mRecyclerView");
                throw null;
            }
            // Inflated against the recycler for its layout params but not attached, then handed to
            // the adapter as the footer whose rows loadMore and showLoadDone toggle.
            View view = from.inflate(R.layout.holder_book_mall_footer_new, recyclerView7, false);
            if (view != null) {
                RecyclerHeaderFooterClient headerFooterClient = this.recyclerClient;
                if (headerFooterClient == null) {
                    j.b("mRecyclerClient");
                    throw null;
                }
                headerFooterClient.addFooter(view);
                this.allShownView = view.findViewById(R.id.all_has_shown);
                this.loadMoreView = view.findViewById(R.id.load_more);
            }
        }
        RecyclerView recyclerView8 = this.recyclerView;
        if (recyclerView8 == null) {
            j.b("mRecyclerView");
            throw null;
        }
        CommonLayout layout = CommonLayout.createInstance(recyclerView8, new CommonLayoutInitializer(this));
        j.b(layout, "CommonLayout.createInsta\u2026chScroll(false)\n        }");
        this.commonLayout = layout;
        FragmentTalvetixBinding binding2 = this.binding;
        if (binding2 != null) {
            FrameLayout frameLayout = binding2.container;
            if (frameLayout != null) {
                frameLayout.addView(layout);
            }
        }
        CommonLayout commonLayout3 = this.commonLayout;
        if (commonLayout3 == null) {
            j.b("mCommonLayout");
            throw null;
        }
        // Status 1 holds until RequestObserver sets 2 on success, or 3 on an error with an empty
        // list.
        commonLayout3.setStatus(1);
        FragmentTalvetixBinding binding3 = this.binding;
        if (binding3 != null) {
            binding3.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                    if (appBarLayout != null) {
                        float range = appBarLayout.getTotalScrollRange();
                        // The offset runs from 0 when expanded to -range when collapsed, so
                        // (offset + range) / range goes from 1 down to 0. For example, range 300
                        // and offset -150 give 0.5.
                        TalveTixFragment.updateTitleAlpha(TalveTixFragment.this, (offset + range) / range);
                    }
                }
            });
            SuperSwipeRefreshLayout superSwipeRefreshLayout = binding3.refreshlayout;
            j.b(superSwipeRefreshLayout, "refreshlayout");
            // Pull-to-refresh stays off until RequestObserver re-enables it after the first
            // result, so no pull can overlap the initial load.
            superSwipeRefreshLayout.setEnabled(false);
            ImageView imageView = binding3.ivTitleSearch;
            j.b(imageView, "ivTitleSearch");
            // Starts hidden to match the expanded title. updateTitleAlpha takes over on the first
            // offset change.
            imageView.setAlpha(0.0f);
        }
        // "default" is the refresh type reported in the tab_refresh event for this first load.
        loadBookData(true, "default");
        requestSearchScroll(true);
        BusProvider.register(this);
        this.attributionDispatcher.context = getContext();
        FragmentTalvetixBinding binding4 = this.binding;
        ViewStubProxy stubProxy;
        ViewStub viewStub;
        if (binding4 != null && (stubProxy = binding4.continueReadingStub) != null) {
            viewStub = stubProxy.getViewStub();
        } else {
            viewStub = null;
        }
        if (viewStub != null) {
            j.c(viewStub, "viewStub");
            // The continue-reading float view is built from the stub and stored statically on
            // ContinueReadingManager.
            ContinueReadingManager.floatView = new ContinueReadingView(viewStub, ContinueReadingManager.viewListener);
        }
        // When continue-reading is enabled, the global window player is hidden. Otherwise the last
        // closed playback may be restored.
        if (ContinueReadingManager.instance.isEnabled()) {
            ContinueReadingManager.instance.init();
            ((PlayerHost) null).player.addListener(ContinueReadingManager.playListener);
            GlobalPlayManager.getInstance().hideWindowPlayer();
        } else {
            GlobalPlayManager manager = GlobalPlayManager.getInstance();
            FragmentActivity activity = getActivity();
            if (manager == null) {
                throw null;
            }
            if (TtsManager.getInstance() == null) {
                throw null;
            }
            // Restore the window player for the last book if playback was closed before
            if (PlayProgressManager.getInstance().preferences.getBoolean("key_audio_play_closed_flag", false) && activity != null) {
                SharedPreferences preferences = PlayProgressManager.getInstance().preferences;
                String language = "";
                // The stored book id defaults to an empty string. A record is only used if its
                // book, chapter and voice ids are all non-empty.
                String lastBookId = preferences.getString("key_last_play_book_id", "");
                if (lastBookId != null) {
                    playRecord = PlayProgressManager.getInstance().getPlayRecord(lastBookId);
                }
                if (playRecord != null && !StringUtils.isEmptyText(playRecord.bookId) && !StringUtils.isEmptyText(playRecord.chapterId)
                        && !StringUtils.isEmptyText(playRecord.voiceId)) {
                    SharedPreferences recordPreferences = PlayProgressManager.getInstance().preferences;
                    // Each stored string falls back to an empty string, so ChapterList is built
                    // without nulls.
                    String bookId = recordPreferences.getString("key_last_play_book_id", "");
                    if (bookId != null) {
                        j.b(bookId, "it");
                    } else {
                        bookId = "";
                    }
                    String bookName = recordPreferences.getString("key_last_play_book_name", "");
                    if (bookName != null) {
                        j.b(bookName, "it");
                    } else {
                        bookName = "";
                    }
                    String coverUrl = recordPreferences.getString("key_last_play_book_cover_url", "");
                    if (coverUrl != null) {
                        j.b(coverUrl, "it");
                    } else {
                        coverUrl = "";
                    }
                    String bookLanguage = recordPreferences.getString("key_last_play_book_language", "");
                    if (bookLanguage != null) {
                        j.b(bookLanguage, "it");
                        language = bookLanguage;
                    }
                    ChapterList chapterList = new ChapterList(bookId, bookName, coverUrl, language);
                    TaskExecutor executor = TaskExecutor.getInstance();
                    SaveProgressTask task = new SaveProgressTask(playRecord, "Audio-AudioConfigManager");
                    // Posts a SaveProgressTask for the record to the executor's handler before
                    // playback resumes.
                    executor.handler.post(task);
                    TtsManager.getInstance().setPlayingBook(chapterList);
                    // Resumes at the record's stored progress and voice, then tags the entrance as
                    // window_player.
                    GlobalPlayManager.getInstance().playChapter(playRecord.bookId, playRecord.chapterId, playRecord.progress, playRecord.voiceId,
                            new ActivityPlayCallback(activity), false);
                    GlobalPlayManager.getInstance().setPlayEntrance("window_player");
                }
            }
        }
    }

    @Override
    public void initViewModel() {
        // Must run before observeViewModel and loadBookData, which skip their work while
        // mallViewModel is null.
        this.mallViewModel = getViewModel(MallViewModel.class);
    }

    @Override
    public void observeViewModel() {
        MallViewModel mallViewModel2 = this.mallViewModel;
        if (mallViewModel2 != null) {
            // talveTixData carries full reloads into RequestObserver. The observers below handle
            // load-more pages and search words, and all of them follow this fragment's lifecycle.
            mallViewModel2.talveTixData.observe(this, new RequestObserver<>(mallViewModel2, this));
            mallViewModel2.loadMoreData.observe(this, new Observer<Resource<? extends List<? extends BaseCellModel>>>() {
                @Override
                public final void onChanged(Resource<? extends List<? extends BaseCellModel>> resource) {
                    if (resource.isSuccess()) {
                        // An empty page marks the end of the feed. The footer switches to the
                        // all-shown row, and the monitor is finished with a fixed code that is
                        // also stored in its errorCode.
                        if (CommonUtils.isEmpty((Collection) resource.data)) {
                            TalveTixFragment.showLoadDone(TalveTixFragment.this);
                            TalveTixFragment.getRecyclerClient(TalveTixFragment.this).notifyDataSetChanged();
                            Object extra = resource.extra;
                            LoadMonitor monitor = (LoadMonitor) (extra instanceof LoadMonitor ? extra : null);
                            if (monitor != null) {
                                monitor.errorCode = 19671002;
                                monitor.finish(19671002);
                            }
                        } else {
                            List data = resource.data;
                            Logger2.info("book_mall", "加载更多成功，append size=" + (data != null ? Integer.valueOf(data.size()) : null));
                            // After appending, the all-shown row appears at once if the repository
                            // reports no further pages, without waiting for an empty page.
                            TalveTixFragment.getRecyclerClient(TalveTixFragment.this).appendDataList(resource.data, false, true, true);
                            MallViewModel viewModel = TalveTixFragment.this.mallViewModel;
                            if (viewModel != null ? !viewModel.repository.hasMore : true) {
                                TalveTixFragment.showLoadDone(TalveTixFragment.this);
                            }
                            Object extra = resource.extra;
                            LoadMonitor monitor = (LoadMonitor) (extra instanceof LoadMonitor ? extra : null);
                            if (monitor != null) {
                                monitor.finish(0);
                            }
                        }
                    } else if (resource.isError()) {
                        TalveTixFragment fragment = TalveTixFragment.this;
                        // Stops scroll-triggered paging and arms the drag-up retry. Both footer
                        // rows are hidden.
                        fragment.isLoadMoreError = true;
                        View view = fragment.allShownView;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                        View view2 = fragment.loadMoreView;
                        if (view2 != null) {
                            view2.setVisibility(8);
                        }
                        Logger2.info("book_mall", "show load error 加载失败，点击重试");
                        Object extra = resource.extra;
                        LoadMonitor monitor = (LoadMonitor) (extra instanceof LoadMonitor ? extra : null);
                        if (monitor != null) {
                            monitor.finish(monitor.errorCode);
                        }
                    }
                }
            });
            // Copies the words, passes them to TextScrollView with an interval of scrollInterval
            // times 1000 (for example, 3 becomes 3000), and reports index 0 as shown right away.
            mallViewModel2.searchScrollData.observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    SearchScrollItem item = (SearchScrollItem) o;
                    TalveTixFragment fragment = TalveTixFragment.this;
                    fragment.searchScrollItem = item;
                    // A null item clears searchScrollItem but leaves scrollWords, and
                    // getCurrentSearchInfo then returns null. A null word list leaves both the
                    // words and the view unchanged.
                    if (item != null) {
                        ArrayList<String> list = new ArrayList<>();
                        List<String> words = item.scrollWords;
                        if (words != null) {
                            for (String word : words) {
                                j.b(word, "info");
                                list.add(word);
                            }
                            fragment.scrollWords = list;
                            FragmentTalvetixBinding fragmentBinding = fragment.binding;
                            if (fragmentBinding != null) {
                                TextScrollView textScrollView = fragmentBinding.textScrollView;
                                if (textScrollView != null) {
                                    textScrollView.setData(list, 0, (int) (item.scrollInterval * 1000),
                                            new SearchWordShowListener(fragment, item, list));
                                }
                            }
                            if (list.size() > 0) {
                                fragment.reportSearchShow(0, list.get(0), item);
                            }
                        }
                    }
                }
            });
        }
    }

    public final String getTabName() {
        MallViewModel mallViewModel2 = this.mallViewModel;
        // Returns an empty string when there is no view model.
        return mallViewModel2 != null ? mallViewModel2.tabData.tabName : "";
    }

    /**
     * A full reload started from code. It blocks pulls through canRefresh, scrolls to the top,
     * shows the spinner and expands the app bar, then reloads the feed and forces a new
     * search-word fetch. RequestObserver stops the spinner and clears the block.
     */
    public final void refreshData(String str) {
        j.c(str, "refreshType");
        this.canRefresh = false;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            j.b("mRecyclerView");
            throw null;
        }
        recyclerView2.scrollToPosition(0);
        FragmentTalvetixBinding binding = this.binding;
        if (binding != null) {
            SuperSwipeRefreshLayout superSwipeRefreshLayout = binding.refreshlayout;
            if (superSwipeRefreshLayout != null) {
                superSwipeRefreshLayout.setRefreshing(true);
            }
        }
        FragmentTalvetixBinding binding2 = this.binding;
        if (binding2 != null) {
            AppBarLayout appBarLayout = binding2.appBarLayout;
            if (appBarLayout != null) {
                appBarLayout.setExpanded(true);
            }
        }
        loadBookData(true, str);
        requestSearchScroll(true);
    }

    /**
     * Switches the footer to its all-shown row.
     */
    public static final void showLoadDone(TalveTixFragment fragment) {
        View view = fragment.loadMoreView;
        if (view != null) {
            view.setVisibility(8);
        }
        View view2 = fragment.allShownView;
        if (view2 != null) {
            view2.setVisibility(0);
        }
        Logger2.info("book_mall", "show load done 已展示全部内容");
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        CommonUtils.setLightStatusBar(getActivity(), true);
        MallViewModel mallViewModel2 = this.mallViewModel;
        if (mallViewModel2 != null) {
            boolean z = false;
            if (mallViewModel2.lastRefreshTime != 0L) {
                BookStoreValidTimeModel validTimeModel = (BookStoreValidTimeModel) SsConfigManager.getSettings(IBookStoreValidTime.class);
                if (validTimeModel == null) {
                    validTimeModel = BookStoreValidTimeModel.DEFAULT_VALUE;
                    j.b(validTimeModel, "BookStoreValidTimeModel.DEFAULT_VALUE");
                }
                int intValue = validTimeModel.validTime * 1000;
                if (mallViewModel2.lastRefreshTime + intValue < System.currentTimeMillis()) {
                    z = true;
                }
            }
            if (z) {
                refreshData("unknown");
            }
        }
        requestSearchScroll(false);
        AttributionDispatcher dispatcher = this.attributionDispatcher;
        dispatcher.shouldShow = true;
        // The attribution book is offered until the preference records that its bid was consumed.
        if (!BookStoreDataManager.getInstance().preferences.getBoolean("attribution_has_consume_bid", false)) {
            dispatcher.showUgBook();
        }
        // An attribution book that has not been shown triggers a reload, and loadBookData passes
        // that same condition on as showAttribution.
        if (!BookStoreDataManager.getInstance().isAttributionShown() && BookStoreDataManager.getInstance().hasAttributionBook()
                && !BookStoreDataManager.getInstance().isAttributionShown()) {
            refreshDataWithDefaults(this, null, 1);
        }
        ContinueReadingManager continueReadingManager = ContinueReadingManager.instance;
        if (!continueReadingManager.isEnabled()) {
            continueReadingManager.updateVisibility(false);
        } else {
            Logger2.info("ContinueReadingManager", "onMallFragmentVisible");
            // When the subject exists, 200 is pushed to it. Otherwise a pending continue-reading
            // prompt is shown directly.
            i0.a.d0.a<Integer> subject = ContinueReadingManager.visibleSubject;
            if (subject == null) {
                if (continueReadingManager.hasPendingShow()) {
                    continueReadingManager.show();
                }
            } else {
                subject.onNext(200);
            }
        }
    }

    public static final void onSearchWordShown(TalveTixFragment fragment, int index, String word, SearchScrollItem item) {
        // Static bridge through which other classes, such as the word-show listener, report a
        // shown word.
        fragment.reportSearchShow(index, word, item);
    }

    public static void loadBookDataWithDefaults(TalveTixFragment talveTixFragment, boolean z, String str, int i2) {
        // Bit 2 of i2 selects the default refresh type, so i2 = 2 ignores str and reports
        // "unknown".
        talveTixFragment.loadBookData(z, (i2 & 2) != 0 ? "unknown" : str);
    }

    /**
     * Starts a full feed load with repository.loadData(0L, tabData). When z is false, that
     * observable is wrapped in a DeferredLoadSupplier and deferred. Results go to the refresh
     * consumers, together with the monitor and whether an unshown attribution book exists. The
     * flags and the tab_refresh event are updated even when there is no view model.
     */
    public final void loadBookData(boolean z, String str) {
        MallViewModel mallViewModel2 = this.mallViewModel;
        if (mallViewModel2 != null) {
            LoadMonitor monitor;
            if (this.isFirstLoad) {
                monitor = new FirstLoadMonitor();
            } else {
                monitor = new RefreshMonitor();
            }
            boolean showAttribution = BookStoreDataManager.getInstance().hasAttributionBook() && !BookStoreDataManager.getInstance().isAttributionShown();
            BookMallRepository repository = mallViewModel2.repository;
            TabData tabData = mallViewModel2.tabData;
            if (repository == null) {
                throw null;
            }
            j.c(tabData, "loadTabData");
            Observable observable;
            if (z) {
                observable = repository.loadData(0L, tabData);
            } else {
                Observable<List<BaseCellModel>> cachedObservable = repository.loadData(0L, tabData);
                DeferredLoadSupplier supplier = new DeferredLoadSupplier(repository, 0L, cachedObservable);
                i0.a.a0.b.b.a(supplier, "supplier is null");
                observable = new i0.a.a0.e.d.f<>(supplier).b(i0.a.c0.a.c);
                j.b(observable, "Observable.defer(object \u2026scribeOn(Schedulers.io())");
            }
            observable.b(i0.a.c0.a.c).a(i0.a.w.a.a.a())
                    .a(new RefreshSuccessConsumer(mallViewModel2, monitor, showAttribution), new RefreshErrorConsumer(mallViewModel2, monitor));
        }
        this.isFirstLoad = false;
        // Clearing this flag lets scroll paging resume on the reloaded list.
        this.isLoadMoreError = false;
        // Reports the refresh type, for example "pull", "default" or "unknown", under the discover
        // tab.
        EventBuilder.report("discover", "tabName", str, "type", "tab_name", "discover", "refresh_type", str, "tab_refresh");
    }

    public static void refreshDataWithDefaults(TalveTixFragment talveTixFragment, String str, int i2) {
        // Bit 1 of i2 selects the default, so the callers here, which pass 1, always refresh with
        // "unknown".
        talveTixFragment.refreshData((i2 & 1) != 0 ? "unknown" : str);
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        this.attributionDispatcher.shouldShow = false;
        ExposureTracker exposureTracker = BookStoreDataManager.getInstance().dialog;
        if (exposureTracker != null) {
            exposureTracker.dismiss();
        }
        ContinueReadingManager continueReadingManager = ContinueReadingManager.instance;
        if (continueReadingManager.isEnabled()) {
            Logger2.info("ContinueReadingManager", "onMallFragmentInVisible");
            continueReadingManager.onMallInvisible();
        }
    }

    /**
     * Finds the word now on screen in scrollWords with indexOf, so a duplicate word resolves to
     * its first position. For example, with words [a, b, c] and b showing, the index is 1. Returns
     * null when there is no item, no words, no view or current word, or when the word is not in
     * the list.
     */
    public static final SearchDefaultInfo getCurrentSearchInfo(TalveTixFragment fragment) {
        SearchScrollItem item = fragment.searchScrollItem;
        SearchDefaultInfo searchInfo = null;
        if (item != null && !fragment.scrollWords.isEmpty()) {
            FragmentTalvetixBinding binding = fragment.binding;
            if (binding != null) {
                TextScrollView textScrollView = binding.textScrollView;
                if (textScrollView != null) {
                    String currentData = textScrollView.getCurrentData();
                    if (currentData != null) {
                        int indexOf = fragment.scrollWords.indexOf(currentData);
                        if (indexOf >= 0) {
                            searchInfo = new SearchDefaultInfo(fragment.searchScrollItem, indexOf);
                        }
                    }
                }
            }
        }
        return searchInfo;
    }

    /**
     * Only indexes inside scrollWords are reported, and the rank is one-based, so index 0 gives
     * rank 1. The source ids and word type come from searchInfos at the same index when that entry
     * exists; otherwise they are sent as null.
     */
    public final void reportSearchShow(int i2, String str, SearchScrollItem searchScrollItem2) {
        if (i2 >= 0 && i2 < searchScrollItem2.scrollWords.size()) {
            SearchInfo searchInfo;
            if (!CommonUtils.isEmpty((Collection) searchScrollItem2.searchInfos) && i2 < searchScrollItem2.searchInfos.size()) {
                searchInfo = searchScrollItem2.searchInfos.get(i2);
            } else {
                searchInfo = null;
            }
            int i3 = i2 + 1;
            String str3 = searchInfo != null ? searchInfo.searchSourceId : null;
            String str4 = searchInfo != null ? searchInfo.searchSourceBookId : null;
            WordType wordType = searchInfo != null ? searchInfo.wordType : null;
            Integer wordTypeValue = wordType != null ? Integer.valueOf(wordType.getValue()) : null;
            EventParams params = EventBuilder.create("auto_query", str, "search_source_id", str3);
            params.put("search_source_book_id", str4);
            params.put("word_type", wordTypeValue);
            params.put("rank", Integer.valueOf(i3));
            params.put("is_in_search_page", Integer.valueOf(0));
            Analytics.onEvent("show_default_search", params);
        }
    }

    @Override
    public void onPageReady() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with BusProvider.register in initViews, so region events stop once the view is
        // gone.
        BusProvider.unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_talvetix;
    }
}
