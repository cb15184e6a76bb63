/*
 * Runs the V2 bookstore page: it maps the binding's views to the base fragment's getters and
 * animates the top bar as the app bar collapses. It also shows a chat bot entry card. initData
 * installs an offset listener on the app bar, and that listener turns each offset into an alpha
 * from 1 (expanded) to 0 (collapsed) and passes it to updateTitle. updateTitle uses the alpha to
 * resize and fade the search area, tab bar, bar icon and scrollbar. setTabs forces the expanded
 * layout and then rebuilds the tab list. updateChatBotCards binds the first cell it gets to the
 * chat bot view and keeps that cell in chatBotData so the same cell is not bound twice.
 */
package com.fenrivel.novel.pages.talvetix;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.task.TaskCenterProxy;
import app.image.ClickObservables;
import app.image.ImageLoaderUtils;
import app.image.LogUtils2;
import app.talvetix.discover.ChatBotAnimationTask;
import app.talvetix.discover.ChatBotAvatarLoadCallback;
import app.talvetix.discover.ChatBotViewClick;
import app.talvetix.tabscene.TabItem;
import app.talvetix.tabscene.TabSceneStore;
import reader.resultprovider.ReaderResult;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.widget.span.AppBarOffsetListener;
import app.ui.common.ext.view.AppUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.chatbot.IChatBot;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment;
import com.fenrivel.novel.pages.talvetix.widget.MallViewPager;
import com.fenrivel.novel.pages.talvetix.widget.TabListView;
import com.fenrivel.novel.platform.baseres.widget.ThreeColorBlockWaterFlowScrollbar;
import com.fenrivel.novel.rpc.model.TabScene;
import com.fenrivel.novel.widget.FixAppBarLayout;
import com.fenrivel.novel.widget.TextScrollView;

import e.books.reading.apps.databinding.FragmentTalvetixV2Binding;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * 书城Fragment V2
 */
public final class TalveTixFragmentV2 extends AbsTalveTixFragment<FragmentTalvetixV2Binding> {

    public static final int START_INDEX = 0;

    /**
     * Alpha last applied by updateTitle. It starts at -1, outside the 0..1 range the offset
     * listener produces, so the first forced call is never skipped.
     */
    public float lastAlpha = -1f;
    /**
     * Cleared by the first updateChatBotCards call that gets a non-null list, so the chat bot
     * animation task is scheduled at most once per fragment instance.
     */
    public boolean firstLoad = true;
    /**
     * Cell currently bound to the chat bot view, or null while the view is hidden. New data is
     * compared against it so the same cell is not bound again.
     */
    public ReaderResult chatBotData;

    /**
     * Lays out the header from alpha, where 1 means fully expanded and 0 fully collapsed. Example:
     * alpha 0.25 gives the tab bar a 17dp start margin (4*0.25+16), a 27dp bar icon (24+3) with a
     * 9dp bottom margin ((1-0.25)*12), and a scrollbar inset of a quarter of 56dp.
     */
    public final void updateTitle(final float alpha, final boolean force) {
        LogUtils2.debugLogAlt("TalveTixFragment", "updateTitle: " + alpha);
        // A call is skipped only when force is true and alpha has not changed. Non-forced calls,
        // such as the one from setTabs, always apply the layout again.
        if (lastAlpha == alpha && force) {
            return;
        }
        lastAlpha = alpha;
        TextScrollView scrollTextView = getScrollTextView();
        if (scrollTextView != null) {
            // At exactly 0.1 neither branch runs, so the text view keeps whatever flipping state
            // it had.
            if (alpha < 0.1f && scrollTextView.isFlipping()) {
                scrollTextView.stopScrolling();
            }
            if (alpha > 0.1f && !scrollTextView.isFlipping()) {
                // pausedFlipping is set before the flipper starts again, whenever the header
                // becomes visible.
                scrollTextView.pausedFlipping = true;
                ViewFlipper viewFlipper = scrollTextView.flipper;
                if (viewFlipper != null) {
                    viewFlipper.startFlipping();
                }
            }
        }
        ViewGroup viewSearchContainer = getSearchContainer();
        if (viewSearchContainer != null) {
            viewSearchContainer.setAlpha(alpha);
        }
        ViewGroup viewSearchContainer2 = getSearchContainer();
        if (viewSearchContainer2 != null) {
            // Below 0.1 alpha the search area is nearly transparent, so it stops taking taps.
            viewSearchContainer2.setClickable(alpha >= 0.1);
        }

        ViewGroup tabBarLayout = binding != null ? binding.tabBarLayout : null;
        if (tabBarLayout != null) {
            final ViewGroup.LayoutParams tabBarLayoutParams = tabBarLayout.getLayoutParams();
            ConstraintLayout.LayoutParams params = tabBarLayoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) tabBarLayoutParams : null;
            if (params != null) {
                params.setMarginStart(AppUtils.dpToPx(tabBarLayout.getContext(), 4 * alpha + 16));
                tabBarLayout.setLayoutParams(params);
            }
        }

        ImageView barIconImageView = binding != null ? binding.barIcon : null;
        if (barIconImageView != null) {
            final ViewGroup.LayoutParams barIconImageViewParams = barIconImageView.getLayoutParams();
            ConstraintLayout.LayoutParams params = barIconImageViewParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) barIconImageViewParams : null;
            if (params != null) {
                params.height = params.width = AppUtils.dpToPx(barIconImageView.getContext(), 24 + alpha * 12);
                params.bottomMargin = AppUtils.dpToPx(barIconImageView.getContext(), 0 + (1 - alpha) * 12);
                barIconImageView.setLayoutParams(params);
            }
        }

        LinearLayout viewScrollBar = getScrollbar();
        if (viewScrollBar != null) {
            final ViewGroup.LayoutParams viewScrollBarLP = viewScrollBar.getLayoutParams();
            ConstraintLayout.LayoutParams params = viewScrollBarLP instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) viewScrollBarLP : null;
            if (params != null) {
                // The 56dp width is converted to pixels first and then scaled by alpha; the cast
                // truncates, so for example 147px * 0.5 gives 73.
                params.setMarginStart((int) (AppUtils.dpToPx(BaseApplication.getAppContext(), 56) * alpha));
                viewScrollBar.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onExtraInit() {
        // Hides the chat bot entry at setup when the chat bot service reports it is disabled.
        // Otherwise the view keeps its layout visibility until updateChatBotCards runs.
        if (!app.player.callback.AppUtilsKt.isChatBotEnabled(ServiceManager.getService(IChatBot.class), false, 1, null)) {
            View chatBotView = getChatBotView();
            if (chatBotView != null) {
                chatBotView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateChatBotCards(boolean checkEnable, List<ReaderResult> showCells){
        // When disabled, the stored cell is dropped so a later enable binds its data again even if
        // it is the same cell.
        if (!checkEnable) {
            this.chatBotData = null;
            View chatBotView = getChatBotView();
            if (chatBotView != null) {
                chatBotView.setVisibility(View.GONE);
            }
        } else if (showCells != null) {
            if (showCells.isEmpty()) {
                this.chatBotData = null;
                View chatBotView = getChatBotView();
                if (chatBotView != null) {
                    chatBotView.setVisibility(View.GONE);
                }
            } else {
                // Only the first cell is ever shown; any further cells are ignored.
                final ReaderResult chatBotData = showCells.get(0);
                // The report fires on every call while the page is visible and resumed, even when
                // the cell is unchanged.
                if (isActuallyVisible() && isResumed()) {
                    ServiceManager.getService(IChatBot.class).reportToolClick(
                        null, "discover",
                        true, ""
                    );
                }
                // areEqual accepts null, so the first non-empty list always binds. A list with the
                // same first cell skips all the steps below.
                if (!Intrinsics.areEqual(this.chatBotData, chatBotData)) {
                    this.chatBotData = chatBotData;
                    View chatBotView = getChatBotView();
                    if (chatBotView != null) {
                        View chatBotBgView = chatBotView.findViewById(ebooks.reader.mytopia.R.id.chat_bot_bg);
                        // The background, avatar, visibility and click binding all depend on the
                        // chat_bot_bg child; without it, chatBotData is updated but the view stays
                        // as it was.
                        if (chatBotBgView != null) {
                            chatBotBgView.setBackgroundColor(Color.TRANSPARENT);
                            ImageLoaderUtils.prefetchImage(null, null, new ChatBotAvatarLoadCallback(chatBotData, chatBotView), null);
                            chatBotView.setVisibility(View.VISIBLE);
                            // throttleFirst lets through only the first tap in any 500 ms window,
                            // so fast repeated taps open the chat bot once.
                            Observable.create(new ClickObservables.ViewClickOnSubscribe(chatBotView)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new ChatBotViewClick(chatBotData, chatBotView));
                        }
                    }
                }
            }
            // Runs once: the animation task is posted with a 5000 ms delay on the shared task
            // center executor.
            if (firstLoad) {
                firstLoad = false;
                TaskCenterProxy taskCenter = TaskCenterProxy.Companion.instance;
                taskCenter.executor.executeDelayed(new ChatBotAnimationTask(this), 5000L);
            }
        }
    }

    public final View getChatBotView() {
        return binding != null ? binding.tabChatBot : null;
    }

    @Override
    public void initData() {
        super.initData();

        final FixAppBarLayout appBarLayout = getAppBarLayout();
        if (appBarLayout != null) {
            // Replaces the app bar's paging listener. The listener gets the final vertical offset,
            // from 0 when expanded to -totalScrollRange when collapsed.
            appBarLayout.offsetListener = new FixAppBarLayout.PagingListener() {
                @Override
                public void onOffsetEnd(int verticalOffset, int nextId) {
                    final AppBarLayout appBarLayout = getAppBarLayout();
                    if (appBarLayout != null) {
                        int totalScrollRange = appBarLayout.getTotalScrollRange();
                        // Example: with a range of 200 and an offset of -150, alpha is
                        // (-150+200)/200 = 0.25. A zero range gives 1, which avoids dividing by
                        // zero.
                        updateTitle(totalScrollRange > 0 ? (float) (verticalOffset + totalScrollRange) / totalScrollRange : 1, true);
                        ImageView icon;
                        // When fully expanded, the search icon is hidden and pulled 31dp to the
                        // left. When fully collapsed (next branch), it is shown with a 12dp
                        // margin. Offsets in between leave it unchanged.
                        if (verticalOffset == 0 && ((icon = getSearchIcon()) != null)){
                            icon.setVisibility(View.GONE);
                            final ViewGroup.LayoutParams params = icon.getLayoutParams();
                            LinearLayout.LayoutParams layoutParams = params instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) params : null;
                            if (layoutParams != null) {
                                layoutParams.setMarginStart(AppUtils.dpToPx(BaseApplication.getAppContext(), -31));
                                icon.setLayoutParams(layoutParams);
                            }
                        }else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() && ((icon = getSearchIcon()) != null)) {
                            icon.setVisibility(View.VISIBLE);
                            final ViewGroup.LayoutParams params = icon.getLayoutParams();
                            LinearLayout.LayoutParams layoutParams = params instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) params : null;
                            if (layoutParams != null) {
                                layoutParams.setMarginStart(AppUtils.dpToPx(BaseApplication.getAppContext(), 12));
                                icon.setLayoutParams(layoutParams);
                            }
                        }
                    }
                    // Any offset larger than 5px, in either direction, counts as a real scroll and
                    // runs the sync handler.
                    if (Math.abs(verticalOffset) > 5) {
                        ServiceManager.getService(IUg.class).getSyncHandler().run();
                    }
                }
            };
            appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(appBarLayout));
        }

        // The bar starts expanded, so the icon starts hidden, matching the state the offset-0
        // branch sets.
        ImageView icon = getSearchIcon();
        if (icon != null) {
            icon.setVisibility(View.GONE);
        }

        // Loads the stored tabs, selects the Novel scene and does not force the change.
        setTabs(TabSceneStore.getInstance().loadTabs(), TabScene.Novel, false);
    }

    @Override
    public void setTabs(List<TabItem> list, TabScene selectItem, boolean forceChange) {
        LogUtils2.debugLogAlt("TalveTixFragment", "changeStyle: " + selectItem + ", " + forceChange);
        FragmentTalvetixV2Binding binding = this.binding;
        if (binding != null) {
            final FixAppBarLayout appBarLayout = getAppBarLayout();
            if (appBarLayout != null) {
                appBarLayout.setExpanded(true);
            }
            AbsTalveTixTabFragment fragment = getCurrentTabFragment();
            if (fragment != null) {
                fragment.scrollToTop();
            }
        }
        final ViewGroup contentView = getSearchContainer();
        if (contentView != null) {
            contentView.setAlpha(1f);
        }
        // force is false, so the expanded layout is applied even if lastAlpha is already 1.
        updateTitle(1f, false);
        updateTabList(selectItem, list, forceChange);
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public FixAppBarLayout getAppBarLayout() {
        return binding != null ? binding.appBarLayout : null;
    }

    @Override
    public ViewGroup getSearchContainer() {
        // V2 fades clSearchArea as the search container but returns llSearchArea as the banner
        // container.
        return binding != null ? binding.clSearchArea : null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return binding != null ? binding.llSearchArea : null;
    }

    @Override
    public TextScrollView getScrollTextView() {
        return binding != null ? binding.searchScrollView : null;
    }

    @Override
    public ImageView getSearchIcon() {
        return binding != null ? binding.tabBarSearch : null;
    }

    @Override
    public TabListView getTabListView() {
        return binding != null ? binding.tabListView : null;
    }

    @Override
    public ThreeColorBlockWaterFlowScrollbar getScrollbar() {
        return binding != null ? binding.threeColorBlockScrollbar : null;
    }

    @Override
    public MallViewPager getViewPager() {
        return binding != null ? binding.viewPager : null;
    }

    @Override
    public int getLayoutId() {
        return ebooks.reader.mytopia.R.layout.fragment_talvetix_v2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied when the view is destroyed so it holds no views from the old
        // hierarchy.
        viewCache.clear();
    }

    /**
     * Views keyed by integer id. It is emptied by clearViewCache and onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();


}
