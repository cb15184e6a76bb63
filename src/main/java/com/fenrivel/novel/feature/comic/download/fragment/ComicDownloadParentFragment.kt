/*
 * Hosts a two-page bottom panel for a comic's chapters. Page 0 is the download list and page 1 is
 * the manager list, shown in a ViewPager2 that only changes page through the tab clicks and bus
 * events. initListener reads the book id, chapter id and chapter count from the arguments into a
 * ComicDownloadViewModel. initData hands that model, plus this layout's checkbox, submit and size
 * views, to both child pages. Each page change runs the tab underline and bottom-bar animations
 * and posts a ScrollTopEvent, while ShowAnimEvent and SkipEvent arrive over the message bus
 * between the register in initData and the unregister in onDestroyView.
 */
package com.fenrivel.novel.feature.comic.download.fragment

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.viewpager2.widget.ViewPager2
import app.anim.CubicBezierInterpolator
import app.image.LogUtils2
import app.player.callback.AppUtils
import app.report2.ReportManager
import app.share.util.ShareUtils
import analytics.event.Params
import comic.download.action.ChapterPanelAnimationListener
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.novel.feature.comic.databinding.LayoutComicDowloadFragmetBinding
import com.fenrivel.novel.feature.comic.databinding.LayoutComicDownloadParentFragmentBinding
import com.fenrivel.novel.feature.comic.download.viewmodel.ComicDownloadViewModel
import com.fenrivel.novel.feature.comic.download.widget.FragmentTabAdapter
import ebooks.reader.mytopia.comic.R
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * 漫画下载的父容器
 */
class ComicDownloadParentFragment : MBaseFragment<LayoutComicDownloadParentFragmentBinding>() {
    /**
     * Created in initListener and handed by reference to both child pages in initData.
     */
    private var viewModel: ComicDownloadViewModel? = null
    /**
     * Index of the page last handled by pageChangeListener; it starts at 0 to match the page set
     * in initData, so a selection of that same page is ignored.
     */
    private var currentPageIndex = 0
    var dismissListener: DismissListener? = null

    // 管理 Fragment
    private var managerFragment: ComicManagerFragment? = null

    override fun getLayoutId() = R.layout.layout_comic_download_parent_fragment

    private val cachedViews = mutableMapOf<Int, View>()

    /**
     * Holds the download page at index 0 and the manager page at index 1; onPageSelected, the tab
     * listeners and showAnim all rely on this order.
     */
    val fragmentList = mutableListOf<BaseComicDlFragment>()

    // 动画插值器，控制动画平滑进场与退场,过渡更自然流程
    private val interpolator = CubicBezierInterpolator(0.39, 0.0, 0.56, 1.0)

    // 动画移动位移
    private val slideDistance =
        AppUtils.dpToPxF(BaseApplication.getAppContext(), 114f)

    override fun clearViewCache() {
        cachedViews.clear()
    }

    override fun onDestroyView() {
        // Pairs with the register at the end of initData, so showAnim and skip stop receiving
        // events once the view is gone.
        BusProvider.unregister(this)
        super.onDestroyView()
        cachedViews.clear()
    }

    override fun onViewBound() {
        binding?.run {
            // 切换底部 tab 的点击事件
            llManagementTab.setOnClickListener(ManagementTabClickListener(this, this@ComicDownloadParentFragment))
            btnCancel.setOnClickListener {
                dismissListener?.onDismiss()
            }

            llDownloadTab.setOnClickListener(DownloadTabClickListener(this))
        }
    }

    override fun initData() {
        binding?.run {
            // 配置ViewPager2
            viewpager.isUserInputEnabled = false
            viewpager.offscreenPageLimit = 2
            val activity =
                ShareUtils.findActivity(viewpager.context) as AbsActivity
            val adapter = FragmentTabAdapter(activity)
            // Cleared first so that running initData again does not append a second pair of pages.
            fragmentList.clear()

            // 下载 Fragment
            val downloadFragment: BaseComicDlFragment = ComicDownloadFragment()
            // Takes viewModel as it is at this moment, which is still null unless initListener has
            // already run.
            downloadFragment.viewModel = viewModel
            binding?.run {
                // The action-bar views live in this parent layout, not in the child; the download
                // page gets the plain ids and the manager page gets the Manager-suffixed ones.
                downloadFragment.selectAllCheckBox = checkbox
                downloadFragment.submitView = tvSubmit
                downloadFragment.deleteOrDownloadLayout = rlDeleteOrDownload
                downloadFragment.deleteOrDownloadIcon = ivDeleteOrDownload
                downloadFragment.totalSizeView = tvTotalSize
                downloadFragment.deleteOrDownloadLabel = tvDownload
            }
            fragmentList.add(downloadFragment)

            // 管理 Fragment
            val managerPage = ComicManagerFragment()
            managerPage.viewModel = viewModel
            binding?.run {
                managerPage.selectAllCheckBox = checkboxManager
                managerPage.submitView = tvSubmitManager
                managerPage.deleteOrDownloadLayout = rlDeleteOrDownloadManager
                managerPage.deleteOrDownloadIcon = ivDeleteOrDownloadManager
                managerPage.totalSizeView = tvTotalSizeManager
                managerPage.deleteOrDownloadLabel = tvDeleteOrDownloadLabelManager
            }
            fragmentList.add(managerPage)
            // Kept separately so onPageSelected can untick its select-all box directly.
            managerFragment = managerPage

            // 更新 adapter 数据源
            adapter.fragments.clear()
            adapter.fragments.addAll(fragmentList)
            adapter.notifyDataSetChanged()
            viewpager.adapter = adapter
            // Because currentPageIndex is already 0, any onPageSelected(0) that follows returns
            // early, so no switch animation plays when the panel opens.
            viewpager.registerOnPageChangeCallback(pageChangeListener)
            viewpager.currentItem = 0
        }
        // Enables the two Subscriber methods below.
        BusProvider.register(this)
    }

    override fun initListener() {
        val bookIdTemp = arguments?.getString("book_id", "") ?: ""
        val chapterIdTemp = arguments?.getString("chapter_id", "") ?: ""
        // A missing chapter_count leaves selectedIndex at -1, and missing ids become empty
        // strings.
        val topIndex = arguments?.getInt("chapter_count", -1) ?: -1
        LogUtils2.infoLogAlt("ComicDownloadParentFragment", "[initViewModel]bookIdTemp = ${bookIdTemp},chapterIdTemp = $chapterIdTemp")
        viewModel =
            createViewModel(ComicDownloadViewModel::class.java).apply {
                comicId = bookIdTemp
                chapterId = chapterIdTemp
                selectedIndex = topIndex
            }
    }

    //监听 ViewPager2 页面变化，处理 tab 动画与 Checkbox 状态
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // Moving from 0 to 1 sets currentPageIndex to 1, slides in the manager underline only if
        // its list has items, and slides out the download underline. It then swaps the bottom bars
        // and posts a ScrollTopEvent for the manager page.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (currentPageIndex == position) return
            val fragment = fragmentList[position]
            currentPageIndex = position
            val showManager = fragment is ComicManagerFragment
            // 切回下载页时取消管理页的全选
            if (binding != null && !showManager) {
                // Leaving the manager page unticks its select-all box, so that selection does not
                // carry over when it is shown again.
                managerFragment?.selectAllCheckBox?.isChecked = false
            }
            binding?.run {
                // Tab 切换动画（只在需要时执行）
                val managerPage = fragmentList.getOrNull(1)
                // 管理列表为空时为 true
                val hasToggleTabs = BooleanRef()
                hasToggleTabs.element = true
                // The flag stays true when the manager page, its adapter or its list is missing or
                // empty. In that case the manager underline is not animated in either direction,
                // and the same BooleanRef object is passed to ChapterPanelAnimationListener.
                if ((managerPage?.adapter?.dataList?.size ?: 0) != 0) {
                    hasToggleTabs.element = false
                }
                // Slides up from slideDistance (114 dp) below into place; the 150 ms start offset
                // lets the 150 ms hide slide finish first.
                val toggleTabShowAnimation = TranslateAnimation(
                    0f, 0f,
                    slideDistance, 0f
                ).apply {
                    duration = 150
                    interpolator = this@ComicDownloadParentFragment.interpolator
                    startOffset = 150
                }

                val toggleTabHideAnimation = TranslateAnimation(
                    0f, 0f,
                    0f, slideDistance
                ).apply {
                    duration = 150
                    interpolator = this@ComicDownloadParentFragment.interpolator
                }
                // 淡出与淡入动画
                val alphaOutAnimation = AlphaAnimation(1f, 0f).apply {
                    duration = 300
                    // fillAfter keeps the faded-out bar at zero alpha after the animation ends
                    // instead of it snapping back to full opacity.
                    fillAfter = true
                    setAnimationListener(
                        ChapterPanelAnimationListener(
                            hasToggleTabs,
                            this@run,
                            showManager
                        )
                    )
                }
                val alphaInAnimation = AlphaAnimation(0f, 1f).apply {
                    duration = 300
                    startOffset = 80
                }

                // 底部按钮上下偏移动画
                val bottomOffset = AppUtils.dpToPxF(context, 54f)
                // With the negative offset, the bar being shown moves from 54 dp above down into
                // place, and the bar being hidden moves 54 dp up.
                val bottomShowOffsetAnimation =
                    TranslateAnimation(0f, 0f, -bottomOffset, 0f).apply {
                        duration = 150
                    }
                val bottomHideOffsetAnimation =
                    TranslateAnimation(0f, 0f, 0f, -bottomOffset).apply {
                        duration = 150
                    }

                // 动画组合：淡入+下移 / 淡出+上移
                val showBottomAnim = AnimationSet(true).apply {
                    addAnimation(alphaInAnimation)
                    addAnimation(bottomShowOffsetAnimation)
                    interpolator = this@ComicDownloadParentFragment.interpolator
                    // Setting the duration on the set applies 150 ms to both children, replacing
                    // the 300 ms given to the fades; built with true, the set also shares its
                    // interpolator with them.
                    duration = 150
                }

                val hideBottomAnim = AnimationSet(true).apply {
                    addAnimation(alphaOutAnimation)
                    addAnimation(bottomHideOffsetAnimation)
                    interpolator = this@ComicDownloadParentFragment.interpolator
                    duration = 150
                }

                // 切换到管理页
                if (showManager) {
                    // 管理列表不为空时才执行
                    if (!hasToggleTabs.element) {
                        // Runs only when the manager list has items.
                        llManagementTabBottomline.startAnimation(toggleTabShowAnimation)
                    }
                    llDownloadTabBottomline.startAnimation(toggleTabHideAnimation)

                    // 切换底部按钮
                    llDeleteBottomNavContainer.startAnimation(showBottomAnim)
                    // hideBottomAnim carries alphaOutAnimation's listener, so it always lands on
                    // whichever bar is leaving, and the listener is built with showManager for
                    // this direction.
                    llDownloadSubmitBottomNavContainer.startAnimation(hideBottomAnim)
                } else {
                    // 切换到下载页
                    // 管理列表不为空时才执行
                    if (!hasToggleTabs.element) {
                        llManagementTabBottomline.startAnimation(toggleTabHideAnimation)
                    }
                    llDownloadTabBottomline.startAnimation(toggleTabShowAnimation)

                    // 切换底部按钮
                    llDeleteBottomNavContainer.startAnimation(hideBottomAnim)
                    llDownloadSubmitBottomNavContainer.startAnimation(showBottomAnim)
                }
            }
            // Posts true when the new page's list cannot scroll further up, that is when it is at
            // its top, and also when its binding or list is null, since the test is != true.
            BusProvider.post(
                BaseComicDlFragment.ScrollTopEvent(
                    (fragment.binding as LayoutComicDowloadFragmetBinding?)?.clDownloadList?.canScrollVertically(
                        -1
                    ) != true
                )
            )
        }
    }

    /**
     * Implemented by the host and invoked only from the cancel button.
     */
    fun interface DismissListener {
        fun onDismiss()
    }

    /**
     * 显示下载列表的点击事件
     */
    class DownloadTabClickListener(private val binding: LayoutComicDownloadParentFragmentBinding) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Smooth scroll to the download page; onPageSelected then runs the switch animations.
            binding.viewpager.setCurrentItem(0, true)
        }
    }

    /**
     * 显示管理的点击事件
     */
    class ManagementTabClickListener(
        private val binding: LayoutComicDownloadParentFragmentBinding,
        private val fragment: ComicDownloadParentFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Switches the page first, then reports the click with the current comicId, which is
            // null if the view model has not been created yet.
            binding.viewpager.setCurrentItem(1, true)
            // 上报下载页 management 按钮点击
            val bookId = fragment.viewModel?.comicId
            val pb = Params()
            pb.put("bookId", bookId)
            pb.put("clicked_content", "management")
            ReportManager.reportEvent(
                "click_download_page",
                pb
            )
        }
    }

    @Subscriber
    fun showAnim(args: BaseComicDlFragment.ShowAnimEvent) {
        binding?.run {
            // Acts only on the manager page and only when its underline is not currently shown.
            if (currentPageIndex == 1) {
                if (!llManagementTabBottomline.isShown) {
                    val toggleTabShowAnimation = TranslateAnimation(
                        0f, 0f,
                        slideDistance, 0f
                    ).apply {
                        duration = 150
                        interpolator = this@ComicDownloadParentFragment.interpolator
                    }
                    llManagementTabBottomline.startAnimation(toggleTabShowAnimation)
                    // Once it is visible, a later ShowAnimEvent finds isShown true and does not
                    // replay the slide.
                    llManagementTabBottomline.visibility = View.VISIBLE
                }
            }
        }
    }

    @Subscriber
    fun skip(args: BaseComicDlFragment.SkipEvent) {
        binding?.run {
            // Returns to the download page; if that page is already current the index does not
            // change, so no switch animation runs.
            viewpager?.setCurrentItem(0, true)
        }
    }
}
