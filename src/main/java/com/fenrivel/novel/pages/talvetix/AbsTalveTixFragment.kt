/*
 * Runs the mall page: a pager of tab fragments, a strip of tab titles, a scrolling search hint bar
 * and a collapsing app bar, with the concrete views supplied by subclasses through abstract
 * getters. initViewModel creates MallViewModel, initObserver binds its LiveData to the tabs and
 * search words, and initData attaches the pager adapter, starts the first tab-data load (from a
 * preloaded result when one is waiting) and registers the bus, pop tasks and listeners. Refresh
 * triggers from bus events, privacy changes, the refresh-opportunity manager and the companion
 * object all pass through requestRefresh, which either starts pull-to-refresh on the current tab
 * or, in one case, loads data directly. The pending-refresh flags are set by onPrivacyChanged,
 * acted on in onShow and cleared by refreshCurrentTab or resetAllTabs. onShow and onHide switch
 * visibility state kept in shared singletons, and onDestroy undoes the registrations made in
 * initData and onShow.
 */
package com.fenrivel.novel.pages.talvetix

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.core.base.event.EventArgs
import app.core.base.event.state.LoadResult
import app.core.base.lifecycle.foreground.ForegroundDispatcher
import app.locale.LocaleManager
import app.core.base.region.RegionChangeEvent
import app.region.RegionManager
import app.report2.PageRecorder
import app.report2.ReportManager
import app.core.base.rx.AppSchedulers
import app.task.TaskCenterProxy.Holder as TaskCenter
import app.core.base.trace.LaunchTrace
import app.core.base.ui.dialog.ConfirmDialog
import app.image.ClickObservables
import app.image.LocalConfig
import app.core.base.util.LogWrapper
import app.image.ScreenUtils
import app.core.base.util.click.MultiViewClickOnSubscribe
import app.core.novel.activity.popup.ActivityPopTask
import app.core.novel.ad.privilege.PrivilegeListener
import app.settings.ssconfig.SsConfigManager
import app.core.novel.config.model.ChatBotV440Model
import app.config.model.DataFetchConfig
import app.core.novel.config.model.MallFluencyMonitorV385Model
import app.core.novel.config.model.Reversal2023Model
import app.core.novel.floating.FloatingEntryManager
import app.core.novel.floating.FloatingEntryPopTask
import lib.infra.common.settings.service.registry.ServiceManager
import app.core.novel.growth.backflow.popup.BackFlowErrorConsumer
import app.backflow.pop.BackFlowHelper
import app.core.novel.growth.backflow.popup.BackFlowPlanFunction
import app.backflow.pop.BackFlowPopTask
import app.core.novel.growth.backflow.popup.BackFlowRequestOnSubscribe
import app.core.novel.growth.backflow.popup.BackFlowResultConsumer
import app.core.novel.growth.visibility.AppVisibilityObserver
import app.core.novel.guide.GuidePopTask
import app.core.novel.main.MainFragmentManager
import app.core.novel.monitor.page.metrics.BookstorePageQuality
import app.core.novel.monitor.page.metrics.DelayedInitTask
import app.core.novel.monitor.page.metrics.TabRequestParams
import app.core.novel.notice.NoticePopTask
import app.popup.task.PopTask
import app.core.novel.poptask.interceptor.InterceptTypeFourInterceptor
import app.core.novel.poptask.interceptor.InterceptTypeOneInterceptor
import app.core.novel.poptask.interceptor.InterceptTypeThreeInterceptor
import app.core.novel.poptask.interceptor.InterceptTypeTwoInterceptor
import app.core.novel.push.guide.PushGuideHelper
import app.core.novel.push.guide.PushGuidePopTask
import app.core.novel.refresh.RefreshOpportunityManager
import app.core.novel.router.SearchRouter
import app.core.novel.service.chatbot.ChatBotItem
import app.core.novel.service.series.SeriesPageEvent
import app.comic.ugevent.model.UgEvent
import app.core.novel.store.card.exposure.CardExposureHelper
import app.core.novel.store.mall.AdFreePrivilegeListener
import app.core.novel.store.mall.ForegroundFetchListener
import app.core.novel.store.mall.InitTabDataConsumer
import app.core.novel.store.mall.InitTabDataErrorConsumer
import app.core.novel.store.mall.InitTabDataTask
import app.core.novel.store.mall.MallFluencyListener
import app.core.novel.store.mall.MallImageLoadHelper
import app.core.novel.store.mall.MallPopTaskListener
import app.core.novel.store.mall.ScrollWordListener
import app.core.novel.store.mall.SearchScrollConsumer
import app.core.novel.store.mall.SearchScrollErrorConsumer
import app.talvetix.discover.TabLoadReason
import app.core.novel.store.mall.fps.FpsTracker
import app.core.novel.store.mall.helper.MallVisibleHelper
import app.core.novel.store.mall.preload.BookMallPreloadHelper
import app.core.novel.store.mall.preload.PreloadOnSubscribe
import app.core.novel.store.mall.source.MallCreateSource
import app.talvetix.tabscene.LoadStateListener
import app.talvetix.tabscene.TabItem
import app.ui.slide.TabSelectConsumer
import app.gender.pref.GenderPreferPopTask
import b.t.b.sequel.SequelBookPopTask
import app.privacy.PrivacyAgreementPopTask
import app.update.UpdatePopTask
import app.core.novel.store.mall.visible.MallVisibleTask
import app.core.novel.store.search.SearchEntryArgs
import app.search.callbacks.SearchReporter
import app.core.novel.store.search.repository.SearchScrollRepository
import app.core.novel.user.UserGenderManager
import app.webview4.WebViewEvent
import app.ktx.base.view.util.dp2px
import app.ktx.base.view.util.runOnce
import app.ktx.base.view.util.setTextStyle
import app.ktx.base.view.util.setTouchEffect
import app.util.CollectionUtils
import monitor.analyse.fluencyMonitorConfig
import com.belnevio.fluency.monitor.FluencyMonitorContext
import com.google.android.material.appbar.AppBarLayout
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.advert.chapterprotect.api.ChapterProtectDelegator
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator
import com.fenrivel.novel.config.IDistributionFlavorConfig
import com.fenrivel.novel.config.ISettingConfig
import com.fenrivel.novel.feature.chatbot.IChatBot
import com.fenrivel.novel.feature.coldboot.IUg
import com.fenrivel.novel.feature.continueread.IContinueRead
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService
import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment
import com.fenrivel.novel.pages.talvetix.tab.TabFragmentPagerAdapter
import com.fenrivel.novel.pages.talvetix.widget.MallViewPager
import com.fenrivel.novel.pages.talvetix.widget.TabListView
import com.fenrivel.novel.pages.talvetix.widget.TabPageChangeListener
import com.fenrivel.novel.pages.main.AbsMainFragment
import com.fenrivel.novel.platform.baseres.widget.ThreeColorBlockWaterFlowScrollbar
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView
import com.fenrivel.novel.pop.PopTaskManager
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest
import com.fenrivel.novel.rpc.model.SearchScrollItem
import com.fenrivel.novel.rpc.model.TabScene
import com.fenrivel.novel.widget.FixAppBarLayout
import com.fenrivel.novel.widget.TextScrollView
import ebooks.reader.mytopia.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Subclasses supply the binding type T, the views through the abstract getters, and setTabs, which
 * receives the tab list from the view model. The lazy pagerAdapter reads those getters and
 * mallViewModel the first time it is touched, so it has to be touched only after the views are
 * bound and initViewModel has run; initData is where it is first attached to the pager.
 */
abstract class AbsTalveTixFragment<T : ViewDataBinding> : AbsMainFragment<T>() {

    /**
     * Assigned in initViewModel. Until then it is null, and every method here that needs it skips
     * its model work.
     */
    var mallViewModel: MallViewModel? = null
    /**
     * Latest item emitted by the view model; the search click handler pairs it with the index of
     * the word currently on screen.
     */
    var searchScrollItem: SearchScrollItem? = null
    /**
     * needProfileRefresh and needBookRefresh are set by onPrivacyChanged and act in onShow as one
     * "pending" group together with needLoginRefresh. refreshCurrentTab and resetAllTabs clear all
     * three.
     */
    var needProfileRefresh = false
    var needBookRefresh = false
    /**
     * Unlike the two flags above, onPrivacyChanged sets this one even while lordeRexColdStart is
     * true.
     */
    var needLoginRefresh = false
    /**
     * Set by onPrivacyChanged. showGenderDialog clears it whether or not a dialog was shown, so
     * the dialog is attempted once per change.
     */
    var needShowGenderDialog = false
    /**
     * Written only when requestRefresh reaches the pull-to-refresh path. A not-ready tab returns
     * earlier and leaves the previous value.
     */
    var lastRequestReason: TabLoadReason? = null
    /**
     * Set by setCurrentTab and cleared by the page-change callback's reset. Between those calls a
     * page selection is reported as "click" instead of "slide".
     */
    var tabSwitchByClick = false
    /**
     * True when setCurrentTab was called with syncTab. onPageSelected then neither loads an
     * unloaded tab nor reports enter_category; the callback's reset clears it.
     */
    var suppressTabEvent = false
    /**
     * Registered at most once, in onShow, and unregistered in onDestroy; a non-null value is what
     * stops a second registration.
     */
    var adFreeListener: PrivilegeListener? = null
    /**
     * Set only by the not-ready short-series path of requestRefresh. resetAllTabs clears it, and
     * so does every onShow after the switch-tab argument is handled. While it is set,
     * onPrivacyChanged sets needProfileRefresh and needBookRefresh to false.
     */
    var lordeRexColdStart = false
    /**
     * Copy of the current hot words. When it is empty, requestSearchScroll(false) fetches again,
     * and the search click looks up the shown word in it to find its index.
     */
    var scrollWords: List<String> = ArrayList()
    /**
     * Fetched once when the fragment is constructed; initData, onShow, onHide and onDestroy drive
     * its init, onVisible, onInvisible and onDestroy calls.
     */
    var ugHelper = ServiceManager.getService(IUg::class.java).getUgHelper()
    /**
     * Cleared by the first loadResult emission, so the branch in that observer runs once per
     * fragment instance.
     */
    var isFirstLoad = true
    val mallVisibleHelper = MallVisibleHelper()

    /**
     * Captures mallViewModel, the pager, the tab strip and the scrollbar as they are at first
     * access. Every later call gets the same adapter, so views or a model created afterwards are
     * not seen by it.
     */
    val pagerAdapter: TabFragmentPagerAdapter by lazy {
        TabFragmentPagerAdapter(
            childFragmentManager,
            this,
            mallViewModel,
            getViewPager(),
            getTabListView(),
            getTabScrollbar()
        )
    }

    /**
     * Built on first access from the remote "mall_page_fluency_monitor_v385" config. Monitoring is
     * enabled only when getEnable() returns exactly 1, and the config is read just once per
     * fragment.
     */
    val fluencyMonitorContext by lazy {
        val config = SsConfigManager.getValue(
            "mall_page_fluency_monitor_v385",
            MallFluencyMonitorV385Model()
        ) as MallFluencyMonitorV385Model
        val enable = config.getEnable() == 1
        FluencyMonitorContext(this, fluencyMonitorConfig(enable, MallFluencyListener(), null, null, 16L))
    }

    // Only created for users with ug level >= 7 when the data fetch config allows it
    private val foregroundFetchListener by lazy {
        // Evaluated on first access, which is the dispatch in initData. It needs ug level 7 or
        // more plus both the enable and the preload switches; otherwise the value is null, and
        // that null is what initData and onDestroy pass to ForegroundDispatcher.
        val config = DataFetchConfig.getDataFetchConfig(false)
        if (ServiceManager.getService(IUg::class.java).getUserState().getUgLevel() >= 7 &&
            config.isEnable() && config.isPreloadEnable()
        ) {
            ForegroundFetchListener(this, config)
        } else {
            null
        }
    }

    /**
     * Last scroll state applied to the app bar's first child. setAppBarScrollEnabled returns early
     * when asked for this same value, so with the starting value of true a first call with true
     * changes nothing.
     */
    @JvmField
    var appBarScrollEnabled = true

    /**
     * Timing record for this page. initData stores initDataTime and initDataDuration in it, and
     * the init-data task and both consumers receive the same instance.
     */
    val bookstorePageQuality = BookstorePageQuality()

    /**
     * Bridges the pager adapter to TabPageChangeListener and applies the side effects of each
     * selection. initData registers it on the view pager.
     */
    private val mOnPageChangeCallback = object : TabPageChangeListener() {
        // Returns true only while the current switch came from setCurrentTab with byClick set;
        // reset turns it back to false.
        override fun isSwipeEnabled(): Boolean {
            return tabSwitchByClick
        }

        override fun getCurrentFragment(): AbsTalveTixTabFragment? {
            return pagerAdapter.getCurrentFragment()
        }

        override fun getCurrentItem(): Int {
            return pagerAdapter.getCurrentPosition()
        }

        // The neighbours are found by position: current index minus one on the left and plus one
        // on the right.
        override fun getLeftFragment(): AbsTalveTixTabFragment? {
            val adapter = pagerAdapter
            return adapter.getFragmentAt(adapter.getCurrentPosition() - 1)
        }

        override fun getRightFragment(): AbsTalveTixTabFragment? {
            val adapter = pagerAdapter
            return adapter.getFragmentAt(adapter.getCurrentPosition() + 1)
        }

        // Clearing both flags here means a later swipe is reported as "slide" and is not treated
        // as a synced switch.
        override fun reset() {
            super.reset()
            tabSwitchByClick = false
            suppressTabEvent = false
        }

        // When a fragment is present it does the following. The app bar scrolls only if that tab
        // is visible and shown. The continue-read history is keyed to the new category. An
        // unloaded tab is loaded unless the switch was synced, and the entry is reported. The
        // title colours and the tab-change notifier are updated even when no fragment is found.
        override fun onPageSelected(currentPosition: Int) {
            super.onPageSelected(currentPosition)
            val fragment = getCurrentTabFragment()
            if (fragment != null) {
                setAppBarScrollEnabled(fragment.isVisibleAndShown())
                ServiceManager.getService(IContinueRead::class.java).setHistoryList(getCategoryName())
                // needNoPrivacy is true here, so getTabScene returns the fragment's real scene
                // even while the adapter is still marked isTabReset.
                if (!fragment.hasLoaded && !suppressTabEvent) {
                    refreshCurrentTab(TabLoadReason.SWITCH_TAB, false, true)
                }
                if (!suppressTabEvent) {
                    val categoryName = getCategoryName()
                    // Example: setCurrentTab(Comic, byClick = true) gives "click"; a finger swipe
                    // after the callback's reset gives "slide".
                    val enterType = if (tabSwitchByClick) "click" else "slide"
                    val args = EventArgs()
                    args.put("tab_name", "discover")
                    args.put("category_name", categoryName)
                    args.put("enter_type", enterType)
                    ReportManager.reportEvent("enter_category", args)
                }
            }

            // Highlight the selected tab title
            val tabListView = getTabListView()
            // Only TypefaceTextView children are restyled. The child at the selected index gets
            // colour T1 and every other child gets T2, which matches the first-build colouring in
            // updateTabList.
            if (tabListView != null) {
                val childCount = tabListView.tabContainer.childCount
                for (index in 0 until childCount) {
                    val selected = currentPosition == index
                    val child = tabListView.tabContainer.getChildAt(index)
                    val tabView = child as? TypefaceTextView
                    if (tabView != null) {
                        setTextStyle(
                            tabView,
                            R.style.TextStyle_OP_Bold_16,
                            if (selected) R.color.texticon_T1 else R.color.texticon_T2
                        )
                    }
                }
            }
            // Runs after the selected title has been restyled, for every page selection whether or
            // not a fragment was found.
            ServiceManager.getService(IUg::class.java).getTabChangeNotifier().notifyTabChanged()
        }
    }

    /**
     * Called from the tabData observer with needReset true, with the scene to select and the new
     * list.
     */
    abstract fun setTabs(tabList: List<TabItem>? = null, position: TabScene, needReset: Boolean = false)

    /**
     * Used to expand the bar before a refresh, to set its Coordinator behaviour in initData, and
     * as the parent whose first child gets scroll flags.
     */
    abstract fun getAppBarLayout(): FixAppBarLayout?

    fun getSearchCell(): ViewGroup? = getSearchContainer()

    /**
     * Each public search getter nearby simply returns the matching abstract getter, for example
     * getSearchCell returns getSearchContainer; the same holds for getTabScrollbar and
     * getScrollbar.
     */
    abstract fun getSearchContainer(): ViewGroup?

    fun getSearchBarLayout(): ViewGroup? = getBannerContainer()

    abstract fun getBannerContainer(): ViewGroup?

    fun getSearchTextScrollView(): TextScrollView? = getScrollTextView()

    abstract fun getScrollTextView(): TextScrollView?

    fun getSearchButton(): ImageView? = getSearchIcon()

    abstract fun getSearchIcon(): ImageView?

    abstract fun getTabListView(): TabListView?

    fun getTabScrollbar(): ThreeColorBlockWaterFlowScrollbar? = getScrollbar()

    abstract fun getScrollbar(): ThreeColorBlockWaterFlowScrollbar?

    abstract fun getViewPager(): MallViewPager?

    open fun updateChatBotCards(success: Boolean, list: List<ChatBotItem>?) {}

    /**
     * Called at the end of initData and of onShow, after pop tasks have had their chance to start.
     * The default does nothing.
     */
    open fun tryShowAfterPopups() {}

    /** Called by a tab after it was pulled to refresh; the page has nothing more to do. */
    open fun onPullRefresh(byUser: Boolean) {}

    /**
     * With immediate set, all tabs are reset first, so the current tab is also marked unloaded.
     * The request is then either dropped, turned into a direct load for the short-series reason,
     * or turned into a scroll to top plus a visible refreshing state on the current tab.
     */
    fun requestRefresh(requestReason: TabLoadReason, immediate: Boolean = false) {
        if (immediate) {
            resetAllTabs()
        }

        // The current tab can only be refreshed when its refresh layout is enabled and its content is ready
        val currentTabFragment = getCurrentTabFragment()
        // Stays false when there is no current fragment. The method then still expands the app bar
        // and records the reason, but has no tab to refresh.
        var notReady = false
        if (currentTabFragment != null) {
            val refreshLayout = currentTabFragment.getRefreshLayout()
            // Ready means a refresh layout exists, is enabled, and the tab's commonLayout status
            // equals 2. Any other status, including a null commonLayout, counts as not ready.
            val ready = refreshLayout != null && refreshLayout.isEnabled &&
                currentTabFragment.commonLayout?.status == 2
            notReady = !ready
        }

        // A tab that isn't ready gets no pull-to-refresh. Only the short-series cold-start reason
        // still loads data directly, and it marks lordeRexColdStart so onPrivacyChanged won't
        // queue profile or bookshelf refreshes on top of it.
        if (notReady) {
            if (requestReason == TabLoadReason.SHORT_SERIES_FINISH_COLD_START) {
                lordeRexColdStart = true
                refreshCurrentTab(requestReason, true)
            }
            return
        }

        // The app bar is expanded and the reason is stored before the tab is scrolled and set to
        // refreshing.
        getAppBarLayout()?.setExpanded(true)
        lastRequestReason = requestReason

        val fragment = getCurrentTabFragment()
        if (fragment != null) {
            val scene = getTabScene()
            fragment.scrollToTop()
            val refreshLayout = fragment.getRefreshLayout()
            // The refreshing state is set when there is no layout or it is not already refreshing.
            // With scene Unkown it is set even if it is already refreshing. Example: a Novel tab
            // that is already refreshing is left alone.
            if (refreshLayout == null || !refreshLayout.refreshing || scene == TabScene.Unkown) {
                fragment.getRefreshLayout()?.setRefreshing(true)
            }
        }
    }

    /**
     * Indices outside scrollWords are ignored. The position passed to the reporter is 1-based, so
     * index 0 is reported as 1.
     */
    fun reportScrollWordShow(index: Int, word: String, item: SearchScrollItem) {
        if (index >= 0 && index < item.scrollWords.size) {
            // searchInfos is read as a list parallel to scrollWords. When it is shorter or empty,
            // the source id, book id and word type are all reported as null.
            val info = if (!item.searchInfos.isNullOrEmpty() && index < item.searchInfos.size) {
                item.searchInfos[index]
            } else {
                null
            }
            SearchReporter.INSTANCE.reportShowDefaultSearch(
                word,
                index + 1,
                info?.searchSourceId,
                info?.searchSourceBookId,
                info?.wordType,
                false,
                null
            )
        }
    }

    /** Reloads the mall, as when its bottom tab is selected again. */
    fun startLoad(reason: TabLoadReason) {
        // Uses the default immediate = false, so tabs keep their loaded state and only a
        // pull-to-refresh is started.
        requestRefresh(reason)
    }

    /**
     * Requests data for the current tab from the view model and always reports tab_refresh, even
     * when there is no model.
     */
    fun refreshCurrentTab(requestReason: TabLoadReason, immediate: Boolean = false, needNoPrivacy: Boolean = false) {
        // The scene is read before anything is cleared. With needNoPrivacy true it ignores
        // isTabReset, so a tab reset does not turn the scene into Unkown.
        val scene = getTabScene(needNoPrivacy)

        // This request covers any pending privacy-driven refresh, so the flags are cleared before
        // it is sent. lordeRexColdStart is left as it is.
        needProfileRefresh = false
        needBookRefresh = false
        needLoginRefresh = false
        val model = mallViewModel
        if (model != null) {
            model.requestTabData(
                TabRequestParams(requestReason.reason, scene),
                immediate,
                scene,
                requestReason
            )
        }
        // The report's refresh_type is the reason's reason string, the same value the request
        // params carry.
        val refreshType = requestReason.reason
        val categoryName = getCategoryName()
        val args = EventArgs()
        args.put("tab_name", "discover")
        args.put("refresh_type", refreshType)
        args.putNonEmpty("category_name", categoryName)
        ReportManager.reportEvent("tab_refresh", args)
    }

    /**
     * Clears the pending flags and lordeRexColdStart. It then marks the adapter isTabReset, which
     * makes getTabScene return Unkown until updateTabList is called with needReset true. Every
     * cached tab fragment goes back to an unloaded state, so the next onPageSelected loads it
     * again.
     */
    fun resetAllTabs() {
        needProfileRefresh = false
        needBookRefresh = false
        needLoginRefresh = false
        lordeRexColdStart = false
        val adapter = pagerAdapter
        adapter.isTabReset = true
        for (fragment in adapter.fragmentMap.values) {
            fragment.hasLoaded = false
            fragment.hasShown = false
            fragment.loadError = null
            fragment.isLoadingMore = false
            fragment.setLoadMoreEnable(false)
            fragment.nextPageParams = null
            fragment.isNoMoreData = false
            fragment.setLoadState(LoadStateListener.LoadState.UNKNOWN)
            fragment.scrollToTop()
        }
    }

    /**
     * Only the app bar's first child is changed. Enabled gives SCROLL plus EXIT_UNTIL_COLLAPSED,
     * and disabled gives no flags, which pins the header. If there is no bar, no child or params
     * of the wrong type, the method returns without updating the cached state, so a later call
     * tries again.
     */
    fun setAppBarScrollEnabled(enabled: Boolean) {
        if (enabled == appBarScrollEnabled) {
            return
        }

        val appBarLayout: LinearLayout = getAppBarLayout() ?: return

        val child = if (appBarLayout.childCount > 0) appBarLayout.getChildAt(0) else null
        if (child == null) return

        val param = child.layoutParams as? AppBarLayout.LayoutParams ?: return

        if (enabled) {
            param.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        } else {
            param.scrollFlags = 0
        }

        // Assigning the params back makes the view request a layout, so the new flags are applied.
        child.layoutParams = param
        appBarScrollEnabled = enabled
    }

    /**
     * The index is found with indexOf on a TabItem built from the target scene alone. It becomes
     * -1 when the scene is absent or the adapter is empty, and then nothing happens. Selecting the
     * tab that is already current is also a no-op, and in that case the flags are not touched.
     */
    fun setCurrentTab(target: TabScene, byClick: Boolean = false, syncTab: Boolean = false) {
        val adapter = pagerAdapter
        var index = adapter.tabList.indexOf(TabItem(target))
        if (adapter.count <= 0 || index >= adapter.count) {
            index = -1
        }
        if (index < 0) {
            return
        }

        if (pagerAdapter.getCurrentPosition() == index) {
            return
        }

        LogWrapper.debug("TalveTixFragment", "setCurrentItem: $target, $index")
        // The flags must be set before currentItem changes, because the resulting onPageSelected
        // reads them to choose the enter type and to decide whether to load and report.
        tabSwitchByClick = byClick
        suppressTabEvent = syncTab
        getViewPager()?.currentItem = index
    }

    fun setPagerScrollEnabled(enabled: Boolean) {
        getViewPager()?.setScrollEnable(enabled)
    }

    /**
     * Gender ordinal 1 picks the female message resource and 2 the male one. Any other ordinal
     * shows no dialog. The button resets every tab and then requests a USER_PROFILE_CHANGE
     * refresh.
     */
    fun showGenderDialog() {
        val stringId = when (UserGenderManager.getInstance().getGender().ordinal) {
            1 -> R.string.discover_fbgender_female
            2 -> R.string.discover_fbgender_male
            else -> null
        }
        if (stringId != null) {
            val dialog = ConfirmDialog(activity)
            dialog.setButton(R.string.discover_findbook_reward_popup_btn, View.OnClickListener {
                resetAllTabs()
                requestRefresh(TabLoadReason.USER_PROFILE_CHANGE)
            })
            dialog.setMessage(stringId)
            dialog.show()
        }
        needShowGenderDialog = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewBound() {
        val onSearchClick: (String) -> Unit = { type ->
            val subTabName = getCategoryName()
            val args = EventArgs()
            args.put("tab_name", "discover")
            args.put("type", type)
            args.putNonEmpty("subtab_name", subTabName)
            ReportManager.reportEvent("click_search_bar", args)

            val recorder = PageRecorder()
            recorder.extraInfo.put("tab_name", "discover")
            recorder.putExtra("subtab_name", getCategoryName())

            // Open search with the hot word that is currently shown
            var entryArgs: SearchEntryArgs? = null
            if (searchScrollItem != null && scrollWords.isNotEmpty()) {
                // The word on screen is mapped back to its index in scrollWords. Example: words
                // ["a", "b"] with "b" shown give index 1. If there is no item, no word, or no
                // match, search opens with null entry args.
                val currentData = getSearchTextScrollView()?.getCurrentData()
                if (currentData != null) {
                    val index = scrollWords.indexOf(currentData)
                    if (index >= 0) {
                        entryArgs = SearchEntryArgs(searchScrollItem, index)
                    }
                }
            }
            SearchRouter.openSearch(context, entryArgs, recorder)
        }

        ClickObservables.clicksOf(getSearchCell(), getSearchButton())
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .subscribe { onSearchClick("cell") }

        val searchBarLayout = getSearchBarLayout()
        if (searchBarLayout != null) {
            setTouchEffect(searchBarLayout, 2, -1)
        }

        val clickViews = arrayOf<View?>(getSearchButton())
        Observable.create(MultiViewClickOnSubscribe(0, -1.0f, -1, *clickViews))
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .subscribe { onSearchClick("button") }
    }

    /**
     * FpsTracker starts before super.initData so that the base setup is measured too. After that
     * the views are wired, timing is recorded, the first load starts, and the registrations
     * follow.
     */
    override fun initData() {
        FpsTracker.start("enter_mall_fps")
        super.initData()

        // The root view gets top padding equal to the status bar height, so the content begins
        // below the status bar.
        binding?.root?.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0)

        val viewPager = getViewPager()
        if (viewPager != null) {
            viewPager.adapter = pagerAdapter
            viewPager.addOnPageChangeListener(mOnPageChangeCallback)
        }

        val tabListView = getTabListView()
        if (tabListView != null) {
            // Gives the tab strip a reference back to this fragment.
            tabListView.talveTixFragment = this
        }
        getTabScrollbar()?.setViewPager(getViewPager())

        val appBarLayout = getAppBarLayout()
        if (appBarLayout != null) {
            // This cast requires the app bar to be a direct child of a CoordinatorLayout. Any
            // other parent throws ClassCastException here.
            val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.behavior = FixAppBarLayout.MyBehavior()
            appBarLayout.layoutParams = layoutParams
        }

        val quality = bookstorePageQuality
        // initDataDuration is stored only when the gap since startTime is positive, so a zero or
        // negative gap keeps its previous value.
        quality.initDataTime = SystemClock.elapsedRealtime()
        val duration = quality.initDataTime - quality.startTime
        if (duration > 0L) {
            quality.initDataDuration = duration
        }
        // Set only while the field is still 0, so the first mall initData in the process wins.
        if (LaunchTrace.mallStartTime == 0L) {
            LaunchTrace.mallStartTime = SystemClock.elapsedRealtime()
        }

        val model = mallViewModel
        if (model != null) {
            LogWrapper.debug("MallViewModel", "loadInitTabData: start to get init tab data")
            val startTime = System.currentTimeMillis()
            // The same BooleanRef goes to the delayed init task and to the consumer, so both of
            // them read and write one shared flag.
            val resultRef = Ref.BooleanRef()
            val executeContent = InitTabDataTask(resultRef, model, quality)
            val reversalConfig = SsConfigManager.getValue(
                "ab_reversal_2023",
                Reversal2023Model.getDefault()
            ) as Reversal2023Model
            // The delayed init task is used only for ug level 7 or more with the reversal config
            // enabled and data fetch enabled. The delay is the configured waiting time minus the
            // time since page start. Example: 800 ms waiting with 300 ms elapsed gives 500 ms.
            // With 900 ms elapsed the value is -100, and the task runs in the background at once;
            // a waiting time of 0 gives -1, with the same result.
            if (ServiceManager.getService(IUg::class.java).getUserState().getUgLevel() >= 7 &&
                reversalConfig.isEnable()
            ) {
                val dataFetchConfig = DataFetchConfig.getDataFetchConfig(true)
                if (dataFetchConfig.isEnable()) {
                    val task = DelayedInitTask(executeContent, dataFetchConfig)
                    val delay = if (dataFetchConfig.getWaitingTime() <= 0L) {
                        -1L
                    } else {
                        dataFetchConfig.getWaitingTime() - (SystemClock.elapsedRealtime() - quality.startTime)
                    }
                    if (delay > 0L) {
                        TaskCenter.getDefault().delegate.executeDelayed(task, delay)
                    } else {
                        TaskCenter.getDefault().delegate.executeInBackground(task)
                    }
                }
            }

            val loadMode = model.loadMode
            val scheduler: Scheduler
            // loadMode 1 or 3 delivers results on AppSchedulers.MAIN_THREAD, and every other mode
            // uses AndroidSchedulers.mainThread(). The requireNonNull fails fast if the app
            // scheduler is missing.
            if (loadMode != 1 && loadMode != 3) {
                scheduler = AndroidSchedulers.mainThread()
            } else {
                scheduler = AppSchedulers.MAIN_THREAD
                Objects.requireNonNull(scheduler, "scheduler == null")
            }

            // Use the preloaded tab data once if it is there
            val preloadHelper = BookMallPreloadHelper.getInstance()
            // A preloaded result is cleared before it is used, so it feeds at most one initData.
            // Without one, PreloadOnSubscribe produces the data, and either source is subscribed
            // on the io scheduler.
            val preloaded = preloadHelper.preloadResult
            val observable = if (preloaded != null) {
                LogWrapper.debug("BookMallPreloadHelper", "feed preloaded talveTix data directly")
                preloadHelper.preloadResult = null
                Observable.just(preloaded)
            } else {
                Observable.create(PreloadOnSubscribe(preloadHelper))
            }
            val loadTabDisposable = observable.subscribeOn(Schedulers.io())
                .observeOn(scheduler)
                .subscribe(
                    InitTabDataConsumer(model, resultRef, startTime, quality),
                    InitTabDataErrorConsumer(quality, model, startTime)
                )
            // Stored in the model's disposableMap under TabScene.Unkown, the key this first load
            // is filed under.
            model.disposableMap.put(TabScene.Unkown, loadTabDisposable)

            // Reports the hours since the previous first load. Example: 7,200,000 ms apart gives
            // 2.0. A gap of zero or less is not reported; elapsedRealtime restarts at boot, which
            // can make the stored value larger than now. The new time is stored whenever reporting
            // is enabled.
            if (ReportManager.isReportEnabled("last_mall_load_init_data_time")) {
                val now = SystemClock.elapsedRealtime()
                val lastTime = LocalConfig.getInstance().getLong("last_mall_load_init_data_time_v2", -1L)
                if (lastTime > 0L) {
                    val hours = (now - lastTime) * 1.0f / 1000 / 60f / 60f
                    if (hours > 0.0f) {
                        val args = EventArgs()
                        args.put("interval", hours)
                        ReportManager.postEvent("last_mall_load_init_data_time", args)
                    }
                }
                LocalConfig.getInstance().putLong("last_mall_load_init_data_time_v2", now)
            }
        }

        // Reports this first load as tab_refresh with refresh_type "default", apart from the
        // reports that refreshCurrentTab sends.
        val categoryName = getCategoryName()
        val args = EventArgs()
        args.put("tab_name", "discover")
        args.put("refresh_type", "default")
        args.putNonEmpty("category_name", categoryName)
        ReportManager.reportEvent("tab_refresh", args)

        // Passing true fetches hot words even when some are already held; only a request still in
        // flight blocks it.
        requestSearchScroll(true)

        // Registration lets the @Subscriber methods below receive bus events; onDestroy
        // unregisters.
        BusProvider.register(this)
        ForegroundDispatcher.instance.dispatch(foregroundFetchListener)
        ugHelper.init(context)
        ServiceManager.getService(IAlveNixLiteService::class.java).getEntranceManager().attach(activity, null)

        // The manager holds the fragment only through a WeakReference inside WeakFragmentListener,
        // and onDestroy sets the listener back to null.
        RefreshOpportunityManager.listener = WeakFragmentListener(this)
        RefreshOpportunityManager.checkOpportunity()

        BackFlowHelper.getInstance().context = context

        // All pop setup depends on the manager being enabled. Interceptor types 1 to 4 each add
        // one matching interceptor, and any other value adds none. The fixed task list and the
        // service's tasks are then added for this fragment.
        val manager = PopTaskManager.getInstance()
        if (manager.isPopTaskEnabled) {
            manager.initInterceptType()
            when (manager.interceptorType) {
                1 -> manager.addInterceptor(InterceptTypeOneInterceptor(), this)
                2 -> manager.addInterceptor(InterceptTypeTwoInterceptor(), this)
                3 -> manager.addInterceptor(InterceptTypeThreeInterceptor(), this)
                4 -> manager.addInterceptor(InterceptTypeFourInterceptor(), this)
            }

            manager.addPopTask(PushGuidePopTask(), this)
            manager.addPopTask(BackFlowPopTask(), this)
            manager.addPopTask(FloatingEntryPopTask(), this)
            manager.addPopTask(ActivityPopTask(), this)
            manager.addPopTask(NoticePopTask(), this)
            manager.addPopTask(GuidePopTask(), this)
            manager.addPopTask(GenderPreferPopTask(), this)
            manager.addPopTask(SequelBookPopTask(), this)
            manager.addPopTask(PrivacyAgreementPopTask(), this)
            manager.addPopTask(UpdatePopTask(), this)
            val alveNixService = ServiceManager.getService(IAlveNixLiteService::class.java)
            alveNixService.registerPopTasks(this)
            alveNixService.registerDialogTasks(this)
            alveNixService.registerGuideTasks(this)

            // Log the names of the registered pop tasks
            val buffer = StringBuffer("")
            // Builds a comma-joined list of task names for the log; the trailing comma is trimmed.
            // A missing sub-manager gives an empty list.
            val taskList = PopTaskManager.getInstance().subManagers.get(this)?.getTaskList()
            if (taskList != null) {
                for (task in taskList) {
                    buffer.append((task as PopTask).getName() + ",")
                }
            }
            LogWrapper.debug("FIZZO_POP", "cur pop list:" + buffer.trim(',').toString())

            val popListener = MallPopTaskListener(this)
            if (manager.isPopTaskEnabled) {
                // The sub-manager is created if needed, so the listener always has somewhere to
                // attach.
                if (!manager.subManagers.containsKey(this)) {
                    manager.createSubManager(this)
                }
                manager.subManagers.get(this)?.addListener(popListener)
            }

            // When the user state already counts backflow as undertaken, pop display starts right
            // away instead of waiting for onShow.
            if (ServiceManager.getService(IUg::class.java).getUserState().isBackflowUndertaken()) {
                LogWrapper.info("FIZZO_POP-TaskManager", "start work from register is backflow has undertake")
                manager.tryShowPop(this)
            }
        }

        tryShowAfterPopups()
    }

    /**
     * Each time the page becomes visible it does the following. It checks the ad-free dialog and
     * privilege listener, runs pending privacy refreshes, and refreshes the hot words. It marks
     * the page visible to the continue-read, floating-entry and backflow singletons, and may fire
     * one backflow request. Last, it applies a switch-tab argument and may start pop display.
     */
    override fun onShow() {
        super.onShow()
        ScreenUtils.setLightStatusBar(activity, true)
        val act = activity
        if (act != null) {
            ChapterProtectDelegator.INSTANCE.checkAndShowAdFreeDialog(true, act)

            val delegator = UserPrivilegeDelegator.INSTANCE
            // Registration happens only when the reader ad-free privilege is missing and no
            // listener exists yet, so repeated shows do not stack listeners.
            if (!delegator.hasLtOptReaderAdFreePrivilege() && adFreeListener == null) {
                val listener = AdFreePrivilegeListener(this, act)
                LogWrapper.verbose("TalveTixFragment", "tryShowAdFreeDialog, register listener")
                delegator.registerPrivilegeListener(listener)
                adFreeListener = listener
            }
        }

        runOnce(TaskCenter.getDefault(), "onMallFragmentVisible", MallVisibleTask)

        if (mallViewModel != null) {
            // Any pending flag leads to an immediate refresh. All tabs are reset first, and
            // requestRefresh or refreshCurrentTab then clears the flags.
            if (needProfileRefresh || needBookRefresh || needLoginRefresh) {
                requestRefresh(TabLoadReason.USER_PROFILE_CHANGE, true)
            }
            if (needShowGenderDialog) {
                showGenderDialog()
            }
        }

        // With false, hot words are fetched only when none are held.
        requestSearchScroll(false)
        ugHelper.onVisible()

        val continueRead = ServiceManager.getService(IContinueRead::class.java)
        continueRead.show(1)
        continueRead.setHistoryList(getCategoryName())
        ServiceManager.getService(IAlveNixLiteService::class.java).onMallVisible()
        FloatingEntryManager.isMallVisible = true
        if (FloatingEntryManager.isRegistered) {
            AppVisibilityObserver.register(FloatingEntryManager)
        }

        // showCount goes up on every show and is never reset in this class.
        val backFlowHelper = BackFlowHelper.getInstance()
        backFlowHelper.showCount++
        backFlowHelper.isMallVisible = true

        // Checks run in order and the first failing one logs and stops. A request needs the
        // setting check, the local switch, the old pop flow, a first entry on this page and a
        // non-new user. The date is stored before the request, so at most one request is made per
        // date from getTodayDate, even if it fails.
        if (!ISettingConfig.IMPL.needCheckBackFlow()) {
            LogWrapper.warn("BackFlowHelper", "app need not check, cancel request")
        } else if (!LocalConfig.getInstance().getBoolean("backflow_request_enable", true)) {
            LogWrapper.warn("BackFlowHelper", "debug switch is open, cancel request")
        } else if (PopTaskManager.getInstance().isPopTaskEnabled) {
            LogWrapper.warn("BackFlowHelper", "can not get book info, pop task is in new process")
        } else if (!backFlowHelper.isFirstEnterMall) {
            LogWrapper.warn("BackFlowHelper", "can not get book info, first enter page is not talvetix")
        } else if (ServiceManager.getService(IUg::class.java).getUserState().isNewUserByLocal()) {
            LogWrapper.warn("BackFlowHelper", "can not get book info, user is new judged by local")
        } else {
            val today = backFlowHelper.getTodayDate()
            if (LocalConfig.getInstance().getString("last_request_date", "") == today) {
                LogWrapper.warn("BackFlowHelper", "can not get book info, has request today")
            } else {
                LocalConfig.getInstance().putString("last_request_date", today)
                val request = GetCommonPlanRequest()
                request.planSource = "backflow_popup"
                // The ref is filled by the subscribe step and read by the result consumer once the
                // plan call returns on the main thread.
                val responseRef = Ref.ObjectRef<g.a.a.b.t.EncryptContext?>()
                Observable.create(BackFlowRequestOnSubscribe(request, responseRef))
                    .flatMap(BackFlowPlanFunction(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BackFlowResultConsumer(backFlowHelper, responseRef), BackFlowErrorConsumer)
            }
        }

        // The switch-tab argument is handled before lordeRexColdStart is cleared and before pop
        // display.
        handleSwitchTabArgument()
        lordeRexColdStart = false
        if (PopTaskManager.getInstance().isPopTaskEnabled &&
            ServiceManager.getService(IUg::class.java).getUserState().isBackflowUndertaken()
        ) {
            LogWrapper.info("FIZZO_POP-TaskManager", "start work from visible has undertake")
            PopTaskManager.getInstance().tryShowPop(this)
        }

        tryShowAfterPopups()
    }

    /**
     * A String create_from_context argument is copied into MallCreateSource.from. When it is
     * missing or not a String, the previous value stays.
     */
    override fun initViewModel() {
        val model = createViewModel(MallViewModel::class.java)
        val from = arguments?.get("create_from_context") as? String
        if (from != null) {
            MallCreateSource.from = from
        }
        mallViewModel = model
    }

    @Suppress("UNCHECKED_CAST")
    override fun initObserver() {
        val model = mallViewModel
        if (model != null) {
            model.tabData.observe(this, Observer<Pair<*, *>?> { pair ->
                if (pair != null) {
                    setTabs(pair.second as List<TabItem>?, pair.first as TabScene, true)
                }
            })

            // CardExposureHelper.onDataLoaded runs on every emission. Only the first emission
            // clears isFirstLoad.
            model.loadResult.observe(this, Observer<Any?> {
                if (isFirstLoad) {
                    isFirstLoad = false
                    SystemClock.elapsedRealtime()
                }
                CardExposureHelper.onDataLoaded()
            })

            // A null item clears searchScrollItem but keeps the old scrollWords. The scroll
            // interval is in seconds, so 3.5 becomes 3500 ms. The first word is reported as shown
            // right after scrolling starts.
            model.searchScrollItem.observe(this, Observer<SearchScrollItem?> { item ->
                searchScrollItem = item
                if (item != null) {
                    val list = ArrayList<String>()
                    val words = item.scrollWords
                    if (words != null) {
                        for (word in words) {
                            list.add(word)
                        }
                        scrollWords = list
                        getSearchTextScrollView()?.startScrolling(
                            list,
                            0,
                            (item.scrollInterval * 1000).toInt(),
                            ScrollWordListener(this, item)
                        )
                        if (list.size > 0) {
                            reportScrollWordShow(0, list[0], item)
                        }
                    }
                }
            })
        }

        // Loading states are ignored and an error clears the cards with (false, null). A success
        // with null data leaves the cards unchanged.
        val chatBotLiveData = ServiceManager.getService(IChatBot::class.java).getMessagesLiveData()
        chatBotLiveData?.observe(this, Observer<LoadResult<*>> { result ->
            val dataList = result.data as List<*>?
            LogWrapper.info(
                "TalveTixFragment",
                "getChatBotLiveData, status = ${result.status}, data size = ${dataList?.size}, isVisible = ${isActuallyVisible()}"
            )
            if (result.isLoading()) {
                return@Observer
            }
            if (result.isError()) {
                updateChatBotCards(false, null)
                return@Observer
            }
            val items = result.data as List<ChatBotItem>?
            if (items != null) {
                updateChatBotCards(true, items)
            }
        })
    }

    /**
     * Reverses the visibility state that onShow set and cancels every mall image request still
     * tracked by the helper.
     */
    override fun onHide() {
        super.onHide()
        ugHelper.onInvisible()
        if (FloatingEntryManager.isRegistered) {
            AppVisibilityObserver.unregister(FloatingEntryManager)
        }
        FloatingEntryManager.isMallVisible = false
        FloatingEntryManager.isRegistered = false

        val imageLoadHelper = MallImageLoadHelper.getInstance()
        // Each key in requestMap is passed to cancelLoad, whatever its state.
        val iterator = imageLoadHelper.requestMap.keys.iterator()
        while (iterator.hasNext()) {
            imageLoadHelper.cancelLoad(iterator.next())
        }
        // An empty category clears the continue-read history link that onShow and onPageSelected
        // set.
        ServiceManager.getService(IContinueRead::class.java).setHistoryList("")
        BackFlowHelper.getInstance().isMallVisible = false
        BusProvider.unregister(PushGuideHelper.getInstance())
    }

    /**
     * Falls back to "Novels" when the adapter has no current tab fragment.
     */
    override fun getCategoryName(): String {
        val currentTabFragment = getCurrentTabFragment()
        return currentTabFragment?.getTabName() ?: "Novels"
    }

    /**
     * A null or empty list becomes one Novel tab titled common_novels. needReset true clears
     * isTabReset, so getTabScene returns real scenes again. When the title count is unchanged,
     * titles are changed in place and the existing click streams and colours stay. Otherwise every
     * title view is rebuilt.
     */
    fun updateTabList(selectItem: TabScene, newDataList: List<TabItem>?, needReset: Boolean) {
        val adapter = pagerAdapter
        val dataList: List<TabItem> = if (newDataList != null && newDataList.isNotEmpty()) {
            newDataList
        } else {
            val title = BaseApplication.getContext().getString(R.string.common_novels)
            listOf(TabItem(TabScene.Novel, title))
        }

        LogWrapper.debug("TabFragmentPagerAdapter", "setDataList: ${dataList.size}, $needReset")
        if (needReset) {
            adapter.isTabReset = false
        }

        adapter.tabList.clear()
        adapter.tabList.addAll(dataList)
        val tabListView = adapter.tabListView
        if (tabListView != null) {
            val tabSceneList = ArrayList<TabItem>()
            tabSceneList.addAll(dataList)
            if (tabSceneList.size == tabListView.tabContainer.childCount) {
                // Same tab count: only update the titles
                tabSceneList.forEachIndexed { index, item ->
                    val child = tabListView.tabContainer.getChildAt(index)
                    val tabView: TextView? = child as? TypefaceTextView
                    if (tabView != null) {
                        tabView.text = item.getTitle()
                    }
                }
            } else {
                tabListView.tabContainer.removeAllViews()
                tabSceneList.forEachIndexed { index, item ->
                    val tabView: TextView = TypefaceTextView(tabListView.context)
                    tabView.gravity = Gravity.CENTER_VERTICAL
                    tabView.setSingleLine(true)
                    setTextStyle(
                        tabView,
                        R.style.TextStyle_OP_Bold_16,
                        if (index == 0) R.color.texticon_T1 else R.color.texticon_T2
                    )
                    tabView.text = item.getTitle()
                    val params = LinearLayout.LayoutParams(-2, -1)
                    // A smaller margin leaves room for the chat bot entry
                    val chatBotEnabled = if (RegionManager.getInstance().isSupportedRegion() &&
                        LocaleManager.getConfig().getLanguage() == "id" &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ) {
                        val config = SsConfigManager.getValue(
                            "fizzo_chat_bot_v440",
                            ChatBotV440Model()
                        ) as ChatBotV440Model
                        config.getEnable() == 1
                    } else {
                        false
                    }
                    val margin = dp2px(BaseApplication.getContext(), if (chatBotEnabled) 24f else 30f)
                    if (index > 0) {
                        params.marginStart = margin
                    }
                    // Each rebuilt title takes the first click in any 300 ms window and hands it
                    // to TabSelectConsumer with its TabItem.
                    Observable.create(ClickObservables.ViewClickOnSubscribe(tabView))
                        .throttleFirst(300L, TimeUnit.MILLISECONDS)
                        .subscribe(TabSelectConsumer<Any>(tabListView, item))
                    tabListView.tabContainer.addView(tabView, params)
                }
            }
        }

        // The scrollbar is told the tab count; the count is at least 1 because of the fallback
        // above.
        val tabCount = dataList.size
        if (tabCount > 0) {
            adapter.scrollbar?.setTabCount(tabCount)
        }

        // The adapter is notified before the tab is selected, so the lookup in setCurrentTab sees
        // the new list. syncTab true stops that selection from loading or reporting.
        adapter.notifyDataSetChanged()
        setCurrentTab(selectItem, false, true)
    }

    /**
     * "0", "1" and "2" map to Novel, Comic and ShortPlay; any other value selects nothing. The
     * argument is removed from both the bundle and the activity intent, so it is applied once.
     */
    fun handleSwitchTabArgument() {
        val arguments = arguments ?: return
        val value = arguments.get("switchtab")
        val scene = when {
            value == "0" -> TabScene.Novel
            value == "1" -> TabScene.Comic
            value == "2" -> TabScene.ShortPlay
            else -> TabScene.Unkown
        }

        if (scene != TabScene.Unkown) {
            setCurrentTab(scene, false)
        }

        arguments.remove("switchtab")
        activity?.intent?.removeExtra("switchtab")
    }

    /**
     * Delegates to the adapter; the result is null when no fragment is current.
     */
    fun getCurrentTabFragment(): AbsTalveTixTabFragment? {
        return pagerAdapter.getCurrentFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Undoes the registrations from initData and onShow. The ad-free listener is unregistered only
     * if onShow registered one.
     */
    override fun onDestroy() {
        super.onDestroy()
        ugHelper.onDestroy()
        ServiceManager.getService(IAlveNixLiteService::class.java).getEntranceManager().detach(activity)
        ServiceManager.getService(IContinueRead::class.java).onDestroy()
        BusProvider.unregister(this)
        RefreshOpportunityManager.listener = null
        BackFlowHelper.getInstance().context = null
        ForegroundDispatcher.instance.dispatch(foregroundFetchListener)
        val listener = adFreeListener
        if (listener != null) {
            UserPrivilegeDelegator.INSTANCE.unRegisterPrivilegeListener(listener)
        }
    }

    /**
     * A region change asks for a normal, non-immediate refresh.
     */
    @Subscriber
    fun onRegionChanged(event: RegionChangeEvent) {
        requestRefresh(TabLoadReason.REGION_CHANGED)
    }

    @Subscriber
    fun onSeriesPageChanged(event: SeriesPageEvent) {
        // Only a QUIT whose extras name the module "first_launch" causes a refresh. It is
        // immediate, and if the tab is not ready it becomes the direct short-series load in
        // requestRefresh.
        if (event.action == app.series.event.SeriesEvent.Action.QUIT) {
            if (event.extras?.getString("module_name") == "first_launch") {
                requestRefresh(TabLoadReason.SHORT_SERIES_FINISH_COLD_START, true)
            }
        }
    }

    @Subscriber
    fun onUgEvent(event: UgEvent) {
        if (event.getEventName() == "event_ug_under_take_2nd") {
            requestRefresh(TabLoadReason.UG_UNDER_TAKE_2ND)
        }
    }

    @Subscriber
    fun onWebViewEvent(event: WebViewEvent) {
        // Two event names map to the webview-event refresh. "event_ug_under_take_2nd" triggers the
        // same refresh as in onUgEvent.
        when (event.getEventName()) {
            "event_ug_under_take_2nd" -> requestRefresh(TabLoadReason.UG_UNDER_TAKE_2ND)
            "refreshTalveTix", "postDeleted" -> requestRefresh(TabLoadReason.WEBVIEW_EVENT_ARRIVE)
        }
    }

    /**
     * Returns Unkown while the adapter is marked isTabReset, unless needCheckPrivacy is true. It
     * also returns Unkown when there is no current fragment.
     */
    fun getTabScene(needCheckPrivacy: Boolean = false): TabScene {
        val adapter = pagerAdapter
        return if (adapter.isTabReset && !needCheckPrivacy) {
            TabScene.Unkown
        } else {
            adapter.getCurrentFragment()?.getTabScene() ?: TabScene.Unkown
        }
    }

    /**
     * A null argument leaves its flag unchanged. When sharing is on, or a profile or login refresh
     * is pending on the main page, all tabs are reset and refreshed. A pending bookshelf refresh
     * alone refreshes without a reset. Example: personalizedEnable true, no cold start and main
     * page give a reset plus a refresh. Pending flags that do not act here wait for onShow.
     */
    override fun onPrivacyChanged(
        loginEnable: Boolean?,
        shareEnable: Boolean?,
        bookShelfEnable: Boolean?,
        personalizedEnable: Boolean?,
        genderEnable: Boolean?,
        needCheckAudit: Boolean,
        allEnable: Boolean,
        isEventAdjusted: Boolean?,
        needCheckNewUser: Boolean
    ) {
        val coldStart = lordeRexColdStart

        if (personalizedEnable != null) {
            needProfileRefresh = personalizedEnable && !coldStart
        }
        if (bookShelfEnable != null) {
            needBookRefresh = bookShelfEnable && !coldStart
        }
        if (loginEnable != null) {
            needLoginRefresh = loginEnable
        }
        if (genderEnable != null) {
            needShowGenderDialog = genderEnable
        }

        if (shareEnable == true || ((needProfileRefresh || needLoginRefresh) && isMainPage())) {
            resetAllTabs()
            requestRefresh(TabLoadReason.USER_PROFILE_CHANGE)
        } else if (needBookRefresh && isMainPage()) {
            requestRefresh(TabLoadReason.USER_PROFILE_CHANGE)
        }

        if (needShowGenderDialog && isMainPage()) {
            showGenderDialog()
        }
    }

    /**
     * Does nothing when the flavor turns hot-word scrolling off. With ignoreIfExist false it
     * fetches only when scrollWords is empty. A disposable that is not yet disposed means a
     * request is running, and no second one starts.
     */
    fun requestSearchScroll(ignoreIfExist: Boolean) {
        if (!IDistributionFlavorConfig.impl.isSearchScrollEnable()) {
            return
        }

        if (ignoreIfExist || CollectionUtils.isEmpty(scrollWords)) {
            val model = mallViewModel
            if (model != null) {
                val disposable = model.searchScrollDisposable
                if (disposable != null && !disposable.isDisposed) {
                    LogWrapper.debug("MallViewModel", "ignore current request for another getSearchScrollData request is running")
                } else {
                    model.searchScrollDisposable = SearchScrollRepository.getInstance().getSearchScrollData(0L)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SearchScrollConsumer(model), SearchScrollErrorConsumer)
                }
            }
        }
    }

    /**
     * Matches the "discover" tab_name used in this class's reports.
     */
    override fun getTabName(): String {
        return "discover"
    }

    override fun isCategoryTab(): Boolean {
        return true
    }

    companion object {
        /**
         * Looks up the main activity's mall fragment and forwards the request. Nothing happens
         * when either the activity or the fragment is absent.
         */
        fun requestRefreshFromActivity(requestReason: TabLoadReason, immediate: Boolean) {
            val activity = MainFragmentManager.getInstance().getMainActivity()
            if (activity != null) {
                val fragment = activity.getTalveTixFragment()
                if (fragment != null) {
                    fragment.requestRefresh(requestReason, immediate)
                }
            }
        }
    }

    /**
     * When the fragment has already been collected, the refresh opportunity is dropped without any
     * call.
     */
    class WeakFragmentListener(fragment: AbsTalveTixFragment<*>) : RefreshOpportunityManager.Listener {
        val fragmentRef: WeakReference<AbsTalveTixFragment<*>> = WeakReference(fragment)

        override fun onRefreshOpportunity() {
            val fragment = fragmentRef.get()
            if (fragment != null) {
                fragment.requestRefresh(TabLoadReason.ADD_REFRESH_OPPORTUNITY)
            }
        }
    }
}
