/*
 * Shows a bottom dialog that lists a series' episodes in a five-column grid, with a header showing
 * the cover, title, status and episode count. Episode data comes from the media info in
 * dataProvider at construction, on onRefresh and through onDataChanged. Except in onRefresh, the
 * grid then scrolls toward the current episode. onLoad registers the dialog with
 * ActivityTaskManager and dismiss removes it. start scrolls, resets the view controller and shows
 * the dialog. A layout listener records the content's size, and a draw listener lightens the
 * window dim as the content is swiped down.
 */
package app.series.catalog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewTreeObserver
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import app.common.ui.dialog.AnimationBottomDialog
import app.config.model.ConfigType
import app.config.model.EnableConfig
import app.image.NavigationBarUtils
import app.lifecycle.manager.ActivityTaskManager
import app.lifecycle.queue.ActivityTask
import app.player.api.CollectionUtils
import app.player.api.listener.DataListener
import app.player.api.listener.ItemBinder
import app.player.callback.AppUtils
import video.player.view.ViewBundle
import app.settings.ssconfig.SsConfigManager
import app.lorderex.service.ShortVideoServices
import app.swipeback.SwipeCloseListener
import app.video.model.VideoEpisode
import com.belnevio.read.rpc.model.SeriesStatus
import com.fenrivel.baselib.adapter.RecyclerClient
import com.fenrivel.novel.feature.series.layer.catalogdialog.SeriesCatalogHolderFactory
import com.fenrivel.novel.feature.series.layer.catalogdialog.`SeriesCatalogDialog$initRecyclerView$1` as SeriesCatalogItemDecoration
import ebooks.reader.mytopia.series.R

class SeriesCatalogDialog(
    context: Activity, @JvmField val catalogEvent: ItemBinder, private val dataProvider: ViewBundle?
) : AnimationBottomDialog(context), DataListener, ActivityTask {
    private val hostActivity: Activity = context
    /**
     * Set by the global layout listener. contentTop is then updated by the draw listener each time
     * the content moves.
     */
    private var contentHeight: Float = 0f
    private var contentTop: Int = 0
    private val adapter = RecyclerClient()
    /**
     * Kept in a field so onStop can remove the same listener instance that onStart added.
     */
    private var drawListener: ViewTreeObserver.OnDrawListener? = null

    // The dialog's views, looked up in its content view.
    private val layout_content: android.view.View get() = findViewById(R.id.layout_content)
    private val series_recycler: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.series_recycler)
    private val swipeBackLayout: com.fenrivel.baselib.widget.swipeback.SwipeBackLayout get() = findViewById(R.id.swipeBackLayout)
    private val series_title: android.widget.TextView? get() = findViewById(R.id.series_title)
    private val series_category: android.widget.TextView? get() = findViewById(R.id.series_category)
    private val series_cover: com.facebook.drawee.view.SimpleDraweeView? get() = findViewById(R.id.series_cover)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_series_catalog_dialog)
        setOwnerActivity(context)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setType(1000)
        swipeBackLayout.setMaskAlpha(0)
        // 是否支持滑动关闭
        swipeBackLayout.setSwipeBackEnabled(true)
        // 是否只能边缘触屏退出
        swipeBackLayout.setEdgeSwipeOnly(false)
        swipeBackLayout.setEdgeTracking(4)
        // 是否可以左右滑
        swipeBackLayout.setHorizontalSwipeEnabled(true)

        swipeBackLayout.listenerGroup.apply {
            // A swipe-to-close gesture dismisses only this dialog, so dismiss also runs its
            // controller and task cleanup.
            this.listeners.add(object : SwipeCloseListener() {
                override fun finishActivity(context: Context?) {
                    dismiss()
                }
            })
        }
        layout_content.apply {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    contentHeight = layout_content.height.toFloat()
                    contentTop = layout_content.top
                    // The listener stays attached while the measured height is still 0, so the
                    // first pass with a positive height becomes the baseline.
                    if (contentHeight > 0) {
                        layout_content.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
        val spaceSize = CollectionUtils.PlayerUtils.dpToPx(ShortVideoServices.getApplication(), 12.0f)
        val edgeSize = CollectionUtils.PlayerUtils.dpToPx(ShortVideoServices.getApplication(), 20.0f)
        // Splits the screen width among five columns after four 12dp gaps and two 20dp edges. For
        // example, 1080 px at density 3 gives (1080 - 144 - 120) / 5, about 163 px.
        val itemWidth = (context.resources.displayMetrics.widthPixels - spaceSize * 4 - edgeSize * 2) / 5
        series_recycler.layoutManager = GridLayoutManager(context, 5)
        series_recycler.addItemDecoration(SeriesCatalogItemDecoration(spaceSize))
        adapter.register(
            VideoEpisode::class.java,
            SeriesCatalogHolderFactory(itemWidth, ProgressSelectCallback(this))
        )
        series_recycler.adapter = adapter
        dataProvider?.getDataProvider()?.getMediaInfo()?.apply {
            adapter.setDataList(this.episodesList)
        }
        // This runs before any layout pass, so both visible positions are normally -1 and the grid
        // scrolls to ten episodes before the current one.
        scrollToCurrentEpisode()
    }

    // 准备就绪方法
    override fun onLoad() {
        // Fullscreen is turned off only if the controller is ready, the bottom-adjust flag is
        // enabled and the immersive config has type 2. When the flag is disabled, a default
        // ConfigType is used instead.
        if (dataProvider?.getViewController()?.isReady() == true) {
            val seriesBottomAdjust = SsConfigManager.getValue("series_bottom_adjust_v452", EnableConfig())
            val seriesAddImmersive = if (!seriesBottomAdjust.getEnable()) {
                ConfigType()
            } else {
                SsConfigManager.getValue("series_add_immersive_v452", ConfigType())
            }
            if (seriesAddImmersive.type == 2) {
                dataProvider.getViewController()?.setFullscreen(false)
            }
        }
        ActivityTaskManager.getInstance().addTask(hostActivity, this)
    }

    // 刷新方法
    override fun onRefresh() {
        val mediaInfo = dataProvider?.getDataProvider()?.getMediaInfo()
        adapter.setDataList(mediaInfo?.episodesList)
        // Unlike onDataChanged, a refresh goes back to the top rather than to the current episode.
        series_recycler?.scrollToPosition(0)
    }

    override fun dismiss() {
        // Also dismisses the view controller and unregisters the task, so swipe, back and
        // outside-touch closes all end up here.
        super.dismiss()
        dataProvider?.getViewController()?.dismiss()
        ActivityTaskManager.getInstance().removeTask(hostActivity, this)
    }

    override fun start() {
        scrollToCurrentEpisode()
        dataProvider?.getViewController()?.reset()
        show()
    }

    // 填充剧集封面、标题和状态
    @SuppressLint("SetTextI18n")
    override fun onEmpty() {
        // Fills the header, giving text such as the completed or ongoing status, then " | ", then
        // the total-episodes string. Nothing changes when there is no media info.
        dataProvider?.getDataProvider()?.getMediaInfo()?.apply {
            CollectionUtils.PlayerUtils.loadImage(series_cover, cover)
            series_title?.text = title
            val seriesCategory = if (seriesStatus == SeriesStatus.SeriesEnd) {
                hostActivity.resources.getString(ebooks.reader.mytopia.R.string.common_book_status_completed)
            } else {
                hostActivity.resources.getString(ebooks.reader.mytopia.R.string.common_book_status_ongoing)
            }
            val totalEpisode = hostActivity.resources.getString(
                ebooks.reader.mytopia.R.string.drama_playpage_Total_episode,
                episodeCount.toString()
            )
            series_category?.text = "$seriesCategory | $totalEpisode"
        }
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onDestroy() {
    }

    // 数据变化时更新
    override fun onDataChanged(videoDataList: List<VideoEpisode>) {
        adapter.setDataList(videoDataList)
        scrollToCurrentEpisode()
    }

    // 滚动到当前剧集附近的位置
    private fun scrollToCurrentEpisode() {
        // Picks a target ten positions before or after the current episode, based on what is
        // visible. Example with rank 30 and episodeTotal 80: the window is 20 to 40. With no
        // layout yet the target is 20. If the first visible item is 15, the target is 40. If the
        // first is 25 and the last is 45, it is 20. If they are 25 and 35, it is 30.
        dataProvider?.getDataProvider()?.getMediaInfo()?.apply {
            val firstPosition =
                (series_recycler.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            val lastPosition =
                (series_recycler.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            // The rank is used directly as the adapter position, and a missing current episode
            // counts as 0.
            val currentIndex = currentVideoData?.rank ?: 0
            val displayRange: Int = 10
            // A missing or zero total gives 0, so visibleAfter never goes below 0.
            val maxIndex: Int = Math.max(0, (currentVideoData?.episodeTotal ?: 0).toInt() - 1)
            val visibleBefore: Int = Math.max(currentIndex - displayRange, 0)
            val visibleAfter: Int = Math.min(currentIndex + displayRange, maxIndex)
            val targetPosition: Int =
                if (lastPosition == -1 || firstPosition == -1) {
                    visibleBefore
                } else if (firstPosition <= visibleBefore) {
                    visibleAfter
                } else if (lastPosition >= visibleAfter) {
                    visibleBefore
                } else {
                    currentIndex
                }
            series_recycler.scrollToPosition(targetPosition)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            val params = this.attributes
            // Uses the full screen width and 64% of its height, anchored at the bottom. A 2400 px
            // tall screen gives a 1536 px dialog.
            params.width = context.resources.displayMetrics.widthPixels
            val heightRatio: Float = 0.64f
            params.height = (context.resources.displayMetrics.heightPixels * heightRatio).toInt()
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            this.attributes = params
            // 适配虚拟导航栏
            if (NavigationBarUtils.hasNavigationBarShown(getOwnerActivity())) {
                val height = AppUtils.getNavBarHeightIfVisible(getOwnerActivity())
                this.decorView.setPadding(0, 0, 0, height)
            }
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // Fills the header once the window is set up.
        onEmpty()
    }

    override fun onStart() {
        super.onStart()
        // Padding is applied again on every start, because the navigation bar may have appeared or
        // disappeared while the dialog was hidden.
        if (NavigationBarUtils.hasNavigationBarShown(getOwnerActivity())) {
            val height = AppUtils.getNavBarHeightIfVisible(getOwnerActivity())
            this.window?.decorView?.setPadding(0, 0, 0, height)
        }
        window?.setDimAmount(0.7f)
        // Recomputes the dim from how far the content's top has moved. Before the first positive
        // measurement there is no baseline, so nothing changes.
        drawListener = ViewTreeObserver.OnDrawListener {
            if (this.window == null) {
                return@OnDrawListener
            }
            if (contentHeight <= 0) {
                return@OnDrawListener
            }
            // Skips frames where the content has not moved, so the dim is not reset on every draw.
            if (contentTop == layout_content.top) {
                return@OnDrawListener
            }
            contentTop = layout_content.top
            // Example: with contentHeight 1000, a top at 250 gives (1000 - 250) / 1000 * 0.7 =
            // 0.525, so the dim fades as the sheet is dragged down.
            val dimAmount: Float = ((contentHeight - contentTop) / contentHeight) * 0.7f
            this.window?.setDimAmount(dimAmount)
        }
        layout_content.viewTreeObserver.addOnDrawListener(drawListener)
    }

    override fun onStop() {
        super.onStop()
        // Detached here and created again in the next onStart, so a stopped dialog keeps no draw
        // listener.
        layout_content.viewTreeObserver.removeOnDrawListener(drawListener)
    }

    override fun isUrgent(): Boolean {
        return false
    }
}
