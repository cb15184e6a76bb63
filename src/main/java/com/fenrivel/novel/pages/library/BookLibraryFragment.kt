/*
 * Hosts the library screen: a two-page ViewPager2 with a bookshelf list and a reading-history
 * list, a title bar with tab labels and a more button, and an edit mode that swaps in an edit
 * title bar and a bottom action button. Tab order comes from a remote config flag, but tab type 0
 * is always the shelf fragment and type 1 is always the history fragment. initListener must create
 * the view model before initData wires the pager, the sub-fragments and the event bus. After that,
 * page selection drives the tab animations, reporting and the saved tab. applyFilter enters edit
 * mode and hideLoadingState leaves it, and both keep editMode, the swipe setting and the bottom
 * bar in step.
 */
package com.fenrivel.novel.pages.library

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import app.gecko.resource.ResourceUtils
import app.anim.CubicBezierInterpolator
import analytics.event.Params
import app.lifecycle2.AppLifecycleMonitor
import app.report2.ReportManager
import app.novel.base.ui.widget.touch.feedback.TouchFeedbackListener
import app.image.LocalConfig
import app.image.LogUtils2
import app.image.ScreenUtils
import app.image.ClickObservables as ViewClickUtils
import app.activity.ActivityRecordManager
import reader.event.ReadFlags
import app.book.model.BookKind
import app.pages.library.BookLibraryFragmentInvoker
import app.pages.library.BookLibraryFragmentInvoker2
import app.pages.library.BookLibraryView
import app.pages.library.EditAnimationEndListener
import app.pages.library.EditMode
import app.pages.library.EditModeSelectListener
import app.pages.library.TrackingClickListener
import app.library.view.AnimationEndAction
import app.library.view.AnimationEndListener
import app.library.view.BookLibraryAnimator
import app.library.view.HeaderHideAnimatorUpdater
import app.library.view.HeaderShowAnimatorUpdater
import app.bookshelf.list.LibraryReporter
import b.t.b.b0.g.j.bookshelfui.EditSwitchPopup
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager
import b.t.b.b0.g.j.bookshelfsync.BookshelfLoader
import app.widget.scheme.ServiceLocator
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.lazyUnsafe
import app.config.model.ReaderSlideConfigModel
import app.util2.AppUtils

import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.fenrivel.baselib.base.AbsFragment
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.advert.bookshelfbannerapi.BookShelfBannerDispatcher
import com.fenrivel.novel.feature.continueread.IContinueRead
import com.fenrivel.novel.pages.library.bookshelf.BookLibraryViewModel
import com.fenrivel.novel.pages.library.bookshelf.BookShelfListFragment
import com.fenrivel.novel.pages.library.history.BookHistoryFragmentV2
import com.fenrivel.novel.pages.main.AbsMainFragment

import e.books.reading.apps.databinding.FragmentBookLibraryBinding

import ebooks.reader.mytopia.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Objects
import java.util.concurrent.TimeUnit

class BookLibraryFragment : AbsMainFragment<FragmentBookLibraryBinding>(), BookLibraryView {

    private val useMoreIcon = true
    /**
     * lateinit, so it must be assigned in initListener before initData hands it to both
     * sub-fragments, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: BookLibraryViewModel
    /**
     * The open edit-type popup, if any. It is cleared by dismissEditPopup so each press of the
     * more button builds a fresh popup.
     */
    private var editTypePopup: EditSwitchPopup? = null
    private var bottomBarController: BookLibraryAnimator? = null
    /**
     * Tab type (0 shelf, 1 history) of the page last selected. It is set at the very start of
     * onPageSelected, and currentSubFragment and the edit-mode guards key off it.
     */
    @JvmField
    var currentTab = 0
    /**
     * True between applyFilter and hideLoadingState. It blocks tab switching and the edit popup,
     * and makes hideLoadingState a no-op when already false.
     */
    private var editMode = false
    /**
     * The delete/download button, inflated once in applyFilter and attached to and detached from
     * the activity's bottom bar on each edit-mode enter and exit.
     */
    private var bottomDeleteView: View? = null
    private var bottomBarLayout: ViewGroup? = null
    /**
     * The activity's tab bar, looked up lazily in applyFilter. It is hidden in edit mode and shown
     * again on exit.
     */
    private var tabLayout: View? = null
    /**
     * Tab type of the last selected page. It is updated at the end of onPageSelected, after
     * currentTab, and only when binding is present. getCategoryName and onGuessFollowViewChange
     * read it.
     */
    private var lastSelectedTab = 0
    @JvmField
    val shelfFragment = BookShelfListFragment()
    @JvmField
    val historyFragment = BookHistoryFragmentV2()
    /**
     * One curve shared by the edit-mode enter and exit animations.
     */
    private val easeInOutInterpolator = CubicBezierInterpolator(0.39, 0.0, 0.56, 1.0)
    /**
     * enter_type value for the next enter_category event. switchToTab sets it to "click" just
     * before moving the pager, and onPageSelected resets it, so a swipe reports "slide".
     */
    private var switchSource = "slide"

    /**
     * Tab at pager position 0. With the config flag on it is the shelf (type 0). With it off it is
     * the history tab (type 1), named and backed by historyFragment. The type-to-fragment pairing
     * never changes, only its position. tabIcon captures binding.tab1 on first access, so this
     * must not be read before the view is bound.
     */
    val collectionTab by lazyUnsafe {
        val anchorEnabled =
            SsConfigManager.getValue(
                "bookshelf_tab_anchor_v454",
                ReaderSlideConfigModel()
            ).isEnable()
        val tabType = if (anchorEnabled) 0 else 1
        val tabName =
            safeContext.resources.getString(if (anchorEnabled) R.string.library_collection_tab else R.string.library_history_tab)
        TabInfo(
            tabType,
            0,
            binding?.tab1,
            tabName,
            if (anchorEnabled) shelfFragment else historyFragment
        )
    }

    /**
     * Mirror of collectionTab at position 1. For example, with the flag off it holds type 0, the
     * collection name and shelfFragment, so the shelf appears on the right.
     */
    val historyTab by lazyUnsafe {
        val anchorEnabled =
            SsConfigManager.getValue(
                "bookshelf_tab_anchor_v454",
                ReaderSlideConfigModel()
            ).isEnable()
        val tabType = if (anchorEnabled) 1 else 0
        val tabName =
            safeContext.resources.getString(if (anchorEnabled) R.string.library_history_tab else R.string.library_collection_tab)
        TabInfo(
            tabType,
            1,
            binding?.tab2,
            tabName,
            if (anchorEnabled) historyFragment else shelfFragment
        )
    }

    /**
     * Whether the pager accepts swipes. It is read once from isSupportSlide of the same config and
     * reapplied when edit mode ends.
     */
    private val userInputEnabled by lazyUnsafe {
        val anchorEnabled =
            SsConfigManager.getValue(
                "bookshelf_tab_anchor_v454",
                ReaderSlideConfigModel()
            ).isSupportSlide()
        anchorEnabled
    }

    /**
     * Central reaction to a page change: it updates the tab state, animates the tab labels and
     * header, reports and saves the tab, toggles the more button and shows the history banner.
     */
    private val mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val tabType = if (position == collectionTab.tabPosition) {
                collectionTab.tabType
            } else {
                historyTab.tabType
            }
            LogUtils2.infoLog(
                TAG_UI,
                "onPageSelected position=$position tabType=$tabType"
            )

            // Set before anything else so currentSubFragment already returns the new page's
            // fragment below.
            currentTab = tabType
            // Runs before lastSelectedTab is updated, so the guard in onGuessFollowViewChange
            // still sees the tab being left. Leaving history therefore resets the header colours.
            if (tabType != 1) {
                onGuessFollowViewChange(ReadFlags(false, false, 2))
            }
            val currentTabInfo =
                if (tabType == collectionTab.tabType) collectionTab else historyTab
            binding?.let { bind ->
                val selectedType = currentTabInfo.tabType
                val lastTabIcon: View?
                val nextTabIcon: View?
                if (selectedType == collectionTab.tabType) {
                    lastTabIcon = collectionTab.tabIcon
                    nextTabIcon = historyTab.tabIcon
                } else {
                    lastTabIcon = historyTab.tabIcon
                    nextTabIcon = collectionTab.tabIcon
                }
                // The chosen tab's label animates from 0.4 to full alpha and the other fades to
                // 0.4 over 400 ms. This is skipped until initData has created bottomBarController.
                if (lastTabIcon != null && nextTabIcon != null && bottomBarController != null) {
                    //执行动画
                    val lastTabAnimator =
                        ObjectAnimator.ofFloat(lastTabIcon, "alpha", 0.4f, 1.0f)
                    lastTabAnimator.duration = 400
                    val nextTabAnimator =
                        ObjectAnimator.ofFloat(nextTabIcon, "alpha", 1.0f, 0.4f)
                    nextTabAnimator.duration = 400
                    lastTabAnimator.start()
                    nextTabAnimator.start()
                }
                // The selected tab's own list decides whether the more button shows.
                val count = if (selectedType == 0) {
                    shelfFragment.adapter?.getDataCount() ?: 0
                } else {
                    historyFragment.historyListView?.adapter?.getDataCount() ?: 0
                }
                val hasData = count > 0
                // Reference check on the position-0 tab. Landing on position 0 runs the header
                // show animation and closes the edit popup, and position 1 runs the hide
                // animation.
                if (currentTabInfo == collectionTab) {
                    bottomBarController?.let { controller ->
                        val endAction = BookLibraryFragmentInvoker(this@BookLibraryFragment)
                        val animBinding = controller.binding
                        if (animBinding != null) {
                            val containerWidth = controller.containerWidth
                            val margin = controller.horizontalMargin
                            // The indicator starts one margin plus its own width left of the
                            // container, and travels across the width minus both margins. For
                            // example, a 1080 px container with a 48 px margin gives a 984 px
                            // travel.
                            val startOffset = -margin - controller.indicatorWidth
                            val animator = controller.createAnimator()
                            animator.addUpdateListener(
                                HeaderShowAnimatorUpdater(controller, animBinding, startOffset, containerWidth - margin * 2)
                            )
                            animator.start()
                            animator.addListener(AnimationEndListener(endAction))
                        }
                    }
                    dismissEditPopup()
                } else {
                    bottomBarController?.let { controller ->
                        val endAction = BookLibraryFragmentInvoker2(this@BookLibraryFragment)
                        val animBinding = controller.binding
                        if (animBinding != null) {
                            val containerWidth = controller.containerWidth
                            val margin = controller.horizontalMargin
                            val startOffset = -margin - controller.indicatorWidth
                            val animator = controller.createAnimator()
                            animator.addUpdateListener(
                                HeaderHideAnimatorUpdater(controller, animBinding, startOffset, containerWidth - margin * 2)
                            )
                            animator.start()
                            animator.addListener(AnimationEndAction(endAction))
                        }
                    }
                }
                // userSwitched starts true and is set false right after this check, so only the
                // first selection after creation skips the enter_category report and the saved
                // tab. Every later one reports and writes library_last_tab, which initData reads
                // back.
                if (!userSwitched) {
                    val enterType = if (selectedType == 0) "my_list" else "last_read"
                    val params = Params().apply {
                        put("tab_name", "library")
                        put("category_name", enterType)
                    }
                    params.put("enter_type", switchSource)
                    ReportManager.onEvent("enter_category", params)
                    LocalConfig.getInstance().preferences.edit()
                        .putInt("library_last_tab", selectedType)
                        .apply()
                }
                userSwitched = false
                // The more button only changes when its visibility must flip, and the edit button
                // colour follows it. Example: switching to an empty history list hides the button
                // and greys the edit button.
                if (hasData && bind.ivMore.visibility != View.VISIBLE) {
                    bind.ivMore.visibility = View.VISIBLE
                    bottomBarController?.updateEditBtnColor(true)
                } else if (!hasData && bind.ivMore.visibility == View.VISIBLE) {
                    bind.ivMore.visibility = View.GONE
                    bottomBarController?.updateEditBtnColor(false)
                }
                // Updated last so that the code above still compared against the previous tab.
                lastSelectedTab = selectedType
            }

            when (tabType) {
                0 -> {
                    LogUtils2.debugLog("book_shelf_banner", "BookShelfListFragment.onFragmentEntered: 455 ")
                }

                1 -> {
                    LogUtils2.debugLog("book_shelf_banner", "BookHistoryFragmentV2.onFragmentEntered: 178 ")
                    // The history banner view is created on first entry to the history tab, and
                    // tryShowBanner runs on every entry.
                    historyFragment.historyListView?.let { listView ->
                        if (listView.bannerView == null) {
                            listView.initBanner()
                        }
                        LogUtils2.debugLog("book_shelf_banner", "BookHistoryListView.onFragmentEntered: 541 ")
                        listView.bannerHelper.tryShowBanner()
                    }
                }
            }
            // After this, a swipe is reported as "slide" unless switchToTab changes it again.
            switchSource = "slide"
            ServiceLocator.get(IContinueRead::class.java)
                .setCurrentPageKey(getCategoryName())
        }
    }
    private var userSwitched = true
    /**
     * Starts true and is set false the first time onGuessFollowViewChange applies colours without
     * animating. From then on, scrolling events animate instead of snapping.
     */
    private var bgColorSettled = true

    /**
     * Pushes the same flags the pager sends when leaving the history tab. It only has an effect
     * while history is the last selected tab and the fragment is visible.
     */
    override fun refreshBookList() {
        onGuessFollowViewChange(ReadFlags(false, false, 2))
    }

    override fun isPreloadEnabled(): Boolean {
        return currentSubFragment().isPreloadEnabled()
    }

    /**
     * Ignores visible and resets the banner-shown flag on both sub-fragments, so the next
     * tryShowBanner call can show a banner again.
     */
    override fun onVisibilityDispatched(visible: Boolean) {
        LogUtils2.debugLog("book_shelf_banner", "BookShelfListFragment.onFragmentSelected: 1099 ")
        shelfFragment.bannerHelper.isBannerShown = false
        historyFragment.historyListView?.let {
            LogUtils2.debugLog("book_shelf_banner", "BookHistoryListView.onFragmentSelected: 960 ")
            it.bannerHelper.isBannerShown = false
        }
    }

    /**
     * Wires click streams on the title and edit bars. Each stream is throttled with throttleFirst,
     * so taps within the window after an accepted tap are dropped.
     */
    override fun initView() {
        binding?.let { binding ->
            //点击空的地方消费点击事件，避免穿透
            binding.layoutEditTitleBar.setOnClickListener { }
            // The Done button leaves edit mode through hideLoadingState.
            ViewClickUtils.clicks(binding.btnEditDone)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    hideLoadingState()
                }
            binding.ivMore.setOnTouchListener(TouchFeedbackListener(binding.ivMore, 0.3f))
            // One throttled stream serves both tabs and the more button, so a tap on any of them
            // within 300 ms of another accepted tap is ignored.
            ViewClickUtils.clicksOf(binding.tab1, binding.tab2, binding.ivMore)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe { clicked ->
                    val view = clicked as View
                    when (view.id) {
                        R.id.tab_1 -> {
                            switchToTab(collectionTab.tabType)
                        }

                        R.id.tab_2 -> {
                            switchToTab(historyTab.tabType)
                        }

                        // On both tabs the more button opens the edit-type popup under the title
                        // bar. A click_module event then reports which list it was opened from.
                        R.id.iv_more -> {
                            val enterType: String
                            when (currentTab) {
                                0 -> {
                                    if (useMoreIcon) {
                                        showEditTypeSwitchWindow(
                                            this,
                                            binding.layoutShelfTitleBar,
                                            view
                                        )
                                    } else {
                                        applyFilter(EditMode.BookEdit, -1, false, 0, false)
                                    }
                                    enterType = "my_list"
                                }

                                1 -> {
                                    showEditTypeSwitchWindow(
                                        this,
                                        binding.layoutShelfTitleBar,
                                        view
                                    )
                                    enterType = "last_read"
                                }

                                else -> {
                                    enterType = "my_list"
                                }
                            }
                            val params = Params()
                            params.put("tab_name", "library")
                            params.put("module_name", "config")
                            params.put("category_name", enterType)
                            ReportManager.onEvent("click_module", params)
                        }
                    }
                }
            // Select all is delegated to whichever sub-fragment is current.
            ViewClickUtils.clicks(binding.tvSelectAll)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    currentSubFragment().onSelectionChanged()
                }
        }
    }

    /**
     * Builds the pager and picks the starting tab. viewModel must already exist, since
     * initListener assigns it.
     */
    override fun initData() {
        super.initData()
        binding?.apply {
            // All three top bars are pushed down by the status bar height, because the fragment
            // draws under the status bar.
            val statusBarHeight = ScreenUtils.getStatusBarHeight(context)
            (layoutShelfTitleBar.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topMargin = statusBarHeight
            }.also {
                layoutShelfTitleBar.layoutParams = it
            }
            (layoutEditTitleBar.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topMargin = statusBarHeight
            }.also {
                layoutEditTitleBar.layoutParams = it
            }
            (guessFollowHeader.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topMargin = statusBarHeight
            }.also {
                guessFollowHeader.layoutParams = it
            }
        }
        binding?.apply {
            tab1.text = collectionTab.tabName
            tab2.text = historyTab.tabName
        }
        // Created here rather than at field init because it needs the binding. onPageSelected
        // skips the header and label animations while it is null.
        bottomBarController =
            BookLibraryAnimator(binding, BaseApplication.getInstance())
        binding?.let { bind ->
            val pager = bind.viewPager
            val adapter = BookLibraryTabAdapter(this)
            // Both sub-fragments share this view model and report back through this fragment's
            // BookLibraryView callbacks.
            shelfFragment.let {
                it.viewModel = viewModel
                it.listener = this
            }
            historyFragment.let {
                it.viewModel = viewModel
                it.listener = this
            }
            // The adapter order follows tab position, so position 0 holds collectionTab.fragment
            // whichever fragment the config put there.
            val fragmentsList = listOf<Fragment>(collectionTab.fragment, historyTab.fragment)
            adapter.fragments.clear()
            adapter.fragments.addAll(fragmentsList)
            adapter.notifyDataSetChanged()
            pager.adapter = adapter
            bind.viewPager.registerOnPageChangeCallback(mOnPageChangeCallback)
            // Priority for the starting tab is the librarytab argument first, then the saved
            // library_last_tab, then collectionTab's type. Example: with the flag off (collection
            // type 1), a saved 0 and no argument, type 0 maps to historyTab's position 1, which
            // shows the shelf.
            var tabTypeFromArg = collectionTab.tabType
            val recordTab = LocalConfig.getInstance().preferences.getInt("library_last_tab", -1)
            if (recordTab > -1) {
                tabTypeFromArg = recordTab
            }
            // listTab consumes the argument, so this selection applies only once per delivery.
            val tabFromArg = listTab()
            tabFromArg?.let {
                tabTypeFromArg = it
            }
            lastSelectedTab = tabTypeFromArg

            //是否允许左滑右滑为切换btt
            val isSlideOk: Boolean = userInputEnabled
            bind.viewPager.isUserInputEnabled = isSlideOk
            // The callback is registered before this call so the initial selection also runs
            // onPageSelected.
            bind.viewPager.setCurrentItem(
                if (tabTypeFromArg == collectionTab.tabType) collectionTab.tabPosition else historyTab.tabPosition
            )
        }
        // Registration lets onGuessFollowViewChange receive ReadFlags events from the bus.
        BusProvider.register(this)
        openBookFromArguments()
    }

    /**
     * Runs each time the page becomes visible. It sets a dark status bar, counts a banner entry,
     * refreshes the shelf and history, retries both banners, and tells the continue-read service
     * the editing state and current page.
     */
    override fun onShow() {
        super.onShow()
        activity?.let {
            ScreenUtils.setStatusBarDarkMode(it, true)
        }
        activity?.let {
            val dispatcher = ResourceUtils.getService(BookShelfBannerDispatcher::class)
            dispatcher?.incrementalEntryBookShelfPageCount(it)
        }
        LogUtils2.debugLog("book_shelf_banner", "BookShelfListFragment.onParentVisible: 419 ")
        // Refreshing before the shelf's view exists is skipped.
        if (shelfFragment.isViewInitialized()) {
            shelfFragment.refreshBookshelf()
        }
        // The shown flag is cleared first so tryShowBanner can show the banner again on every
        // return to this page.
        shelfFragment.bannerHelper.apply {
            isBannerShown = false
            tryShowBanner()
        }
        LogUtils2.debugLog("book_shelf_banner", "BookHistoryFragmentV2.onParentVisible: 75 ")
        historyFragment.historyListView?.let {
            LogUtils2.debugLog("book_shelf_banner", "BookHistoryListView.onVisible: 611 ")
            it.bannerHelper.apply {
                isBannerShown = false
                tryShowBanner()
            }
        }
        historyFragment.loadHistory(true)
        // Reports whether the visible sub-fragment is in edit mode, so the continue-read feature
        // can react to it.
        currentSubFragment().let {
            ServiceLocator.get(IContinueRead::class.java)
                .setEditingState(0, it.isEditing)
        }
        val categoryName = getCategoryName()
        ServiceLocator.get(IContinueRead::class.java)
            .setCurrentPageKey(categoryName)
    }

    /**
     * The only place viewModel is assigned.
     */
    override fun initListener() {
        viewModel = createViewModel(BookLibraryViewModel::class.java)
    }

    /**
     * Restores a transparent status bar and refreshes shelf data. The edit popup is closed only
     * when the whole app goes to background, not when another in-app page covers this one.
     */
    override fun onHide() {
        super.onHide()
        activity?.let {
            ScreenUtils.setTransparentStatusBar(it)
        }
        shelfFragment.refreshData()
        if (AppLifecycleMonitor.instance.isBackground()) {
            dismissEditPopup()
        }
        ServiceLocator.get(IContinueRead::class.java)
            .setCurrentPageKey("")
    }

    /**
     * Leaves edit mode, despite the name: it restores swiping, detaches the bottom button, hides
     * the edit bar, plays the exit animations and tells the sub-fragment to exit.
     */
    override fun hideLoadingState() {
        // The guard makes repeated calls harmless, for example a Done tap followed by a tab tap.
        if (!editMode) return
        editMode = false
        binding?.viewPager?.isUserInputEnabled =
            userInputEnabled
        val bottomDelete = bottomDeleteView
        val bottomLayout = bottomBarLayout
        if (bottomDelete != null && bottomLayout != null) {
            // Removal happens only if the button is still attached to this bottom bar. The
            // continue-read close control is re-enabled once the button exists at all.
            if (bottomDelete.parent == bottomLayout) {
                bottomBarLayout?.removeView(bottomDeleteView)
            }
            ServiceLocator.get(IContinueRead::class.java)
                .setCloseEnabled(true)
        }
        setupEditBar(false, null)
        tabLayout?.visibility = View.VISIBLE
        binding?.let {
            // The title bar and tab bar fade back in over 300 ms after a 150 ms delay. The edit
            // bar fades out while moving 30 dp up over 250 ms.
            val exitAnimation = AlphaAnimation(0f, 1f)
            exitAnimation.duration = 300
            exitAnimation.startOffset = 150

            val fadeAnimation = AlphaAnimation(1f, 0f)
            val translateAnimation =
                TranslateAnimation(0f, 0f, 0f, -AppUtils.dpToPx(context, 30f).toFloat())
            val animationSet = AnimationSet(true).apply {
                addAnimation(fadeAnimation)
                addAnimation(translateAnimation)
                interpolator = easeInOutInterpolator
                duration = 250
            }
            // The bottom button slides 70 dp down, the reverse of the slide-in in applyFilter.
            val bottomExitAnimation =
                TranslateAnimation(0f, 0f, 0f, AppUtils.dpToPx(context, 70f).toFloat()).also {
                    it.duration = 300
                    it.interpolator = easeInOutInterpolator
                }
            bottomDeleteView?.startAnimation(bottomExitAnimation)
            binding?.layoutEditTitleBar?.startAnimation(animationSet)
            binding?.layoutShelfTitleBar?.apply {
                this.clearAnimation()
                this.startAnimation(exitAnimation)
            }
            tabLayout?.apply {
                this.clearAnimation()
                this.startAnimation(exitAnimation)
            }
        }
        // The sub-fragment is told last, after the bars are restored.
        currentSubFragment().exitEditMode()
        dismissEditPopup()
    }

    /**
     * Used for reporting and as the continue-read page key: type 0 gives "my_list" and anything
     * else gives "last_read".
     */
    override fun getCategoryName(): String {
        return if (lastSelectedTab == 0) "my_list" else "last_read"
    }

    /**
     * Deep-link entry. It reads a book id, a kind and a list position from the arguments, then
     * loads the book from the shelf off the main thread. The shelf list shows it only if the shelf
     * tab is current.
     */
    fun openBookFromArguments() {
        val bundle = arguments ?: return
        val bookTypeKey = bundle.getString("booktype")
        // booktype arrives as a string and is matched against each kind's numeric value. An
        // unknown or missing value falls back to READ when loading.
        val bookKind = when (bookTypeKey) {
            BookKind.LISTEN.value.toString() -> BookKind.LISTEN
            BookKind.READ.value.toString() -> BookKind.READ
            else -> null
        }
        val bookId = bundle.getString("bookId") ?: ""
        val viewPosition = bundle.getInt("viewposition")
        // The keys are removed from both the arguments and the activity intent, so a later call or
        // a recreated fragment does not open the same book again. viewposition is left in place.
        bundle.remove("booktype")
        bundle.remove("bookId")
        activity?.intent?.removeExtra("booktype")
        activity?.intent?.removeExtra("bookId")
        val bookshelfManager = BookShelfManager.getInstance()
        // Loads on an IO thread and delivers on the main thread. A failure, such as the book not
        // being on the shelf, is only logged.
        io.reactivex.internal.operators.single.SingleCreate(
            BookshelfLoader<Any>(
                bookId,
                bookKind ?: BookKind.READ,
                bookshelfManager
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                if (lastSelectedTab == 0) {
                    (currentSubFragment() as? BookShelfListFragment)?.showBookModel(
                        viewPosition,
                        model
                    )
                }
            }, { LogUtils2.infoLog(TAG_UI, "book $bookId not on shelf: $it") })
    }

    /**
     * Same as listTab, so calling it also consumes the argument. After initData it returns null.
     */
    fun getLibraryTabArg(): Int? = listTab()

    /**
     * Returns 0 or 1 for a librarytab argument of "0" or "1", and null for anything else or no
     * arguments. It removes the key from the arguments and the intent either way.
     */
    fun listTab(): Int? {
        val bundle = arguments ?: return null
        val librarytab = bundle.getString("librarytab")
        var libraryTab: Int? = null
        libraryTab = when (librarytab) {
            "0" -> 0
            "1" -> 1
            else -> null
        }
        bundle.remove("librarytab")
        activity?.intent?.removeExtra("librarytab")
        return libraryTab
    }

    /**
     * Nulling the field lets showEditTypeSwitchWindow and later dismiss calls tell that no popup
     * is open.
     */
    fun dismissEditPopup() {
        editTypePopup?.dismiss()
        editTypePopup = null
    }

    /**
     * Maps currentTab to its fragment: 0 is the shelf and any other value is history, independent
     * of pager position.
     */
    fun currentSubFragment(): BaseLibrarySubFragment<*, *> {
        return if (currentTab == 0) {
            shelfFragment
        } else {
            historyFragment
        }
    }

    /**
     * Enters edit mode for the given type when the request comes from the tab being shown. It
     * reconfigures the title, attaches the bottom action button to the activity's bottom bar,
     * animates the bars, and passes the selection state to the sub-fragment.
     */
    override fun applyFilter(
        editType: EditMode,
        checkedPosition: Int,
        isLongClick: Boolean,
        fromTab: Int,
        first: Boolean
    ) {
        // A request from the tab that is not showing is dropped. For example, a late long-press
        // from history while the shelf is current only logs.
        if (fromTab != currentTab) {
            LogUtils2.infoLog(
                TAG_UI,
                "enterEditStatus fail, because fromTab($fromTab) != showingTab($currentTab), isLongClick=$isLongClick checkedPosition=$checkedPosition"
            )
            return
        }
        editMode = true
        binding?.let {
            // The edit title is centred, and select-all is offered only for BookEdit.
            val layoutParams = (it.tvEditTitle.layoutParams as RelativeLayout.LayoutParams)
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            it.tvSelectAll.visibility =
                if (editType == EditMode.BookEdit) View.VISIBLE else View.GONE
            it.tvEditTitle.layoutParams = layoutParams
        }
        setEditModeState(editType, first)
        dismissEditPopup()
        binding?.viewPager?.isUserInputEnabled = false
        val activity = activity

        if (activity != null) {
            // The activity views are looked up once and cached. If the activity lacks them, the
            // fields stay null and the bottom button is not attached.
            if (bottomBarLayout == null) {
                bottomBarLayout =
                    activity.findViewById(R.id.bottom_bar_layout)
            }
            if (tabLayout == null) {
                tabLayout = activity.findViewById(R.id.tab_layout)
            }
            // Inflated with attachToRoot false so it can be added and removed manually on each
            // edit session.
            if (bottomDeleteView == null) {
                bottomDeleteView =
                    layoutInflater.inflate(
                        R.layout.fragment_bookshelf_bottom_delete,
                        bottomBarLayout,
                        false
                    )
            }
            val resId: Int
            val textId: Int
            if (editType == EditMode.DownloadEdit) {
                resId = R.drawable.icon24_download
                textId = R.string.common_download
            } else {
                resId = R.drawable.icon24_delete
                textId = R.string.library_settings_remove_btn
            }
            bottomDeleteView?.findViewById<ImageView>(R.id.iv_delete)?.apply {
                setImageResource(resId)
            }
            bottomDeleteView?.findViewById<TextView>(R.id.delete)?.apply {
                setText(textId)
            }
            bottomDeleteView?.let { deleteView ->
                deleteView.setOnClickListener(TrackingClickListener.INSTANCE)
                // A View can have only one parent, so any previous parent is cleared first.
                // Otherwise addView would throw IllegalStateException.
                bottomDeleteView?.parent?.apply {
                    (this as ViewGroup).removeView(bottomDeleteView)
                }
                bottomBarLayout?.addView(bottomDeleteView)
                ServiceLocator.get(IContinueRead::class.java)
                    .setCloseEnabled(false)
            }
        }

        // The tab bar is hidden at once, and the alpha animation below also plays on it.
        tabLayout?.visibility = View.GONE


        binding?.let {
            // fillAfter keeps the shelf title bar and tab bar at zero alpha after the 300 ms fade,
            // because they are not hidden otherwise.
            val enterAnimation = AlphaAnimation(1f, 0f)
            enterAnimation.duration = 300
            enterAnimation.fillAfter = true

            val dp70 = AppUtils.dpToPx(context, 70f).toFloat()
            val translateAnimation = TranslateAnimation(0f, 0f, dp70, 0f)
            translateAnimation.duration = 300
            translateAnimation.interpolator = easeInOutInterpolator
            val translateAlpha = AlphaAnimation(0f, 1f)
            translateAlpha.duration = 300
            translateAlpha.startOffset = 80

            // The edit bar drops in from 70 dp above while fading in, mirroring the bottom button
            // rising 70 dp from below.
            val backAccessoryTranslateAnimation = TranslateAnimation(0f, 0f, -dp70, 0f)
            backAccessoryTranslateAnimation.duration = 300
            val backAccessoryAnimationSet = AnimationSet(true).apply {
                addAnimation(translateAlpha)
                addAnimation(backAccessoryTranslateAnimation)
                interpolator = easeInOutInterpolator
                duration = 300
            }
            bottomDeleteView?.startAnimation(translateAnimation)
            binding?.layoutShelfTitleBar?.apply {
                this.clearAnimation()
                this.startAnimation(enterAnimation)
            }
            binding?.layoutEditTitleBar?.startAnimation(backAccessoryAnimationSet)
            tabLayout?.apply {
                this.clearAnimation()
                this.startAnimation(enterAnimation)
            }
            translateAnimation.setAnimationListener(EditAnimationEndListener(this))
        }
        // Bar setup, the sub-fragment's own edit mode and the bottom button's count label follow
        // the animations in this order.
        setupEditBar(true, editType)
        currentSubFragment().enterEditMode(
            editType,
            checkedPosition,
            first
        )
        switchEditMode(editType)
        // A long-press on a book reports "click_book", and entry from the config popup reports
        // "click_config".
        val enterReason = if (isLongClick) "click_book" else "click_config"
        val selectTab = if (fromTab == 1) "last_read" else "my_list"
        val configSource = currentSubFragment().getPageType()
        LibraryReporter.instance.reportEnterEdit(
            enterReason,
            selectTab,
            "library",
            configSource
        )
    }

    /**
     * Moves the pager to the position holding the given tab type. In edit mode the tap only exits
     * edit mode and does not switch.
     */
    fun switchToTab(tabType: Int) {
        if (editMode) {
            LogUtils2.infoLog(TAG_UI, "not allow setCurrentItem, must exit edit mode first.")
            hideLoadingState()
            return
        }
        // Marks the coming page change as a click for the enter_category report.
        switchSource = "click"
        val currentPosition = if (tabType == collectionTab.tabType) {
            collectionTab.tabPosition
        } else {
            historyTab.tabPosition
        }
        binding?.viewPager?.setCurrentItem(currentPosition)
    }

    /**
     * Shows or hides the edit title bar. The title is the settings text for BookEdit and the
     * download text for any other type.
     */
    fun setupEditBar(visible: Boolean, editType: EditMode?) {
        if (visible) {
            // Showing the bar without a type throws NullPointerException here.
            Objects.requireNonNull(editType, "editType can't is null in the edit status")
            binding?.layoutEditTitleBar?.visibility = View.VISIBLE

            val editText =
                if (editType == EditMode.BookEdit) R.string.library_settings_title else R.string.common_download
            binding?.tvEditTitle?.text = getString(editText)
        } else {
            binding?.layoutEditTitleBar?.visibility = View.GONE
        }
    }

    override fun onDataChanged() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentSubFragment().onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Bus event handler, also called directly. While history is the last selected tab and the
     * fragment is visible, it recolours the title bars, background views and status bar to a
     * darker colour while flags.isScrolling is set, and back to the light colour otherwise.
     */
    @Subscriber
    fun onGuessFollowViewChange(flags: ReadFlags) {
        // Only the history tab changes header colour, and onPageSelected relies on this running
        // before lastSelectedTab changes.
        if (lastSelectedTab != 1) return
        if (!isVisible) return
        binding?.let {
            val background = it.layoutShelfTitleBar.background
            // The animation starts from the title bar's current colour when it is a plain
            // ColorDrawable, otherwise from the light colour.
            val colorDrawable =
                if (background is ColorDrawable) background else null
            var toColorRes = R.color.color_F6F6F6
            val startColor = colorDrawable?.color
                ?: ResourcesCompat.getColor(safeContext.resources, R.color.color_F6F6F6, null)
            if (flags.isScrolling) {
                toColorRes = R.color.color_E2E2E2
            }
            it.guessFollowHeader.visibility = if (flags.isScrolling) View.VISIBLE else View.GONE
            // With homeShelfCanSwipeBack false, colours animate unless this is the first scrolling
            // event. Example: the first event with isScrolling true snaps straight to the dark
            // colour and clears bgColorSettled, and later events, including the return to light,
            // animate over 300 ms. With homeShelfCanSwipeBack true, colours always snap.
            if (!flags.homeShelfCanSwipeBack && (!flags.isScrolling || !bgColorSettled)) {
                val shelfTitleAnimator = ObjectAnimator.ofInt(
                    it.layoutShelfTitleBar,
                    "backgroundColor",
                    startColor,
                    ResourcesCompat.getColor(safeContext.resources, toColorRes, null)
                )
                shelfTitleAnimator.duration = 300
                shelfTitleAnimator.setEvaluator(ArgbEvaluator())
                // The status bar follows the title bar frame by frame, using the top activity.
                shelfTitleAnimator.addUpdateListener { animator ->
                    val animatedValue = animator.getAnimatedValue("backgroundColor") as? Int
                    animatedValue?.let { color ->
                        ScreenUtils.setStatusBarColor(
                            ActivityRecordManager.getInstance().lastVisibleActivity,
                            color
                        )
                    }
                }
                shelfTitleAnimator.start()
                val editTitleAnimator = ObjectAnimator.ofInt(
                    it.layoutEditTitleBar,
                    "backgroundColor",
                    startColor,
                    ResourcesCompat.getColor(safeContext.resources, toColorRes, null)
                )
                editTitleAnimator.duration = 300
                editTitleAnimator.setEvaluator(ArgbEvaluator())
                editTitleAnimator.start()
                val topBackgroundAnimator = ObjectAnimator.ofInt(
                    it.viewTopBackground,
                    "backgroundColor",
                    startColor,
                    ResourcesCompat.getColor(safeContext.resources, toColorRes, null)
                )
                topBackgroundAnimator.duration = 300
                topBackgroundAnimator.setEvaluator(ArgbEvaluator())
                topBackgroundAnimator.start()
                val tabBackgroundAnimator = ObjectAnimator.ofInt(
                    it.viewTabBackground,
                    "backgroundColor",
                    startColor,
                    ResourcesCompat.getColor(safeContext.resources, toColorRes, null)
                )
                tabBackgroundAnimator.duration = 300
                tabBackgroundAnimator.setEvaluator(ArgbEvaluator())
                tabBackgroundAnimator.start()
            } else {
                // Once this runs, bgColorSettled stays false, and later scrolling events take the
                // animated branch.
                bgColorSettled = false
                it.layoutShelfTitleBar.setBackgroundColor(
                    ResourcesCompat.getColor(
                        safeContext.resources,
                        toColorRes,
                        null
                    )
                )
                it.viewTopBackground.setBackgroundColor(
                    ResourcesCompat.getColor(
                        safeContext.resources,
                        toColorRes,
                        null
                    )
                )
                it.viewTabBackground.setBackgroundColor(
                    ResourcesCompat.getColor(
                        safeContext.resources,
                        toColorRes,
                        null
                    )
                )
                it.layoutEditTitleBar.setBackgroundColor(
                    ResourcesCompat.getColor(
                        safeContext.resources,
                        toColorRes,
                        null
                    )
                )

                ScreenUtils.setStatusBarColor(
                    ActivityRecordManager.getInstance().lastVisibleActivity,
                    ResourcesCompat.getColor(safeContext.resources, toColorRes, null)
                )
            }
        }
    }

    override fun getTabName(): String {
        return "library"
    }

    /**
     * Only marks the history fragment as having seen a bookshelf deletion. No dialog is shown
     * here.
     */
    override fun showDeleteDialog() {
        historyFragment.hasDeletedBookShelf = true
    }

    /**
     * Applies a more-button visibility requested by a sub-fragment, ignoring requests from the tab
     * that is not showing.
     */
    override fun updateSelectionCount(visibility: Int, fromTab: Int) {
        if (currentTab != fromTab) {
            LogUtils2.infoLog(
                TAG_UI,
                "initEditBtnDisplay fail, visibility=$visibility fromTab=$fromTab showingTab=$currentTab"
            )
            return
        }
        binding?.let {

            // useMoreIcon is true, so the expanded more icon is chosen on both tabs.
            val drawableId =
                if (!useMoreIcon && currentTab != 1) R.drawable.ic_bookshelf_edit else R.drawable.ic_bookshelf_edit_more
            it.ivMore.setImageResource(drawableId)
            it.ivMore.visibility = visibility
        }
    }

    /**
     * first selects the "unselect all" label, otherwise "select all". editType does not affect the
     * text.
     */
    override fun setEditModeState(editType: EditMode, first: Boolean) {
        binding?.let {
            val resId = if (first) R.string.library_unselect_all else R.string.library_select_all
            it.tvSelectAll.text = context?.getString(resId)
        }
    }

    override fun showLoadingState() {
    }

    override fun onDataChangedHook() {
    }

    override fun onEditModeExited() {}

    /**
     * Updates the bottom action button for the current selection: it is dimmed and disabled with
     * no items, and labelled with the count otherwise. It does nothing before applyFilter has
     * inflated the button.
     */
    override fun switchEditMode(editType: EditMode) {
        if (bottomDeleteView == null) return
        // The count is the size of the current sub-fragment's data list, and a null list counts as
        // 0.
        val deleteNum = currentSubFragment().getDataList()?.size ?: 0
        bottomDeleteView?.apply {
            val isDeleteable = deleteNum > 0
            val deleteViewText: TextView = this.findViewById(R.id.delete)
            val ivDelete: ImageView = this.findViewById(R.id.iv_delete)
            // 0.32 alpha marks the button as unavailable when the count is 0.
            val alpha = if (isDeleteable) 1.0f else 0.32f
            deleteViewText.alpha = alpha
            ivDelete.alpha = alpha
            deleteViewText.isEnabled = isDeleteable
            val strRes: Int = if (editType == EditMode.DownloadEdit)
                R.string.common_download else R.string.library_settings_remove_btn
            // Example: 3 items in BookEdit give the remove text followed by " (3)". 0 items give
            // the plain text.
            if (!isDeleteable) {
                deleteViewText.text = getString(strRes)
            } else {
                deleteViewText.text = String.format("%s (%s)", getString(strRes), deleteNum)
            }
            // The click handler captures isDeleteable from this call, so a tap acts on the state
            // at the last update.
            ViewClickUtils.clicks(this.findViewById<View>(R.id.layout_delete_zone))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (isDeleteable) {
                        currentSubFragment().loadData()
                    }
                }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_book_library
    }

    /**
     * Describes one pager tab: its type (0 shelf, 1 history), its pager position, its label view,
     * its display name and the fragment shown there.
     */
    class TabInfo(
        val tabType: Int,
        val tabPosition: Int,
        val tabIcon: View?,
        val tabName: String,
        val fragment: AbsFragment
    )

    companion object {
        const val DUMMY_INDEX = 0
        private const val TAG_UI = "BookLibraryFragment"

        /**
         * Opens the edit-type popup below the anchor, right-aligned 16 dp from the screen edge. It
         * stores the popup on the fragment so dismissEditPopup can close it, and attaches the
         * selection listener.
         */
        @JvmStatic
        fun showEditTypeSwitchWindow(
            fragment: BookLibraryFragment,
            parentView: View,
            anchorView: View
        ) {
            // The popup is refused without an activity, when the page is not actually visible, or
            // during edit mode. In each case it only logs.
            if (fragment.activity == null || !fragment.isActuallyVisible || fragment.editMode) {
                LogUtils2.infoLog(
                    TAG_UI,
                    "showEditTypeSwitchWindow fail! activity=${fragment.activity} isPageVisible=${fragment.isActuallyVisible} isEditMode=${fragment.editMode}"
                )
                return
            }
            // The popup is told whether the shelf tab is current and is given the current
            // sub-fragment's page type.
            val editSwitchPopup = EditSwitchPopup(
                fragment.activity,
                fragment.currentTab == 0,
                fragment.currentSubFragment().getPageType()
            )
            fragment.editTypePopup = editSwitchPopup
            editSwitchPopup.apply {
                setContentView(editSwitchPopup.layout)
                // y is the anchor's screen top plus its height plus 10 dp. Example: a top of 80
                // px, a height of 48 px and 10 dp at density 3 (30 px) give 158 px.
                val location = IntArray(2)
                anchorView.getLocationOnScreen(location)
                val headerHeight = location[1]
                val anchorBottom = anchorView.measuredHeight + headerHeight
                //补充相应的间距
                val paddingVertical =
                    AppUtils.dpToPx(editSwitchPopup.context, 10f) + anchorBottom
                showAtLocation(
                    parentView,
                    Gravity.TOP or Gravity.RIGHT,
                    AppUtils.dpToPx(editSwitchPopup.context, 16f),
                    paddingVertical
                )
            }
            // The selection listener is set after the popup is shown and routes the chosen mode
            // back to this fragment.
            fragment.editTypePopup?.apply {
                listener = EditModeSelectListener(fragment)
            }
        }
    }
}
