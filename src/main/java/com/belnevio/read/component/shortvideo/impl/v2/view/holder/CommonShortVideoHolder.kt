/*
 * Builds the overlay stack of one short-video item inside contentLayout and connects it to the
 * playback callbacks inherited from PlayableVideoHolder. For each layer, initViews asks
 * LordeRexDockerProxy for a view and its layout params, and uses a local default when the proxy
 * gives nothing. Subclasses supply the default geometry through the abstract param and margin
 * methods. After the views exist, playback callbacks toggle toolBar and decide when rightView
 * appears: after a five-second timer in onEnterSeries, or after a seek past a time threshold in
 * onSeekComplete. applyPlayState switches rightView between fullscreen and panel mode. bindData
 * must run with non-null follow info so the follow state can be reconciled with the cache before
 * rightView is bound.
 */
package com.belnevio.read.component.shortvideo.impl.v2.view.holder

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Typeface
import android.os.CountDownTimer
import android.os.Vibrator
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.jaldetra.VideoLikeModel
import app.player.api.status.StatusQuery
import app.lorderex.LordeRexDockerProxy
import app.lorderex.layer.follow.FollowGuidanceCallback
import app.lorderex.layer.follow.FollowGuidanceController
import app.lorderex.layer.follow.FollowGuidanceMarker
import app.lorderex.service.ShortVideoServices
import app.lorderex.service.cache.CacheControllerHolder
import app.shortvideo.ui.listener.CommonHolderAdapter
import app.shortvideo.ui.manager.SeriesSelectionCache
import app.util.LogUtils2
import app.util.SizeConverter
import app.util.TagLogger
import app.video.model.VideoEpisode
import app.video.player.listener.ImmersiveSeriesManager
import app.video.player.listener.VideoPlayer
import video.player.view.ViewBundle
import abtest.config.IntValue
import abtest.config.NetworkType
import lorderex.delegate.player.PlayerInfoDelegate
import lorderex.delegate.service.PlayerControllerDelegate
import lorderex.docker.ActivityService
import lorderex.scene.LordeRexInfo
import com.belnevio.read.component.shortvideo.api.LordeRexApi
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomForcePlayView
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomInfoPanel
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadFailView
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadingView
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomMaskView
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomSeekBar
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomToolBarView
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomVideoMask
import com.belnevio.read.component.shortvideo.impl.R
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.forceplaylayer.LordeRexForcePlayView
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.infolayer.LordeRexInfoPanel
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.masklayer.LordeRexContentMaskView
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer.LordeRexDragSeekBar
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer.LordeRexSeekBar
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.toolbarlayer.SimpleShortRightView
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.toolbarlayer.ToolBarView
import com.belnevio.read.component.shortvideo.impl.ui.loadfaillayer.LordeRexLoadFailView
import com.belnevio.read.component.shortvideo.impl.ui.loadinglayer.LordeRexLoadingView
import kotlin.math.min

//标准化holder基类：实现视频控制器各层视图的创建
abstract class CommonShortVideoHolder<T>(root: View) : PlayableVideoHolder<T>(root) {

    private val logger = TagLogger("CommonShortVideoHolder", 3)
    // region UI Components
    @JvmField
    protected var videoMask: ICustomVideoMask? = null
    /**
     * Assigned in initViews, either the docker's mask view or a LordeRexContentMaskView, and
     * exposed through getMaskView.
     */
    protected var contentMask: ICustomMaskView? = null
    @JvmField
    protected var infoPanel: ICustomInfoPanel? = null
    /**
     * Stays null until initViews runs, so every use below goes through a safe call. It is hidden
     * on entering and leaving a series and shown on playback start or when onIndexChanged receives
     * 2.
     */
    var toolBar: ICustomToolBarView? = null
    /**
     * Parent of every overlay layer added in initViews. getRootView returns it.
     */
    protected val contentLayout: RelativeLayout = root.findViewById(R.id.series_controller_content)
    /**
     * Added by initViews as GONE, with a -500 px top margin.
     */
    protected val fullscreenText: TextView = TextView(root.context)
    /**
     * Must stay declared above rightView. Initializers run in declaration order, so a later "=
     * null" initializer would erase the params that the rightView block stores here.
     */
    private var rightLayoutParams: ViewGroup.LayoutParams? = null
    /**
     * bindData mutates the finished flag and timestamp of this object when they disagree with the
     * cache.
     */
    protected var followState: LordeRexInfo? = null
    protected var pageInfo: VideoLikeModel? = null
    @JvmField
    var playLimit: ImmersiveSeriesManager? = null
    // endregion

    private var canVibrate = true

    // A custom right view from the docker is used with its layout params; otherwise the default one
    val rightView: FollowGuidanceController = run {
        val context = root.context
        val layer = LordeRexDockerProxy.getInstance().createFollowGuidanceLayer(context)
        val layerView = layer?.view
        // A layer whose view does not implement FollowGuidanceController falls back to
        // SimpleShortRightView, and its layout params are discarded with it.
        if (layer != null && layerView is FollowGuidanceController) {
            rightLayoutParams = layer.layoutParams
            layerView
        } else {
            SimpleShortRightView(context)
        }
    }

    /**
     * Runs for 5000 ms and ticks every 1000 ms. The ticks only log, and on finishing it shows
     * rightView. onEnterSeries starts it and onExitSeries cancels it, so leaving within five
     * seconds prevents the show.
     */
    private val autoHideTimer: CountDownTimer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            logger.log(4, "on tick: $millisUntilFinished")
        }

        override fun onFinish() {
            logger.log(4, "on finish:")
            rightView.show()
        }
    }

    /**
     * Empty implementation, so FollowGuidanceMarker can have no abstract members. initViews hands
     * it to rightView.setCallback.
     */
    private val rightViewCallback = object : FollowGuidanceMarker {}

    /**
     * These params and margins are used only when the docker supplies no layout params for the
     * matching layer.
     */
    abstract fun createSeekBarParams(): RelativeLayout.LayoutParams
    abstract fun createDragBarParams(): RelativeLayout.LayoutParams
    abstract fun getForcePlayBottomMargin(): Int
    abstract fun createInfoPanelParams(): RelativeLayout.LayoutParams
    /**
     * Default bottom margin for the video mask, content mask and toolbar layers, and the default
     * for getPanelBottomMargin.
     */
    abstract fun getBottomMargin(): Int
    override fun getVideoMask(): ICustomVideoMask? = videoMask

    override fun getInfoPanel(): ICustomInfoPanel? = infoPanel

    override fun onPlaybackStarted(player: VideoPlayer) {
        super.onPlaybackStarted(player)
        (toolBar as? View)?.visibility = View.VISIBLE

        // Hands the current series and video ids to the player controller delegate each time
        // playback starts.
        PlayerControllerDelegate.getInstance().setProperty(videoData.seriesId, videoData.vid)
    }

    override fun onEnterSeries() {
        super.onEnterSeries()
        (toolBar as? View)?.visibility = View.GONE
        val countSelected = SeriesSelectionCache.countSelected(videoData.seriesId)
        // The IntValue built from getBufferSizeMs selects which selection count is needed before
        // the timer starts.
        val value = IntValue(PlayerInfoDelegate.getInstance().getBufferSizeMs()).value

        // Value 2 needs at least 1 selected, 3 needs at least 3, and 4 needs at least 5. For
        // example, value 3 with countSelected 2 starts nothing, and any other value never starts
        // the timer.
        if ((value == 2 && countSelected >= 1) || (value == 3 && countSelected >= 3) || (value == 4 && countSelected >= 5)) {
            autoHideTimer.start()
        }
    }

    override fun onExitSeries() {
        LogUtils2.debug("VideoRecBookForcePlayView", "onHolderUnSelect")
        super.onExitSeries()
        (toolBar as? View)?.visibility = View.GONE
        // Stops a pending show of rightView once the holder leaves the series.
        autoHideTimer.cancel()
    }

    override fun onVideoPrepared() {
        super.onVideoPrepared()
        // The whole debug overlay below only runs while the player reports muted.
        val muted = LordeRexApi.getInstance().getDocker().get(StatusQuery::class.java).isMuted()
        if (muted) {
            val data = getSeriesTitleInfo()
            var seriesInfo = ""
            var source = ""
            // The base getSeriesTitleInfo returns (false, ""), so only subclasses that override it
            // reach the series-title branch.
            if (data.first) {
                seriesInfo = "《${data.second}》"
                source = "推荐剧集内流"
            } else {
                // min guards substring against short titles. A 4-character title is used whole,
                // and a 25-character one is cut to its first 10.
                val advLength = min(10, videoData.title.length)
                seriesInfo = videoData.title.substring(0, advLength)
                // rank is shown one-based, so rank 0 appears as episode 1.
                source = "单剧集第${videoData.rank + 1}集"
            }

            val info = "视频预渲染成功: $source --> $seriesInfo"
            val activity = LordeRexApi.getInstance().getDocker().get(ActivityService::class.java).getCurrentActivity()
            // The overlay is only added when the running app carries FLAG_DEBUGGABLE.
            if (activity != null && (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                val decorView = activity.window.decorView as ViewGroup
                // The view is looked up by id first, so repeated prepares update one TextView
                // instead of stacking new ones on the decor view.
                var textView: TextView? = decorView.findViewById(R.id.video_debug_text_view)
                if (textView == null) {
                    textView = TextView(activity)
                    textView.id = R.id.video_debug_text_view
                    textView.setTextColor(textView.resources.getColor(R.color.red))
                    textView.textSize = 16f
                    textView.maxLines = 3
                    textView.setPadding(SizeConverter.dp(10), SizeConverter.dp(70), SizeConverter.dp(10), 0)

                    decorView.addView(textView)
                }

                textView.text = info
            }
        }
    }

    override fun onRelease() {
        // Detaches the bar callbacks so the seek and drag bars stop calling back into this holder
        // after release.
        this.seekBar?.setCustomSeekBarCallback(null)
        this.dragBar?.setCustomDragBarCallback(null)
        rightView.release()
    }

    override fun getRootView(): ViewGroup = contentLayout

    override fun getToolBarView(): ICustomToolBarView? = toolBar

    override fun getMaskView(): ICustomMaskView? = contentMask

    override fun getLayerManager(): FollowGuidanceController = rightView

    /**
     * Returns whether a series title exists and that title, which onVideoPrepared uses for its
     * debug text.
     */
    open fun getSeriesTitleInfo(): Pair<Boolean, String> = Pair(false, "")

    open fun getViewBundle(): ViewBundle? = createPlayerCallback()

    /**
     * Delegates to getViewBundle, which by default returns createPlayerCallback().
     */
    fun getSeriesInfo(): ViewBundle? = getViewBundle()

    open fun getPanelBottomMargin(): Int = getBottomMargin()

    open fun getGestureDetectLayout(): FrameLayout? = null

    /**
     * Drag bar play state and panels; the holders with a drag bar panel override it.
     */
    open fun showDragBarUI(isPlaying: Boolean) {}

    override fun seekToProgress(progress: Float) {
        super.seekToProgress(progress)
    }

    /**
     * Shows rightView once playback lands past a time threshold, unless the user is still dragging
     * (isTracking).
     */
    override fun onSeekComplete(player: VideoPlayer, currentPosition: Int, totalDuration: Int) {
        super.onSeekComplete(player, currentPosition, totalDuration)
        if (isTracking) {
            return
        }

        // Negative positions clamp to 0, and integer division truncates to whole seconds. For
        // example, 20999 ms gives 20.
        val position = (if (currentPosition > 0) currentPosition else 0).toLong() / 1000

        val value = IntValue(PlayerInfoDelegate.getInstance().getBufferSizeMs()).value
        // Value 0 gives a 20 s threshold and value 1 gives 30 s. Any other value returns without
        // showing anything.
        val threshold = if (value == 0) {
            20
        } else if (value == 1) {
            30
        } else {
            return
        }

        // Strictly greater: with threshold 20, a position of 25 s shows rightView while exactly 20
        // s does not.
        if (position > threshold) {
            rightView.show()
        }
    }

    override fun restoreControls() {
        super.restoreControls()
        canVibrate = true
        // Re-arms vibration and puts rightView in fullscreen mode, unless the immersive check in
        // applyPlayState forces the panel.
        applyPlayState(true, false)
    }

    override fun onSeekStarted() {
        if (canVibrate) {
            canVibrate = false
            val contentLayout = contentLayout
            // Uses the single-argument Vibrator.vibrate call for a 60 ms pulse.
            val vib = contentLayout.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            vib.vibrate(60L)
        }

        // Every drag start switches rightView to panel mode, whether or not it vibrated.
        applyPlayState(false, false)
    }

    override fun onIndexChanged(index: Int) {
        // Only index 2 changes anything here. Other indices leave the toolbar as it is.
        if (index == 2) {
            (toolBar as? View)?.visibility = View.VISIBLE
        }
    }

    /**
     * info must be non-null, because the cache lookup dereferences it with !! and throws
     * otherwise.
     */
    open fun bindData(videoData: VideoEpisode, info: LordeRexInfo?, pageInfo: VideoLikeModel?) {
        setVideoData(videoData)
        this.followState = info
        this.pageInfo = pageInfo
        val cached = CacheControllerHolder.getController().isCached(info!!.seriesName)

        val state = followState
        // When the cached flag already matches finished, rightView is bound with the state
        // untouched.
        if (state != null && cached == state.finished) {
            rightView.bind(state, getVideoData(), this.pageInfo)
        } else {
            // Otherwise finished is overwritten with the cache value and timestamp moves by one,
            // which requires a non-null timestamp. For example, finished false, cached true and
            // timestamp 10 become true and 11.
            state?.finished = cached

            if (cached) {
                state?.let { it.timestamp = it.timestamp!! + 1 }
            } else {
                state?.let { it.timestamp = it.timestamp!! - 1 }
            }

            rightView.bind(followState, getVideoData(), this.pageInfo)
        }
    }

    /**
     * Read from rightView on every access rather than stored.
     */
    val followGuidance: FollowGuidanceCallback? get() {
        return rightView.getVideoFollowGuidance()
    }

    override fun onPlayerInfo(player: VideoPlayer, what: Int) {
        super.onPlayerInfo(player, what)

        // Every player info event hides the toolbar's play button.
        toolBar?.setPlayButtonVisible(false)

        if (what == 1) {
            // Only info code 1 records this item's videoData as the detail model's current video.
            getDetailModel()?.currentVideoData = videoData
        }
    }

    fun onParentTouchViewDoubleTap(motionEvent: MotionEvent?) {
        toolBar?.onDoubleClick(motionEvent)
    }

    fun setMaskVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the mask takes no layout space when hidden.
        videoMask?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // 更新剧集播放状态
    open fun updatePlayState(active: Boolean) {
        // The flag is inverted: active asks for the panel and inactive asks for fullscreen.
        applyPlayState(!active, true)
    }

    fun applyPlayState(isFull: Boolean, fromTouch: Boolean) {
        // Immersive mode with a network overrides isFull and always shows the panel, passing
        // fromTouch through.
        if (playLimit?.isImmersive == true && NetworkType.isNotNone()) {
            rightView.setPanelShown(fromTouch)
            return
        }

        if (isFull) {
            rightView.setFullscreen(fromTouch)
        } else {
            rightView.setPanelShown(fromTouch)
        }
    }

    /**
     * Children are added in a fixed order, and RelativeLayout draws later children above earlier
     * ones. The video mask sits lowest and the info panel on top. Each createXxxLayer call returns
     * a pair whose first is the layout params and whose second is the view.
     */
    open fun initViews() {
        // Video mask
        val videoMaskLayer = LordeRexDockerProxy.getInstance().createVideoMaskLayer(createPlayerCallback())
        // The default mask is an anonymous ICustomVideoMask with a background colour from
        // resources.
        val videoMask: ICustomVideoMask? = videoMaskLayer?.second as ICustomVideoMask? ?: object :
            ICustomVideoMask(rootView.context) {}.apply {
            setBackgroundColor(context.resources.getColor(R.color.color_000000_20))
        }
        this.videoMask = videoMask
        val maskLayoutParam = (videoMaskLayer?.first as RelativeLayout.LayoutParams?) ?: RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            bottomMargin = getBottomMargin()
        }
        this.videoMask?.let {
            contentLayout.addView(it, maskLayoutParam)
            // Starts hidden, and setMaskVisible toggles it later.
            it.visibility = View.GONE
        }

        fullscreenText.run {
            visibility = View.GONE
            text = itemContext.resources.getString(R.string.series_full_watch)
            id = R.id.tv_fullscreen
            setTextColor(itemContext.resources.getColor(R.color.white))
            // Converts 12 sp to pixels by hand. With a scaledDensity of 3 this gives 36 px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f * itemContext.resources.displayMetrics.scaledDensity)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            gravity = Gravity.CENTER
            setPadding(SizeConverter.dp(10), SizeConverter.dp(6), SizeConverter.dp(10), SizeConverter.dp(6))
            val drawable = ContextCompat.getDrawable(ShortVideoServices.getApplication(), R.drawable.full_screen_icon)
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            compoundDrawablePadding = SizeConverter.dp(4)
            setBackgroundResource(R.drawable.full_screen_icon_background)
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            // The -500 px top margin places the label above the top edge of contentLayout, and it
            // also starts GONE.
            layoutParams.topMargin = -500
            contentLayout.addView(this, layoutParams)
        }
        // Force play view
        val forcePlayLayer = LordeRexDockerProxy.getInstance().createForcePlayLayer(createPlayerCallback())
        val forcePlayView: ICustomForcePlayView? = forcePlayLayer?.second as ICustomForcePlayView?
            ?: LordeRexForcePlayView(rootView.context)
        this.forcePlayView = forcePlayView
        val forcePlayLayoutParam = (forcePlayLayer?.first as RelativeLayout.LayoutParams?) ?: RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            // Only the bottom margin is set, and it comes from the subclass.
            setMargins(0, 0, 0, getForcePlayBottomMargin())
        }
        this.forcePlayView?.let {
            contentLayout.addView(it, forcePlayLayoutParam)
        }

        // Content mask
        val contentMaskLayer = LordeRexDockerProxy.getInstance().createMaskLayer(createPlayerCallback())
        val contentMask: ICustomMaskView? = contentMaskLayer?.second as ICustomMaskView?
            ?: LordeRexContentMaskView(rootView.context)
        this.contentMask = contentMask
        val contentMaskParam = (contentMaskLayer?.first as RelativeLayout.LayoutParams?)
            ?: RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                bottomMargin = getBottomMargin()
            }
        this.contentMask?.let {
            contentLayout.addView(it, contentMaskParam)
        }
        resetState()

        // ToolBar view
        val toolBarLayer = LordeRexDockerProxy.getInstance().createToolBarLayer(createPlayerCallback())
        val toolBar: ICustomToolBarView? = toolBarLayer?.second as ICustomToolBarView?
            ?: ToolBarView(rootView.context)
        this.toolBar = toolBar
        val toolBarLayoutParam = (toolBarLayer?.first as RelativeLayout.LayoutParams?)
            ?: RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                bottomMargin = getBottomMargin()
            }
        this.toolBar?.run {
            contentLayout.addView(this, toolBarLayoutParam)
            // The adapter routes toolbar events back to this holder. The toolbar starts GONE until
            // playback starts or onIndexChanged receives 2.
            setCustomToolBarCallback(CommonHolderAdapter(this@CommonShortVideoHolder))
            visibility = View.GONE
        }

        // SeekBar view
        val seekBarLayer = LordeRexDockerProxy.getInstance().createSeekBarLayer(createPlayerCallback())
        val seekBar: ICustomSeekBar? = seekBarLayer?.second as ICustomSeekBar?
            ?: LordeRexSeekBar(rootView.context)
        this.seekBar = seekBar
        val seekBarLayoutParam = (seekBarLayer?.first as RelativeLayout.LayoutParams?)
            ?: createSeekBarParams()
        this.seekBar?.let {
            contentLayout.addView(it, seekBarLayoutParam)
        }

        // DragBar view
        val dragBarLayer = LordeRexDockerProxy.getInstance().createDragBarLayer(createPlayerCallback())
        val dragBar: ICustomDragBar? = dragBarLayer?.second as ICustomDragBar?
            ?: LordeRexDragSeekBar(rootView.context)
        this.dragBar = dragBar
        val dragBarLayoutParam = (dragBarLayer?.first as RelativeLayout.LayoutParams?)
            ?: createDragBarParams()
        this.dragBar?.let {
            contentLayout.addView(it, dragBarLayoutParam)
        }

        // Loading view
        val loadingLayer = LordeRexDockerProxy.getInstance().createLoadingLayer(createPlayerCallback())
        val loadingView: ICustomLoadingView? = loadingLayer?.second as ICustomLoadingView?
            ?: LordeRexLoadingView(rootView.context)
        this.loadingView = loadingView
        val loadingLayoutParams = (loadingLayer?.first as RelativeLayout.LayoutParams?)
            ?: RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        this.loadingView?.let {
            contentLayout.addView(it, loadingLayoutParams)
        }

        // Retry view
        val retryLayer = LordeRexDockerProxy.getInstance().createRetryLayer(createPlayerCallback())
        val loadFailView: ICustomLoadFailView? = retryLayer?.second as ICustomLoadFailView?
            ?: LordeRexLoadFailView(rootView.context)
        this.loadFailView = loadFailView
        val loadFailLayoutParams = (retryLayer?.first as RelativeLayout.LayoutParams?)
            ?: RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        this.loadFailView?.let {
            contentLayout.addView(it, loadFailLayoutParams)
        }

        // Update loading state
        if (isPrepared) {
            // A holder already prepared when its views are built stops the spinner at once,
            // otherwise loading starts. The fail view begins hidden in both cases.
            this.loadingView?.stopLoading()
        } else {
            this.loadingView?.startLoading()
        }
        this.loadFailView?.hide()
        this.loadFailView?.setLoadFailCallback(loadFailListener)

        // rightView gets the player callback before it is added to the layout.
        rightView.setSeriesController(createPlayerCallback())
        // Default placement is used only when the docker layer gave no params: bottom-right, with
        // margins of 10 dp on the right and 125 dp at the bottom.
        if (rightLayoutParams == null) {
            rightLayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                rightMargin = SizeConverter.dp(10)
                bottomMargin = SizeConverter.dp(125)
            }
        }
        // Both rightView sources are Views, which this cast requires.
        contentLayout.addView(rightView as View, rightLayoutParams)
        rightView.setCallback(rightViewCallback)

        // Info panel
        val infoPanelLayer = LordeRexDockerProxy.getInstance().createInfoPanelLayer(createPlayerCallback())
        // The default panel receives whether this holder is a SingleVideoHolder.
        val infoPanel: ICustomInfoPanel? = infoPanelLayer?.second as ICustomInfoPanel?
            ?: LordeRexInfoPanel(rootView.context, this is SingleVideoHolder)

        this.infoPanel = infoPanel
        val infoPanelLayoutParam = (infoPanelLayer?.first as RelativeLayout.LayoutParams?)
            ?: createInfoPanelParams()
        // Added last, so it draws above every other layer.
        this.infoPanel?.let { contentLayout.addView(it, infoPanelLayoutParam) }
    }
}
