/*
 * Drives a paging list of short videos: it binds page holders, tracks the selected and previously
 * selected position, and keeps three players in `playerPool`, with `playerB` attached to the
 * current page and `playerA` and `playerC` warmed for the previous and next pages. A page
 * selection goes through `handlePageSelected`, which schedules `changeStatusRunnable` to refill
 * and preload a neighbour player. Unless a shared player from `ShortPlayerPool` takes over, it
 * also posts `playRunnable` 300 ms later, which promotes a ready neighbour to current and calls
 * `playCurrentHolder`. When the current holder is not bound yet, a deferred command is stored and
 * run from `onBindViewHolder`. Tap, double-tap and long-press gestures toggle playback or show a
 * speed overlay, and player status callbacks feed reporting, error handling and replay.
 */
package com.belnevio.read.component.shortvideo.impl.v2.view.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.common.toast.ToastUtils
import app.player.api.CollectionUtils.PlayerUtils
import app.player.layer.ShortPlayerPool
import app.report.PageRecorder
import app.settings.ssconfig.lazyUnsafe
import app.lorderex.layer.model.CommonLayerEvent
import app.lorderex.listener.LordeRexReporter
import app.lorderex.monitor.LordeRexMonitor
import app.lorderex.service.ShortVideoServices
import app.shortvideo.callback.ActionCallback
import app.shortvideo.play.trace.PlayChainTracer
import app.shortvideo.speed.GestureListener
import app.shortvideo.speed.SpeedChangeListener
import app.shortvideo.speed.SpeedEvent
import app.shortvideo.speed.SpeedHintView
import app.shortvideo.ui.contract.MuteControl
import app.shortvideo.ui.contract.PlayerControl
import app.shortvideo.ui.manager.PlayerManager
import app.anim.CubicBezierInterpolator
import app.util.SizeConverter
import app.util.TagLogger
import app.util.ThreadUtils
import app.video.model.VideoEpisode
import app.video.model.VideoSeriesModel
import app.video.player.listener.ShortVideoPlayer as ShortPlayerManager
import app.video.player.listener.VideoStatusListener
import abtest.config.FeatureCheck
import abtest.config.PreloadDelayConfig
import lorderex.delegate.player.PlayerInfoDelegate
import lorderex.delegate.service.PlayerControllerDelegate
import lorderex.delegate.service.SeriesCardDelegate
import lorderex.delegate.service.SeriesPlayerDelegate
import lorderex.progress.SeekProgressHandler
import com.airbnb.lottie.LottieAnimationView
import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder
import com.belnevio.read.component.shortvideo.api.docker.widget.AbsSeriesHolder
import com.belnevio.read.component.shortvideo.impl.R
import com.belnevio.read.component.shortvideo.impl.base.RecyclerClient
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.speed.VideoGestureDetectLayout
import com.belnevio.read.component.shortvideo.impl.v2.view.holder.AbsShortPlayerHolder
import com.belnevio.read.component.shortvideo.impl.v2.view.holder.CommonShortVideoHolder
import com.belnevio.read.component.shortvideo.impl.v2.view.holder.PlayableVideoHolder
import com.ss.ttvideoengine.utils.Error
import java.lang.ref.WeakReference
import org.json.JSONException

/**
 * Subclasses supply the per-position data (vid, model, saved position) and react to page moves and
 * edge pulls, while this class owns playback; page events arrive only through the callback
 * returned by `getPageChangeCallback` once it is registered on a `ViewPager2`.
 */
abstract class AbsDataAdapter(
    @JvmField val viewPager: ViewPager2,
    @JvmField val context: Context,
    @JvmField val pageController: PlayerControl,
    @JvmField val pageRecorder: PageRecorder
) : RecyclerClient<Any>(), SeekProgressHandler, ActionCallback, VideoStatusListener {
    val logger = TagLogger("AbsDataAdapter", 3)
    @JvmField
    val playerPool = PlayerManager(context.applicationContext)
    /**
     * Filled in `onBindViewHolder` and emptied only by `releaseAll`, so a lookup returns whatever
     * holder was last bound at that adapter position.
     */
    val holderMap = HashMap<Int, AbsRecyclerViewHolder<Any>>()
    @JvmField
    var currentPosition = 0
    @JvmField
    var oldPosition = -1
    /**
     * Set when a user drag starts and cleared in `onPageSelected` once the page really changed, so
     * `onPageChanged` and the edge callbacks fire only for user drags, not for `setCurrentItem`
     * calls.
     */
    var isDragging = false
    /**
     * Bound to the main looper, so `playRunnable`, `changeStatusRunnable` and the share-player
     * restart all run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by `playCurrentHolder` when no holder is bound at `currentPosition`; it runs once when
     * that position binds and is then cleared.
     */
    private var delayedPlayCommand: Runnable? = null
    /**
     * Read by `onDoubleTap` to work out the lower edge of the zone that accepts double taps.
     */
    private val screenHeight: Int = PlayerUtils.getScreenHeight(ShortVideoServices.getApplication())

    /**
     * Set by `resumeSharePlayer` when the shared player matches the current vid but its page
     * holder is not bound yet; it is consumed in `onBindViewHolder`.
     */
    private var resumeCommand: Runnable? = null
    @JvmField
    var playStarted = false
    /**
     * True after the speed listener resumed a prepared player in `layoutMode` 1; while it is true
     * and the speed is raised, `onVideoInfoReady` returns before reporting and before clearing it.
     */
    private var speedResumed = false

    /**
     * Muted through `setMuted` with the same flag as the speed state each time `speedListener`
     * switches speed.
     */
    var playbackSpeedListener: MuteControl? = null

    /**
     * The page whose title follows the speed-up state, under the name the page sets it by.
     */
    var titleListener: MuteControl?
        get() = playbackSpeedListener
        set(value) {
            playbackSpeedListener = value
        }

    /**
     * Null when the current position has not been bound yet or after `releaseAll`.
     */
    fun getCurrentHolder(): AbsRecyclerViewHolder<Any>? = holderMap[currentPosition]

    /**
     * Playback speed in percent: 100 is normal, and a rate of 1.5 is stored as 150 by
     * `speedListener` and passed to `setPlaySpeed`.
     */
    var playSpeed: Int = 100

    /**
     * Built lazily once, so every call to `getPageChangeCallback` returns the same instance and
     * the caller can unregister what it registered.
     */
    private val pageChangeCallback by lazyUnsafe {
        object : ViewPager2.OnPageChangeCallback() {
            /**
             * 开始拖动时记录拖动状态
             */
            override fun onPageScrollStateChanged(state: Int) {
                logger.log(
                    Log.INFO,
                    "VideoPlayingProcess Page onPageScrollStateChanged ----->state:$state  itemCount:${itemCount}"
                )
                // Only the move into dragging is recorded here; the idle and settling states leave
                // the flag alone, and `onPageSelected` clears it.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING && !isDragging) {
                    isDragging = true
                }
            }

            /**
             * 1.position 当前页面索引
             * 2.positionOffset 偏移百分比，0~1
             * 3.positionOffsetPixel 页面偏移像素
             */
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixel: Int) {
                logger.log(
                    Log.INFO,
                    "Page onPageScrolled ----->position:$position/itemCount:$itemCount positionOffset:$positionOffset positionOffsetPixel: $positionOffsetPixel"
                )
                // While dragging on the last page the pager keeps reporting that same position, so
                // this fires on every scroll frame of an overscroll pull and may call
                // `onReachLastPage` several times.
                if (isDragging && currentPosition == position && currentPosition == items.size - 1) onReachLastPage()
                // On page 0, a drag toward page 1 reports position 0 with a positive pixel offset,
                // so only a zero offset is treated as a pull past the start.
                if (isDragging && currentPosition == position && currentPosition == 0 && positionOffsetPixel == 0) onReachFirstPage()
            }

            /**
             * 切换到某一页
             */
            override fun onPageSelected(position: Int) {
                logger.log(3, "VideoPlayingProcess  Page onPageSelect ----->position $position")
                super.onPageSelected(position)
                // Runs before `handlePageSelected` updates `currentPosition`, so the local
                // `oldPosition` is the page being left; for example, 3 to 4 reports forward as
                // true.
                if (isDragging) {
                    val oldPosition = currentPosition
                    if (position != oldPosition) {
                        isDragging = false
                        onPageChanged(oldPosition, position > oldPosition)
                    }
                }
                // Runs for every selection, including programmatic ones, unlike `onPageChanged`
                // above.
                handlePageSelected(position)
                // With `defaultResolution` 1, a raised speed carries over to the new page:
                // `speedListener` runs again with true, so the new player gets the same
                // `playSpeed` and a fresh report.
                if (PlayerInfoDelegate.delegate.defaultResolution == 1 && playSpeed != 100) {
                    val isHighSpeed = playSpeed != 100
                    speedListener.setHighSpeed(isHighSpeed)
                }
            }
        }
    }

    @Throws(JSONException::class)
    abstract fun refreshPlayData()
    /**
     * An empty vid is treated as "no source": the player swaps skip the `isSupportedSource` checks
     * for it and fall back to a fresh player.
     */
    abstract fun getVid(position: Int): String
    abstract fun getVideoModel(position: Int): VideoSeriesModel?
    abstract fun getSavedPosition(position: Int): Long
    /**
     * Called only when a user drag changed the page; `forward` is true when the new index is
     * larger.
     */
    abstract fun onPageChanged(oldPosition: Int, forward: Boolean)
    abstract fun onReachLastPage()
    abstract fun onReachFirstPage()

    /**
     * Returns the lazily built callback; this class never registers it itself.
     */
    fun getPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        return pageChangeCallback
    }

    /**
     * Added once to each playable holder's `VideoGestureDetectLayout` in `onBindViewHolder`, so
     * every page shares this instance and acts on the holder at `currentPosition`.
     */
    private val gestureListener = object : GestureListener() {
        override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
            event?.let {
                // 工具栏可见或剧集可关闭时不处理单击
                val holder = holderMap[currentPosition] as? CommonShortVideoHolder<Any>
                // When the current holder is not a `CommonShortVideoHolder`, this is false and the
                // tap still toggles playback.
                val toolbarVisibility = holder != null && (holder.toolBar?.isShowing() == true
                        || SeriesCardDelegate.delegate.canClose(holder.getSeriesInfo()))

                if (!toolbarVisibility) {
                    toggleContinuePlay()
                }
            }
            return super.onSingleTapConfirmed(event)
        }

        override fun onDoubleTap(event: MotionEvent?): Boolean {
            val xy = event?.let { Pair(it.x, it.y) }
            val currentHolder = holderMap[currentPosition] as? CommonShortVideoHolder<Any>
            // The holder is given the double tap only when `isAutoPlay` is set; the area check
            // below runs either way.
            if (PlayerInfoDelegate.delegate.isAutoPlay) {
                currentHolder?.onParentTouchViewDoubleTap(event)
            }
            // Worked example: on a 2000 px screen at density 3, `top` is 132 and `bot` is 2000 −
            // 720 = 1280, so a tap at y 1500 is ignored; a null event gives y 0, which also fails.
            val top = SizeConverter.dpToPxInt(44)
            val bot = screenHeight - SizeConverter.dpToPxInt(240)
            // 顶部44dp与底部240dp区域内不处理双击
            val y = xy?.second ?: 0F
            if (y > top && y < bot) {
                (getCurrentHolder() as? CommonShortVideoHolder<Any>)?.rightView?.performDoubleTap()
            }
            // Always consumes the double tap, whether or not any view handled it.
            return true
        }

        /**
         * 长按时显示倍速浮层，并通过倍速监听切换到倍速播放
         */
        override fun onLongPress(event: MotionEvent?) {
            super.onLongPress(event)
            // The overlay exists only for a configured rate above 1, which is the same guard
            // `speedListener` uses.
            if (PlayerInfoDelegate.delegate.playbackRate <= 1F) return
            // Needs a current player that is playing or prepared.
            if (!(playerPool.playerB.isPlaying || playerPool.playerB.isPrepared)) return
            val holder = holderMap[currentPosition] as? CommonShortVideoHolder<Any> ?: return
            val itemView = holder.itemView
            // Stops the pager, as the parent, from taking the ongoing press over as a page drag
            // while the speed overlay is up.
            itemView.parent?.requestDisallowInterceptTouchEvent(true)
            val contentView = itemView.findViewById<ViewGroup>(R.id.series_single_content)
            // A different content view means another page, so the overlay views must be looked up
            // again for it.
            if (contentView != speedController.contentView) {
                speedController.needBindViews = true
            }
            speedController.contentView = contentView
            // With the check above, this passes when the player is playing and not in the
            // `isPrepared` state, or whenever `layoutMode` is 1.
            if (!playerPool.playerB.isPrepared || PlayerInfoDelegate.delegate.layoutMode == 1) {
                playerPool.playerB.currentPlaybackTime
                // Shows the overlay only once per press, until it is hidden again.
                if (!speedController.isShowing) {
                    if (speedController.needBindViews) {
                        val content = speedController.contentView
                        if (content != null) {
                            // 复用已添加的倍速浮层，没有时再加载
                            var found = false
                            // Only direct children of the content view are searched for an overlay
                            // added by an earlier long press.
                            for (index in 0 until content.childCount) {
                                if (content.getChildAt(index).id == R.id.video_speed_layer) {
                                    speedController.speedLayer = content.getChildAt(index) as ViewGroup
                                    found = true
                                    break
                                }
                            }
                            if (!found) {
                                // With a non-null root, `View.inflate` attaches the layout to
                                // `content` and returns `content`, so `root` is the content view
                                // itself.
                                val root = View.inflate(content.context, R.layout.layout_video_speed_frame, content) as ViewGroup
                                val speedLayer = root.findViewById<ViewGroup>(R.id.video_speed_layer)
                                speedController.speedLayer = speedLayer
                                speedController.speedText = speedLayer?.findViewById<TextView>(R.id.speed_tv)
                                // A rate of exactly 2.0 uses its own string; any other rate is
                                // prefixed as text, so 1.5 becomes "1.5" followed by the generic
                                // string.
                                val speedTitle = if (PlayerInfoDelegate.delegate.playbackRate == 2.0F) {
                                    SpannableString(content.context.resources.getString(R.string.series_2_speed_fast))
                                } else {
                                    SpannableString(
                                        "${PlayerInfoDelegate.delegate.playbackRate}" +
                                                content.context.resources.getString(R.string.series_x_speed_fast)
                                    )
                                }
                                val span = ForegroundColorSpan(Color.parseColor("#F25C40"))
                                val quickText = content.context.resources.getString(R.string.series_x_speed_fast_quick)
                                // The span runs from the start up to where the quick text begins,
                                // so the title string must contain `series_x_speed_fast_quick`; if
                                // `indexOf` returned -1, `setSpan` would be given an end before
                                // its start.
                                speedTitle.setSpan(span, 0, speedTitle.indexOf(quickText), 33)
                                speedController.speedText?.text = speedTitle
                            }
                            // Runs whether the layer was reused or just inflated; clearing
                            // `needBindViews` lets later presses on the same content skip the
                            // search.
                            speedController.lottieView = speedController.speedLayer
                                ?.findViewById<LottieAnimationView>(R.id.video_speed_layer_animation_view)
                            speedController.needBindViews = false
                        }
                    }
                    // Cancels any fade still running from an earlier press; the animator is held
                    // only weakly.
                    speedController.animatorRef?.get()?.cancel()
                    var animator: ObjectAnimator? = null
                    val speedLayer = speedController.speedLayer
                    if (speedLayer != null) {
                        // Fades the layer in over 300 ms on an ease-in-out cubic Bézier curve.
                        animator = ObjectAnimator.ofFloat(speedLayer, "alpha", 0.0F, 1.0F)
                        animator.interpolator = CubicBezierInterpolator(0.42F, 0.0F, 0.58F, 1.0F)
                        animator.addListener(SpeedHintView.FadeListener(false, speedLayer))
                        animator.duration = 300L
                        animator.start()
                    }
                    speedController.animatorRef = WeakReference(animator)
                    speedController.isShowing = true
                    // Switches to the raised speed through the controller's listener before the
                    // animation starts.
                    speedController.listener?.setHighSpeed(true)
                    speedController.lottieView?.playAnimation()
                    speedController.afterShow()
                }
            }
        }

        override fun onTouchEventDispatch(event: MotionEvent?) {
            super.onTouchEventDispatch(event)
            // Passes every touch to the controller, not only the recognised gestures.
            speedController.onTouchEventDispatch(event)
        }
    }

    /**
     * Called from the speed overlay and from `onPageSelected`; it applies the speed to `playerB`,
     * updates the holder and mute state, and reports the change.
     */
    private val speedListener = object : SpeedChangeListener {
        override fun setHighSpeed(isHighSpeed: Boolean) {
            val oldPlaybackRate = PlayerInfoDelegate.delegate.playbackRate
            // Does nothing when the configured rate is 1 or lower, so `playSpeed` stays 100 in
            // that case.
            if (oldPlaybackRate <= 1F) return

            // The subclass hook runs before the new speed is applied to the player.
            onSpeedChanged(isHighSpeed)
            val playbackSpeed = PlayerInfoDelegate.delegate.playbackRate
            val player = playerPool.playerB
            val currentHolder = getCurrentHolder() as? CommonShortVideoHolder<Any>
            currentHolder?.updatePlayState(isHighSpeed)

            playbackSpeedListener?.setMuted(isHighSpeed)
            val followGuidance = currentHolder?.followGuidance
            if (isHighSpeed) {
                followGuidance?.onShow()
                // For example, a rate of 2.0 gives 200; switching off always restores 100.
                playSpeed = (playbackSpeed * 100).toInt()
            } else {
                followGuidance?.onDismiss()
                playSpeed = 100
            }
            player.setPlaySpeed(playSpeed)

            // In `layoutMode` 1, a prepared player is also resumed, and the report is marked
            // `continue_with_speed` instead of `change_speed`.
            speedResumed = if (PlayerInfoDelegate.delegate.layoutMode == 1 && player.isPrepared) {
                player.prepare()
                true
            } else {
                false
            }

            // Playback position in percent, for example 30000 of 120000 gives 25; an unknown
            // duration of 0 reports 0 and avoids a division by zero.
            val progress = if (player.duration > 0) {
                (player.currentPlaybackTime * 100 / player.duration)
            } else {
                0
            }
            val actionType = if (speedResumed) "continue_with_speed" else "change_speed"
            val event = SpeedEvent(
                isHighSpeed,
                if (isHighSpeed) playbackSpeed else 1.0f,
                progress,
                actionType,
            )
            // Reported against the vid of the current page, not the vid the player holds.
            LordeRexReporter.handlePlayerEvent(
                getVid(currentPosition),
                CommonLayerEvent(
                    30007,
                    event
                )
            )
        }
    }
    /**
     * Declared after `speedListener` because properties initialise in declaration order; an
     * earlier declaration would hand the controller a null listener.
     */
    private val speedController = SpeedHintView(speedListener)

    override fun onBindViewHolder(holder: AbsRecyclerViewHolder<Any>, position: Int) {
        if (holder is PlayableVideoHolder<*>) {
            // Set before `bindObject`, so binding already sees this adapter as its playback
            // controller.
            holder.playbackController = this
        }
        holder.data = items[position]
        holder.bindObject(holder.data, position)
        // Registered after binding; playback always looks holders up here by position.
        holderMap[position] = holder
        if (holder is PlayableVideoHolder<*>) {
            holder.retryCallback = this
        }
        (holder as? PlayableVideoHolder<*>)?.apply {
            itemView.findViewById<VideoGestureDetectLayout>(R.id.gesture_detect)?.apply {
                // Recycled holders are bound again, so the check keeps the shared listener from
                // being added twice.
                if (!listeners.contains(gestureListener)) listeners.add(gestureListener)
            }
        }
        // A deferred play or share resume waits for exactly this moment: the holder for
        // `currentPosition` now exists in `holderMap`, so the command can find it.
        if (position == currentPosition && delayedPlayCommand != null) {
            logger.log(
                4,
                "onBindViewHolder[${getVid(position)}] run delayedPlayCommand currentPlayPosition= $currentPosition size=${holderMap.size} }"
            )
            delayedPlayCommand?.run()
            delayedPlayCommand = null
        }
        if (position == currentPosition && resumeCommand != null) {
            logger.log(
                4,
                "onBindViewHolder vid:${getVid(position)} run resumeCommand currentPlayPosition= $currentPosition size=${holderMap.size} }"
            )
            resumeCommand?.run()
            resumeCommand = null
        }
    }

    /**
     * Returns true when the selection was accepted and playback was rescheduled, and false when it
     * was ignored.
     */
    open fun handlePageSelected(position: Int): Boolean {
        logger.log(
            3,
            "VideoPlayingProcess  Page onPageSelected ----->:$position/$itemCount --->currentPosition:$currentPosition --->oldPosition:$oldPosition"
        )

        // `&&` binds before `||`: reselecting the same page is ignored only once a page has been
        // selected, and `shouldIgnorePageSelect` can veto any selection.
        if (position == currentPosition && oldPosition >= 0 || pageController.shouldIgnorePageSelect()) {
            logger.log(Log.ERROR, "Page onPageSelected position === currentPosition do nothing")
        } else {
            playStarted = false
            //剧内切换，原有的holder退场，缓存上一个索引位置
            oldPosition = currentPosition
            currentPosition = position
            // The holder being left gets `onExitSeries`, but only when it is a series holder and
            // the page really changed.
            if (position != oldPosition && oldPosition >= 0) {
                holderMap[oldPosition]?.let {
                    if (it is AbsSeriesHolder<*>) {
                        it.onExitSeries()
                    }
                }
            }
            pageController.notifyPagePosition(currentPosition)
            // Pending status changes are dropped only when `loadingStyle` is not 0; otherwise each
            // queued run from fast swipes still executes.
            if (PlayerInfoDelegate.delegate.loadingStyle != 0) {
                handler.removeCallbacks(changeStatusRunnable)
            }
            handler.postDelayed(changeStatusRunnable, PreloadDelayConfig.changeStatusDelay.toLong())
            // Drops a play still pending from an earlier swipe; it is posted again below only if
            // the shared player does not take over.
            handler.removeCallbacks(playRunnable)

            // 当前页不是剧集数据时隐藏倍速浮层
            val data = getCurrentHolder()?.data
            // Hides the speed overlay when the current holder shows something other than an
            // episode or series model; null data keeps it.
            if (!(data is VideoEpisode || data == null || data is VideoSeriesModel)) {
                speedController.hide()
            }
            // 共享播放器未接管时延迟播放
            if (!resumeSharePlayer()) {
                handler.postDelayed(playRunnable, 300L)
            }
            return true
        }
        return false
    }

    /**
     * Refills the neighbour slots: it releases only the slot that cannot hold the current vid
     * (both in the last branch), puts fresh players in `playerA` and `playerC`, then preloads one
     * neighbour.
     */
    private val changeStatusRunnable = Runnable {
        val isForward = currentPosition >= oldPosition

        val vid = getVid(currentPosition)
        playerPool.apply {
            if (vid.isNotEmpty() && playerC.isSupportedSource(vid)) {
                playerA.release()
                playerC = ShortPlayerManager(appContext, callbackHub)
                playerA = ShortPlayerManager(appContext, callbackHub)

                logger.log(
                    Log.INFO,
                    "nextPlayer.isPrepared($vid) [${currentPosition}]  prePlayer：${playerA}, nextPlayer:${playerC}, curPlayer:${playerB}, isNext:$isForward"
                )
            } else if (vid.isNotEmpty() && playerA.isSupportedSource(vid)) {
                playerC.release()
                playerA = ShortPlayerManager(appContext, callbackHub)
                playerC = ShortPlayerManager(appContext, callbackHub)

                logger.log(
                    Log.INFO,
                    "prePlayer.isPrepared($vid) [${currentPosition}]  prePlayer：${playerA}, nextPlayer:${playerC}, curPlayer:${playerB}, isNext:$isForward"
                )
            } else {
                playerA.release()
                playerC.release()
                playerC = ShortPlayerManager(appContext, callbackHub)
                playerA = ShortPlayerManager(appContext, callbackHub)

                logger.log(
                    Log.INFO,
                    "no Player Prepared($vid) [${currentPosition}]  prePlayer：${playerA}, nextPlayer:${playerC}, curPlayer:${playerB}, isNext:$isForward"
                )
            }
        }
        logger.log(
            Log.INFO,
            "changePlayerStatus play oldPosition=$oldPosition currentPosition= $currentPosition ",
        )
        var holder: AbsShortPlayerHolder<*>? = null
        // Only the neighbour in the travel direction is warmed: moving from 4 to 5 calls
        // `playVideo(playerC)` on the holder at 6 if it exists, and moving back warms position
        // `currentPosition - 1` in `playerA`.
        if (isForward) {
            val nextPosition = currentPosition + 1
            if (nextPosition < items.size) {
                logger.log(
                    Log.INFO,
                    "prePareNext[${getVid(nextPosition)}] nextPosition= $nextPosition size=${holderMap.size} }"
                )
                holder = holderMap[nextPosition] as? PlayableVideoHolder<*>
                holder?.playVideo(playerPool.playerC)
            }
        } else {
            val lastPosition = currentPosition - 1
            if (lastPosition >= 0 && holderMap.size > 0) {
                logger.log(
                    Log.INFO,
                    "prePareLast[${getVid(lastPosition)}] lastPosition= $lastPosition size=${holderMap.size} "
                )
                holder = holderMap[lastPosition] as? PlayableVideoHolder<*>
                holder?.playVideo(playerPool.playerA)
            }
        }
    }

    /**
     * Swaps in the player for the current page and starts it, 300 ms after the selection unless
     * cancelled.
     */
    private val playRunnable = Runnable {
        PlayChainTracer.trace(PlayChainTracer.playChain, "start_play")
        playStarted = true
        val isForward = if (currentPosition >= oldPosition) {
            true
        } else {
            false
        }

        val vid = getVid(currentPosition)
        val position = currentPosition
        playerPool.apply {
            // The outgoing current player is paused and released before its slot is reassigned.
            playerB.pause()
            playerB.release()
            // A neighbour already prepared for this vid becomes current, and its slot still points
            // at the same object until `changeStatusRunnable` refills it; otherwise a fresh player
            // is used.
            if (vid.isNotEmpty() && playerC.isSupportedSource(vid)) {
                playerB = playerC
                logger.log(
                    Log.INFO,
                    "resetCurrentPlayer nextPlayer.isPrepared($vid) [$position]  prePlayer：${playerA}, nextPlayer:${playerC}, curPlayer:${playerB}, isNext:$isForward"
                )
            } else if (vid.isNotEmpty() && playerA.isSupportedSource(vid)) {
                playerB = playerA
                logger.log(
                    Log.INFO,
                    "prePlayer.isPrepared($vid) [$position]  prePlayer：${playerA}, nextPlayer:${playerC}, curPlayer:${playerB}, isNext:$isForward"
                )
            } else {
                playerB = ShortPlayerManager(appContext, callbackHub)
            }
        }
        logger.log(
            Log.INFO,
            "resetCurrentPlayer play oldPosition=$oldPosition currentPosition= $currentPosition "
        )
        logger.log(Log.INFO, "VideoPlayingProcess  playRunnable invoke")
        playCurrentHolder()
    }

    /**
     * Binds `playerB` to the current holder and starts it when the holder is playable; a bound
     * non-playable series holder only enters, and an unbound position is deferred.
     */
    fun playCurrentHolder() {
        val currentHolder = holderMap[currentPosition]
        logger.log(
            Log.INFO,
            "play currentHolder[${getVid(currentPosition)}] currentPosition= $currentPosition size=${holderMap.size}, holder=$currentHolder"
        )
        if (currentHolder is PlayableVideoHolder<*>) {
            val player = playerPool.playerB
            logger.log(
                Log.INFO,
                "play[${getVid(currentPosition)}] currentPosition= $currentPosition size=${holderMap.size}, holder=$currentHolder player:$player"
            )

            if (currentHolder.isAttribution) {
                currentHolder.logger.log(3, "isOnLordeRexAttribution player invoke start")
            }

            currentHolder.onEnterSeries()
            // When `isSameSource` reports the holder's series and vid as the same source, the
            // player is not rebound, so the holder keeps its current playback.
            val isLock = SeriesPlayerDelegate.delegate.isSameSource(
                currentHolder.getVideoData().seriesId,
                currentHolder.getVideoData().vid
            )
            if (isLock) {
                currentHolder.logger.log(
                    4,
                    "play isLock vid:${currentHolder.getVideoData().vid}, isPrepare:${currentHolder.isPrepare} "
                )
            } else {
                player.setEventListener(currentHolder)
                player.bindToContainer(currentHolder.getFlVideo(), currentHolder.getVideoData())
                // A fresh bind resets the holder's prepare flag and records that play was invoked.
                currentHolder.isPrepare = false
                currentHolder.playInvoked = true
            }
            // Under `defaultResolution` 1, a raised speed also applies to the newly bound player.
            if (PlayerInfoDelegate.delegate.defaultResolution == 1) {
                player.setPlaySpeed(playSpeed)
            }
            player.removeCallback(this)
            pageController.notifyPlayPosition(currentPosition)
        } else if (currentHolder is AbsSeriesHolder<*>) {
            currentHolder.onEnterSeries()
        } else {
            // Only an unbound position schedules a retry; a bound holder of any other type is left
            // alone.
            if (currentHolder == null) {
                delayedPlayCommand = DelayedPlayRunnable()
            }
        }

    }

    /**
     * A refresh broadcast plays the current page again.
     */
    open fun reloadData() {
        // A refresh broadcast plays the current page again.
        playCurrentHolder()
    }

    fun isCurrentPlaying(): Boolean {
        return playerPool.playerB.isPlaying
    }

    /**
     * Cancels both pending runnables, releases all three players and every holder in
     * `callbackHub`, then resets the positions so the next selection of 0 is accepted.
     */
    open fun releaseAll() {
        handler.removeCallbacks(playRunnable)
        handler.removeCallbacks(changeStatusRunnable)
        playerPool.apply {
            playerA.release()
            playerB.release()
            playerC.release()
            callbackHub.holders.forEach { it.release() }
            callbackHub.holders.clear()
            callbackHub.holders = null
        }
        items.clear()
        holderMap.clear()
        currentPosition = 0
        oldPosition = -1
        // The subclass hook runs last, after the items and holder map are empty.
        onDataCleared()
    }

    open fun resumePlayerIfPaused() {
        // Resumes only from the `isPrepared` state; a playing or stopped player is left as it is.
        if (playerPool.playerB.isPrepared) {
            playerPool.playerB.prepare()
        }
    }

    /**
     * 转移播放器至前端
     */
    fun resumeSharePlayer(generateDelayCommand: Boolean = true): Boolean {
        logger.log(Log.INFO, "resumeSharePlayer abtest:${FeatureCheck.isFeatureOn()}")
        if (!FeatureCheck.isFeatureOn()) {
            ShortPlayerPool.instance.release()
            return false
        }
        val pool = ShortPlayerPool.instance
        val pair = pool.peek()
        val vid = getVid(currentPosition)
        if (pair != null && pair.first == vid) {
            val currentHolder = getCurrentHolder()
            val playableHolder = if (currentHolder is PlayableVideoHolder<*>) currentHolder else null
            logger.log(
                Log.INFO,
                "resumeSharePlayer:$playableHolder generateDelayCommand:$generateDelayCommand vid:$vid"
            )
            val holder = playableHolder
                    ?: if (generateDelayCommand) {
                        resumeCommand = resumeRunnable
                        return true
                    } else return false
            ShortPlayerPool.logger.log(Log.INFO, "poll size:${pool.pool.size}")
            // The head entry is taken off the pool before `pool.release()`; the player used below
            // comes from `pair`, peeked earlier.
            val poll = pool.pool.poll()
            pool.release()
            ShortPlayerPool.logger.log(
                Log.INFO,
                "poll player:${poll?.second} vid:${poll?.first} state:${poll?.second?.player?.playbackState} ${poll?.second?.needResume}"
            )
            val sharedPlayer = pair.second.player
            var currentPlayTime = sharedPlayer.currentPlaybackTime
            var duration = sharedPlayer.duration
            logger.log(
                Log.INFO,
                "currentPlayTime:$currentPlayTime $duration ${sharedPlayer.isLooping}"
            )

            // A looping player already at its end, say 60000 of 60000, is released and normal
            // playback is posted at once instead of attaching a finished player.
            if (currentPlayTime >= duration && sharedPlayer.isLooping) {
                sharedPlayer.release()
                handler.removeCallbacks(playRunnable)
                handler.post(playRunnable)
                return true
            }

            // From here on, the shared player replaces `playerB`: it joins the callback hub, the
            // old current player is released, and it is attached to the holder's container.
            sharedPlayer.attachCallbackHub(playerPool.callbackHub)
            playerPool.playerB.pause()
            playerPool.playerB.release()
            playerPool.logger.log(
                3,
                "bindCurPlayer curPlayer:${playerPool.playerB} shortPlayer:$sharedPlayer playing:${sharedPlayer.isPlaying} statusListener:$this playListener:$holder"
            )
            sharedPlayer.setEventListener(holder)
            sharedPlayer.removeCallback(this)
            playerPool.playerB = sharedPlayer
            sharedPlayer.attachToContainer(holder.getFlVideo(), holder.getVideoData().playInfo)
            holder.onEnterSeries()
            pageController.notifyPlayPosition(currentPosition)
            // The shared player's playback state is given to the holder and to `playerB`, which is
            // now the same object.
            sharedPlayer.playbackState.let {
                holder.onIndexChanged(it)
                playerPool.playerB.setDisplayMode(it)
                logger.log(
                    Log.INFO,
                    "resumeSharePlayer share player state:$it holder:$holder currPlayer:${playerPool.playerB}"
                )
            }
            return true
        }

        return false
    }

    /**
     * Run from `onBindViewHolder` once the holder is bound, with `generateDelayCommand` left true.
     */
    private val resumeRunnable = Runnable { resumeSharePlayer() }

    override fun onVideoStatusChanged(vid: String, enable: Boolean) {
        // Under `defaultResolution` 1 the overlay survives status changes, matching the speed
        // carry-over on page change.
        if (PlayerInfoDelegate.delegate.defaultResolution != 1) {
            speedController.hide()
        }
        if (vid == null) return
        PlayerControllerDelegate.delegate.setSourceUrl(vid)
        if (!enable)
            // The event is reported only when the status reports `enable` as false.
            LordeRexReporter.handlePlayerEvent(vid, CommonLayerEvent(3009))
    }

    @Throws(JSONException::class)
    override fun onVideoInfoReady(vid: String, enable: Boolean) {
        // Order: reload data, tell the subclass, record the saved position, then report.
        refreshPlayData()
        onVideoLoadedAt(currentPosition, enable)
        if (vid == null) return
        PlayerControllerDelegate.delegate.recordTiming(vid, getSavedPosition(currentPosition))
        if (!enable) {
            // The 3008 report detail depends on the speed: at 100 it has no detail; when raised
            // and not resumed, it is `replay_with_speed` or `draw_auto_with_speed` depending on
            // `canReplayWithSpeed`; when raised and resumed, nothing is sent and `speedResumed`
            // stays set.
            val commonLayerEvent = if (playSpeed == 100) {
                CommonLayerEvent(3008, null)
            } else {
                if (!speedResumed) {
                    if (canReplayWithSpeed()) {
                        CommonLayerEvent(3008, "replay_with_speed")
                    } else {
                        CommonLayerEvent(3008, "draw_auto_with_speed")
                    }
                } else {
                    return
                }
            }
            LordeRexReporter.handlePlayerEvent(vid, commonLayerEvent)
        }
        speedResumed = false
    }

    override fun onVideoProgress(vid: String?, progress: Long, duration: Long) {
        if (vid == null) return
        // One event per progress callback; `progress` and `duration` are not used.
        LordeRexReporter.handlePlayerEvent(vid, CommonLayerEvent(200))
    }

    override fun onVideoStart(vid: String) {
        if (PlayerInfoDelegate.delegate.defaultResolution != 1) {
            speedController.hide()
        }
    }

    override fun onVideoError(vid: String, error: Error) {
        speedController.hide()
        // Offline shows only a network toast; online with `isAutoReplay`, it shows a toast and
        // moves to the next page after 300 ms, which does nothing on the last page.
        if (!PlayerUtils.isNetworkAvailable()) {
            ToastUtils.showResText(R.string.series_network_error)
        } else if (PlayerInfoDelegate.delegate.isAutoReplay) {
            ToastUtils.showResAsync(R.string.series_skip_cannot_play_video)
            ThreadUtils.postDelayed({
                moveToNextPage()
            }, 300)
        }
    }

    override fun onVideoFinish(vid: String) {
        if (vid == null) return
        PlayerControllerDelegate.delegate.onVideoFinish(vid)
        LordeRexReporter.handlePlayerEvent(vid, CommonLayerEvent(3010))
        // At the end of the last item with a raised speed and a chasing text, the same page
        // replays.
        if (canReplayWithSpeed()) {
            playCurrentHolder()
        }
    }

    override fun retryPlay() {
        // The toast is shown when offline, but the player is stopped and replayed either way.
        if (!PlayerUtils.isNetworkAvailable())
            ToastUtils.showResText(R.string.series_network_error)
        playerPool.playerB.stop()
        playCurrentHolder()
    }

    override fun isForward(): Boolean {
        return playerPool.playerB.isPlaying
    }

    override fun seekTo(progress: Float) {
        val duration = playerPool.playerB.duration.toLong()
        // `progress` is a percentage: 25f on a duration of 120000 seeks to 30000, and an unknown
        // duration seeks to 0.
        val pro = if (duration > 0) {
            (progress * duration * 1.0f / 100).toLong()
        } else 0
        playerPool.playerB.seekTo(pro.toInt(), null)
    }

    /**
     * Called at the end of `releaseAll`.
     */
    open fun onDataCleared() {}

    /**
     * The video of the page at this position has its info loaded.
     */
    open fun onVideoLoadedAt(position: Int, enable: Boolean) {}

    /**
     * `playing` is true when the tap paused a playing video and false when it resumed or replayed.
     */
    open fun onContinueToggled(currentPosition: Int, playing: Boolean) {}

    inner class DelayedPlayRunnable : Runnable {
        override fun run() {
            // Gives the shared player the first chance to take over, then falls back to normal
            // playback; it runs once the holder for `currentPosition` is in `holderMap`.
            if (resumeSharePlayer()) return
            playCurrentHolder()
        }
    }

    /**
     * Called before the new speed is applied to the player.
     */
    open fun onSpeedChanged(on: Boolean) {
    }

    /**
     * True only when the speed is raised, `defaultResolution` is 1, the current page is the last
     * one (for example `currentPosition` 9 of 10 items), and its model has a non-blank chasing
     * text.
     */
    fun canReplayWithSpeed(): Boolean {
        return playSpeed != 100 && PlayerInfoDelegate.delegate.defaultResolution == 1 &&
                (items.size == currentPosition + 1) && getVideoModel(currentPosition)?.chasingText
            ?.let(PlayerUtils::isNotBlank) == true
    }

    fun toggleContinuePlay() {
        LordeRexMonitor.getInstance().onAction("continue")
        // The branch order matters: playing pauses, the `isPrepared` state resumes, and a looping
        // player replays from the start; a player in none of these states gets no action and no
        // report.
        when {
            playerPool.playerB.isPlaying -> {
                playerPool.playerB.pause()
                LordeRexReporter.reportPauseClick(getVid(currentPosition), true)
                onContinueToggled(currentPosition, true)
            }

            playerPool.playerB.isPrepared -> {
                playerPool.playerB.prepare()
                LordeRexReporter.reportPauseClick(getVid(currentPosition), false)
                onContinueToggled(currentPosition, false)
            }

            playerPool.playerB.isLooping -> {
                playCurrentHolder()
                LordeRexReporter.reportPauseClick(getVid(currentPosition), false)
                onContinueToggled(currentPosition, false)
            }
        }
    }

    open fun pauseIfPlaying() {
        if (playerPool.playerB.isPlaying) {
            playerPool.playerB.pause()
        }
    }

    private fun moveToNextPage() {
        val nextPosition = currentPosition + 1
        // Does nothing on the last page; otherwise it scrolls with animation, which as a
        // programmatic move does not set `isDragging`.
        if (nextPosition >= items.size) return
        viewPager.setCurrentItem(nextPosition, true)
    }
}
