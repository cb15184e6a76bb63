/*
 * A list-item view holder for one short-video episode page. It inflates the single-item layout and
 * attaches a catalog strip, plus a clear-screen toggle when a network is connected. Each view
 * comes from the docker proxy's pair or is built as the default view. onBind turns a VideoEpisode
 * and the lateinit videoDetailModel into a LordeRexInfo and a VideoLikeModel for bindData. It then
 * binds the info panel, catalog and overlay, and replays the clear-screen state through
 * onImmersiveModeChanged. Player callbacks send trace nodes to PlayChainTracer, save records and
 * report watch progress, so videoDetailModel must be assigned before onBind or any callback that
 * reads it.
 */
package com.belnevio.read.component.shortvideo.impl.v2.view.holder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import app.jaldetra.VideoLikeModel
import app.video.model.VideoDetailModel
import app.video.model.VideoEpisode
import app.video.model.VideoSeriesModel
import app.player.api.CollectionUtils
import video.player.view.ViewBundle
import app.lorderex.layer.model.CommonLayerEvent
import lorderex.scene.LordeRexInfo
import abtest.config.FeatureCheck
import abtest.config.NetworkType
import app.lorderex.listener.LordeRexReporter
import app.video.player.listener.ImmersiveModeListener
import app.video.player.listener.PlayerEventListener
import app.video.player.listener.ShortVideoPlayer
import app.video.player.listener.VideoPlayer
import app.video.player.surface.SurfaceChangeListener
import app.shortvideo.ui.listener.SingleHolderListener
import app.player.layer.ShortPlayerPool
import app.lorderex.util.VideoDetailParser
import app.shortvideo.play.trace.PlayChainTracer
import app.util.SizeConverter
import app.util.TagLogger
import video.base.core.series.shortplay.record.RecordManager
import lorderex.delegate.service.PlayerControllerDelegate
import lorderex.delegate.service.SeriesCardDelegate
import lorderex.delegate.service.SeriesPlayerDelegate
import app.lorderex.LordeRexDockerProxy

import com.airbnb.lottie.LottieAnimationView
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomCatalogView
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomImmersiveView
import com.belnevio.read.component.shortvideo.impl.R
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.cataloglayer.LordeRexCatalogView
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.immersive.LordeRexImmersiveView
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.speed.VideoGestureDetectLayout
import com.belnevio.read.component.shortvideo.impl.v2.core.viewbinder.VideoTextureView
import com.belnevio.read.component.shortvideo.impl.v2.view.adapter.SingleDataAdapter
import com.ss.ttvideoengine.utils.Error

class SingleVideoHolder(
    root: ViewGroup,
    private val listener: PlayerEventListener?,
    private val viewBundle: ViewBundle?
) :
    CommonShortVideoHolder<Any>(LayoutInflater.from(root.context)
        .inflate(R.layout.layout_short_series_item_single, root, false)), ImmersiveModeListener,
    SurfaceChangeListener {
    /**
     * Set once in init, either to the second value of the docker proxy's pair or to a default
     * LordeRexCatalogView; getCatalogView returns it.
     */
    private var catalogView: ICustomCatalogView? = null
    /**
     * Created only if NetworkType.isConnected() is true during construction; otherwise it stays
     * null and getImmersiveView returns null.
     */
    private var immersiveView: ICustomImmersiveView? = null
    @JvmField
    var progressListener: SingleDataAdapter.OnPageChangeListener? = null
    private val singleContentLayout: RelativeLayout = itemView.findViewById(R.id.series_single_content)
    private val gestureDetectLayout: VideoGestureDetectLayout = itemView.findViewById(R.id.gesture_detect)
    @JvmField
    val logger = TagLogger("ShortVideoHolder", 3)
    /**
     * The bundle of this page, under the name the info panel's listener reads it by.
     */
    @JvmField
    val seriesContext: ViewBundle? = viewBundle
    @JvmField
    val fullscreenIcon: TextView = fullscreenText
    /**
     * True while the info panel is expanded.
     */
    var extended = false
    /**
     * Makes the first onImmersiveModeChanged call jump the Lottie toggle straight to its last
     * frame; every later call plays the animation instead.
     */
    private var isFirstImmersiveViewSet = true
    /**
     * Last mode passed to onImmersiveModeChanged; it starts false, so a first call with false
     * leaves the panel and fullscreen label as they are.
     */
    private var immersiveMode = false
    /**
     * Reports watch time with position 0 when playback completes, and with the clamped position
     * after each seek.
     */
    private var progressRecorder = VideoDetailParser()
    /**
     * May be null; when it is not null and itemView is a FrameLayout, init hides both content
     * layouts and adds this manager's container at full size.
     */
    private val overlayManager = LordeRexDockerProxy.docker.createViewConfig(root.context)

    companion object {
        const val DEFAULT_STATE = 0
    }

    init {
        initViews()
        infoPanel?.setInfoPanelCallback(SingleHolderListener(this))

        // 目录
        var lp: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        // A non-null pair supplies its own layout params in first and the view in second; first
        // must be a RelativeLayout.LayoutParams or the cast throws, and the default rules below
        // apply only to the default view.
        val catalogViewPair = LordeRexDockerProxy.docker.createCatalogLayer(viewBundle)
        if (catalogViewPair != null) {
            // 定制版本
            catalogView = catalogViewPair.second as ICustomCatalogView?
            lp = catalogViewPair.first as RelativeLayout.LayoutParams
        } else {
            // 默认版本
            catalogView = LordeRexCatalogView(rootView.context)
            lp.run {
                addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                leftMargin = SizeConverter.dpToPx(16)
                // 64dp leaves room for the 32dp toggle placed 16dp from the right edge (16 + 32 +
                // 16 = 64); 16dp is used when no toggle is added.
                rightMargin = SizeConverter.dpToPx(if (NetworkType.isConnected()) 64 else 16)
                bottomMargin = SizeConverter.dpToPx(33)
            }
        }

        singleContentLayout.addView(catalogView, lp)
        // A tap on the catalog hands the currently bound episode to the view controller's
        // setPlaybackState.
        catalogView?.setOnClickListener {
            viewBundle?.viewController?.setPlaybackState(videoData)
        }


        // Connectivity is checked only here, so a holder built while offline never gets a
        // clear-screen toggle.
        if (NetworkType.isConnected()) {
            // 沉浸式view
            val defaultParams = RelativeLayout.LayoutParams(SizeConverter.dpToPx(32), SizeConverter.dpToPx(32))
            // Typed Any? because the custom pair's first value is untyped; it is cast to
            // ViewGroup.LayoutParams when the view is added below.
            var params: Any? = defaultParams

            val pair = LordeRexDockerProxy.docker.createImmersiveLayer(viewBundle)
            if (pair != null) {
                // 定制版本
                immersiveView = pair.second as ICustomImmersiveView?
                params = pair.first
            } else {
                // 默认版本
                immersiveView = LordeRexImmersiveView(itemContext)
                // Default toggle is 32x32dp in the bottom-right corner, 16dp from the right edge
                // and 37dp from the bottom.
                defaultParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                defaultParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                defaultParams.rightMargin = SizeConverter.dpToPx(16)
                defaultParams.bottomMargin = SizeConverter.dpToPx(37)
            }

            // 沉浸式view
            immersiveView?.apply {
                singleContentLayout.addView(this, params as ViewGroup.LayoutParams?)
                setOnClickListener {
                    handleImmersiveViewClick(it)
                }
            }
        }

        // 上层的浮层容器对象
        if (itemView is FrameLayout && overlayManager != null) {
            // The overlay container takes over the page: both content layouts are hidden, not
            // removed, so their children still exist.
            singleContentLayout.visibility = View.GONE
            contentLayout.visibility = View.GONE

            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            (itemView as? FrameLayout)?.addView(
                overlayManager.createContainer(rootView.context, rootView),
                lp
            )
        }

        // Registers for immersive-mode changes; onBind registers again and onRelease removes this
        // holder from immersiveSeriesModeListeners.
        playLimit?.addListener(this)
    }

    override fun getCatalogView(): ICustomCatalogView? {
        return catalogView
    }

    override fun onPlayerReady(player: VideoPlayer?) {
        super.onPlayerReady(player)
        PlayChainTracer.instance.middleNodeTrace("engine_prepare")
    }

    override fun onPlaybackStarted(player: VideoPlayer) {
        super.onPlaybackStarted(player)
        PlayChainTracer.instance.endTrace("engine_renderStart")
        // The video surface is looked up by tag; if it is found, its bottom edge is used to place
        // the fullscreen label below the video.
        val surfaceView = itemView.findViewWithTag<View>("VIDEO_VIEW_TAG")
        logger.log(4, "onRenderStart videoView:$surfaceView this:$this")
        surfaceView?.let {
            onSurfaceModeChanged(surfaceView.bottom)
        }
    }

    /**
     * Offsets of zero or less are ignored; for example, a bottom of 600px sets the label's top
     * margin to 600 + dpToPx(20).
     */
    override fun onSurfaceModeChanged(bottomOffset: Int) {
        logger.log(4, "layoutChanged bottom:$bottomOffset fullScreen:$fullscreenText this:$this")
        if (bottomOffset > 0) {
            val lp = fullscreenText.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = bottomOffset + SizeConverter.dpToPx(20)
            fullscreenText.requestLayout()
            logger.log(4, "layoutChanged fullScreen top:${lp.topMargin}")
        }
    }

    override fun onPlaybackError(player: VideoPlayer?, error: Error, videoInfo: String?) {
        super.onPlaybackError(player, error, videoInfo)
        PlayChainTracer.instance.errorTrace(error.code, error.toString())
    }

    /**
     * Acts only when there is no playLimit or it is enabled, and sets isImmersive to the opposite
     * of the current clear-screen state.
     */
    private fun handleImmersiveViewClick(source: View) {
        val limit = playLimit
        if (limit == null || limit.enabled) {
            val state = isClearScreenEnabled()
            // With a null playLimit nothing is toggled, but the event is still reported and the
            // delegate is still called with the old state.
            playLimit?.isImmersive = !state
            // Named after the new state: turning clear-screen on reports "clear_screen_on".
            val eventName = if (!state) {
                "clear_screen_on"
            } else {
                "clear_screen_off"
            }
            LordeRexReporter.handlePlayerEvent(
                videoData.vid,
                CommonLayerEvent(3017, eventName)
            )
            // Receives the state as it was before the toggle, not the new one.
            SeriesCardDelegate.delegate.onVideoStarted(
                videoData, viewBundle?.activityHolder, state
            )
        }
    }

    /**
     * Panel, play state and fullscreen label change only when the mode differs from the stored one
     * and the network is not fast mobile; the toggle animation, delegate update and guidance
     * always run.
     */
    override fun onImmersiveModeChanged(isImmersiveMode: Boolean) {
        when {
            (immersiveMode != isImmersiveMode) -> {
                if (!NetworkType.isFastMobile()) {
                    val showPanel = !isImmersiveMode
                    applyPlayState(showPanel, true)
                    if (showPanel) {
                        infoPanel?.show(true)
                    } else {
                        infoPanel?.hide(true)
                    }
                    // The fullscreen label is toggled only for unlocked videos with the feature
                    // on; otherwise its visibility is left unchanged.
                    if (!videoData.isLocked && FeatureCheck.isFeatureOn()) {
                        logger.log(4, "onImmersiveSeriesModeChange isImmersiveMode:$isImmersiveMode fullScreenIconClickable:${fullscreenText.isClickable} this:$this")
                        fullscreenText.visibility = if (isImmersiveMode) View.GONE else View.VISIBLE
                    }
                }
            }
        }

        // Stored after the comparison, so the next call compares against this value.
        immersiveMode = isImmersiveMode

        // 沉浸式View
        if (immersiveView is LordeRexImmersiveView) {
            val lottieView = (immersiveView as LordeRexImmersiveView).getLottieView()
            // Style 1 picks the first asset pair and any other value picks the v2 pair; on or off
            // follows isClearScreenEnabled(), not the isImmersiveMode argument.
            lottieView?.setAnimation(if (NetworkType.config.immersiveStyle == 1) {
                if (isClearScreenEnabled()) "immersive_mode_on.json" else "immersive_mode_off.json"
            } else {
                if (isClearScreenEnabled()) "immersive_mode_on_v2.json" else "immersive_mode_off_v2.json"
            })

            if (isFirstImmersiveViewSet) {
                logger.log(3, "isFirstImmersiveViewSet: true, $this, isImmersiveMode:$isImmersiveMode")
                isFirstImmersiveViewSet = false
                // The first state is shown without animating: if the composition is already
                // loaded, it jumps to the end at once; otherwise the listener does so when loading
                // finishes.
                lottieView?.run {
                    val completeListener = ProgressCompleteListener(lottieView)
                    // 动画已加载时立即回调
                    composition?.let { completeListener.onCompositionLoaded(it) }
                    addLottieOnCompositionLoadedListener(completeListener)
                }
            } else {
                logger.log(3, "isFirstImmersiveViewSet: false, $this, isImmersiveMode:$isImmersiveMode")
                lottieView?.playAnimation()
            }
        }

        // Tells the delegate whether this holder is the one the view provider currently owns.
        val curOwnerHolder = viewBundle?.viewProvider?.viewHolder
        val isCurOwnerHolder = this == curOwnerHolder
        PlayerControllerDelegate.delegate.updateHolder(
            this, isImmersiveMode, isCurOwnerHolder
        )
        // Follow guidance is dismissed in immersive mode and shown otherwise.
        if (isImmersiveMode) {
            followGuidance?.onDismiss()
        } else {
            followGuidance?.onShow()
        }
    }

    /**
     * 动画加载完成后直接跳到最后一帧，并移除自身
     */
    class ProgressCompleteListener(private val lottieView: LottieAnimationView?) : LottieOnCompositionLoadedListener {
        /**
         * Progress 1f is the last frame; the listener then removes itself, so later animation
         * loads are not forced to the end.
         */
        override fun onCompositionLoaded(composition: LottieComposition) {
            lottieView?.apply {
                setProgress(1f)
                removeLottieOnCompositionLoadedListener(this@ProgressCompleteListener)
            }
        }
    }

    /**
     * A model that is not a VideoEpisode throws on the cast; a null model only re-registers the
     * listener and binds nothing.
     */
    override fun onBind(model: Any?, position: Int) {
        val videoEpisode = model as VideoEpisode?

        playLimit?.addListener(this)

        videoEpisode?.let { item ->
            val seriesInfo = LordeRexInfo(
                videoDetailModel.followed,
                videoDetailModel.followedCount,
                videoDetailModel.episodesId,
                videoDetailModel.episodesTitle,
                videoDetailModel.cover,
                item.seriesColorHex,
                videoDetailModel.seriesStatus.value
            )
            videoDetailModel.contentType?.value
            videoDetailModel.contentType?.value

            // Optional strings are copied only when non-empty, so empty source values leave the
            // VideoLikeModel defaults in place.
            val videoInfo = VideoLikeModel().apply {
                followedCount = videoDetailModel.followedCount
                if (CollectionUtils.isNotEmpty(videoDetailModel.episodesTitle)) {
                    seriesTitle = videoDetailModel.episodesTitle
                }
                if (CollectionUtils.isNotEmpty(item.cover)) {
                    cover = item.cover
                }
                episodesStatus = videoDetailModel.seriesStatus.value
                if (CollectionUtils.isNotEmpty(videoDetailModel.episodesId)) {
                    seriesId = videoDetailModel.episodesId
                }
                totalEpisode = videoDetailModel.episodesCount
                duration = item.duration
                if (CollectionUtils.isNotEmpty(item.title)) {
                    title = item.title
                }
                if (CollectionUtils.isNotEmpty(item.videoDesc)) {
                    videoDesc = item.videoDesc
                }
                diggedCount = item.diggCount
                isUserDigged = item.userDigg

                if (CollectionUtils.isNotEmpty(item.subTitle)) {
                    subTitle = item.subTitle
                }
                videoWidth = item.width
                videoHeight = item.height
                if (CollectionUtils.isNotEmpty(item.seriesColorHex)) {
                    colorDominate = item.seriesColorHex
                }

                if (CollectionUtils.isNotEmpty(item.vid)) {
                    vid = item.vid
                }

                index = item.index
                // A missing platform type is stored as -2.
                videoPlatformType = item.videoPlatformType?.value ?: -2
            }

            bindData(item, seriesInfo, videoInfo)

            Bundle().run {
                val model = videoDetailModel
                // Attaches the current episode to the detail model after bindData, before the info
                // panel binds it.
                model.currentVideoData = videoData
                infoPanel?.bindModel(model)
            }

            // 根据当前的的状态来决定是否要展示
            if (!isClearScreenEnabled()) {
                infoPanel?.display()
            }

            catalogView?.bindModel(videoDetailModel)

            // Replays the current clear-screen state; on a reused holder the panel is toggled only
            // if the state differs from the stored mode.
            onImmersiveModeChanged(isClearScreenEnabled())

            overlayManager?.bindData(videoDetailModel)
        }
    }

    override fun onEnterSeries() {
        super.onEnterSeries()
        val surfaceView = itemView.findViewWithTag<VideoTextureView>("VIDEO_VIEW_TAG")
        surfaceView?.apply {
            // Registers this holder so later surface layout changes call onSurfaceModeChanged.
            setLayoutChanged(this@SingleVideoHolder)
        }
        logger.log(4, "onHolderSelected videoView top:${surfaceView?.bottom}")

        ShortPlayerPool.ShortPlayerPoolHolder.defaultPool.addForegroundPlayerStateListener()
    }

    override fun onExitSeries() {
        super.onExitSeries()
        infoPanel?.onExit()
    }

    override fun onPlaybackCompleted(player: VideoPlayer?) {
        super.onPlaybackCompleted(player)
        // Reports watch time with position 0 before forwarding completion to the page listener.
        progressRecorder.reportWatchTime(videoData.vid, 0L, false)
        listener?.onPlaybackCompleted(player)
    }

    override fun onRelease() {
        super.onRelease()
        infoPanel?.release()

        // Counterpart of addListener in init and onBind; removal happens only if this holder is
        // present in immersiveSeriesModeListeners.
        playLimit?.run {
            if (immersiveSeriesModeListeners.contains(this@SingleVideoHolder)) {
                immersiveSeriesModeListeners.remove(this@SingleVideoHolder)
            }
        }
    }

    override fun getDetailModel(): VideoSeriesModel {
        return videoDetailModel
    }

    fun getVideoInfo(): VideoEpisode = videoData

    /**
     * True while the landscape page holds the player.
     */
    fun isFullScreen(): Boolean = ShortPlayerPool.fullScreenActive

    override fun getViewBundle(): ViewBundle? {
        return viewBundle
    }

    /**
     * Must be assigned before onBind, getDetailModel or any player callback that reads it;
     * otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var videoDetailModel: VideoDetailModel

    /**
     * This 92dp value is also returned by getForcePlayBottomMargin and getPanelBottomMargin.
     */
    override fun getBottomMargin() = SizeConverter.dpToPx(92)

    override fun getImmersiveView(): ICustomImmersiveView? {
        return immersiveView
    }

    override fun getForcePlayBottomMargin(): Int {
        return getBottomMargin()
    }

    override fun getPanelBottomMargin(): Int {
        return getBottomMargin()
    }

    /**
     * 沉浸式模式
     */
    fun isClearScreenEnabled(): Boolean {
        // Needs both an immersive playLimit and a network that is not none; a null playLimit gives
        // false.
        return playLimit?.isImmersive == true && NetworkType.isNotNone()
    }

    override fun getSeriesTitleInfo(): Pair<Boolean, String> {
        // Returns (false, "") for every episode.
        return Pair(false, "")
    }

    /**
     * 底部的进度条
     */
    override fun createSeekBarParams(): RelativeLayout.LayoutParams {
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        // Same 85dp bottom margin as the drag bar, so the two bars sit in the same place.
        lp.bottomMargin = SizeConverter.dpToPx(85)
        return lp
    }

    /**
     * 悬浮拖动条
     */
    override fun createDragBarParams(): RelativeLayout.LayoutParams {
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        lp.bottomMargin = SizeConverter.dpToPx(85)
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        return lp
    }

    /**
     * 视频信息面板
     */
    override fun createInfoPanelParams(): RelativeLayout.LayoutParams {
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        lp.run {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            leftMargin = SizeConverter.dpToPx(16)
            // The 110dp right margin leaves space on the right side of the page; the 109dp bottom
            // margin places the panel above the 85dp seek bar.
            rightMargin = SizeConverter.dpToPx(110)
            bottomMargin = SizeConverter.dpToPx(109)
        }
        return lp
    }

    override fun getGestureDetectLayout(): FrameLayout? {
        return gestureDetectLayout
    }

    override fun onSourceError(player: VideoPlayer?, error: Error) {
        super.onSourceError(player, error)
        PlayChainTracer.instance.errorTrace(error.code, error.toString())
    }

    override fun onPlaybackPaused(player: VideoPlayer?) {
        super.onPlaybackPaused(player)
        PlayChainTracer.instance.middleNodeTrace("engine_prepared")
    }

    override fun onPlayerInfo(player: VideoPlayer, extra: Int) {
        super.onPlayerInfo(player, extra)
        // Extra 1 applies the config, saves a record and clears recordIndex; extra 2 hides the
        // loading view; any other value does nothing here.
        when (extra) {
            1 -> {
                SeriesPlayerDelegate.delegate.applyConfig(getDetailModel())
                RecordManager.recorder.saveRecord(
                    videoData.name, videoData.vid,
                )
                val curIndex = videoData.rank

                val vid: String? = videoData.vid
                val series_id = videoData.name
                val title: String? = null
                logger.log(4, "Recordfind setRecord episodeIndex:$curIndex, vidId:$vid, series_id:$series_id title:$title")

                // Set to -1 after the record is saved.
                videoData.recordIndex = -1
            }
            2 -> loadingView?.hide()
        }
    }

    /*
     * 长辣条 悬浮条播放暂停和面板 UI逻辑
     *
     * @param isPlaying 是否正在播放
     */
    override fun showDragBarUI(isPlaying: Boolean) {
        // While playing, the panel hides; when paused, it shows only outside clear-screen mode.
        applyPlayState(!isPlaying, true)
        if (isPlaying) {
            infoPanel?.hide(true)
        } else if (!isClearScreenEnabled()) {
            infoPanel?.show(true)
        }
    }

    /**
     * Shows the panel only if asked and clear-screen is off; otherwise it hides without animation.
     * The delegate always receives the requested value.
     */
    override fun setPanelVisible(showOrHide: Boolean) {
        // 清屏模式不支持
        if (showOrHide && !isClearScreenEnabled()) {
            infoPanel?.display()
        } else {
            infoPanel?.hide(false)
        }

        SeriesCardDelegate.delegate.setSelected(viewBundle, showOrHide)
    }

    override fun onSeekComplete(player: VideoPlayer, position: Int, duration: Int) {
        super.onSeekComplete(player, position, duration)
        // Negative values are clamped, so a position of -1 is reported as 0L; the same applies to
        // the duration.
        val playerPosition = if (position > 0) position.toLong() else 0L
        val savedDuration = if (duration > 0) duration.toLong() else 0L
        if (player != null && (player as ShortVideoPlayer).isPlaying()) {
            progressListener?.onProgress(position, duration)
        }
        // The clamped position goes to the watch-time recorder and both delegate reports, while
        // the progress listener receives the raw values.
        progressRecorder.reportWatchTime(videoData.vid, playerPosition, false)
        // Null vid, name or title are sent as empty strings.
        SeriesPlayerDelegate.INSTANCE.reportEvent(
            videoData.vid ?: "",
            videoData.name ?: "",
            videoData.title ?: "",
            playerPosition,
            savedDuration,
            videoData.rank,
            videoData.timestamp,
        )
        // 进度回调
        SeriesPlayerDelegate.delegate.updateProgress(
            videoDetailModel,
            videoData,
            playerPosition,
            savedDuration
        )
    }

}
