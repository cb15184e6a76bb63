/*
 * Drives a full-screen ViewPager2 of short-video episodes, extending AbsDataAdapter for item
 * binding and listening to player events to keep each VideoEpisode's status field in step with
 * playback. Page swipes, control clicks routed through onEvent, and the automatic advance on
 * finish all move the pager and tag the report session with how the user arrived. The previous and
 * next controls are disabled on the first and last pages, both when a page is selected and when
 * the current page is bound. A broadcast receiver is registered at construction to reload data on
 * refresh, and it is unregistered only in releaseAll.
 */
package com.belnevio.read.component.shortvideo.impl.fullscreen

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.video.model.VideoDetailModel
import app.video.model.VideoEpisode
import app.video.model.VideoSeriesModel
import app.report.PageRecorder
import app.lorderex.service.ShortVideoServices
import app.core.video.series.impl.common.report.helper.ReportHelper
import app.lorderex.layer.model.CommonLayerEvent
import abtest.config.FeatureCheck
import app.player.layer.PlayerEventListener
import app.player.layer.ShortPlayerCallback
import app.player.layer.ShortPlayerPool
import app.util.TagLogger
import app.lorderex.listener.LordeRexReporter as ReportingService
import app.shortvideo.ui.contract.PlayerControl
import app.common.toast.ToastUtils
import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder
import app.player.api.view.ViewHolderFactory
import com.belnevio.read.component.shortvideo.impl.R
import com.belnevio.read.component.shortvideo.impl.base.AbsBroadcastReceiver
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.cataloglayer.LordeRexEpisodeHolderFactory
import com.belnevio.read.component.shortvideo.impl.v2.view.adapter.AbsDataAdapter
import com.ss.ttvideoengine.utils.Error

class FullScreenDataAdapter(
    mViewPager: ViewPager2,
    mContext: Context,
    mPageController: PlayerControl,
    mPageRecorder: PageRecorder
) : AbsDataAdapter(mViewPager, mContext, mPageController, mPageRecorder), PlayerEventListener {

    private val logger2 = TagLogger("FullScreenDataAdapter", 3)
    /**
     * ViewPager2 hosts its pages in an internal RecyclerView at child index 0. The cast throws if
     * that child is missing. This reference is used to look up the holder of a selected position.
     */
    @JvmField val recyclerView: RecyclerView = mViewPager.getChildAt(0) as RecyclerView
    /**
     * Position whose next bind gets the one-shot preview treatment in onBindViewHolder. The value
     * -1 means none, and it is set back to -1 after first use.
     */
    @JvmField var firstImmersivePosition: Int = -1
    @JvmField var detailModel: VideoDetailModel? = null
    @JvmField var playerCallback: ShortPlayerCallback? = null

    fun <T> register(modelClass: Class<T>, factory: ViewHolderFactory<T>) {
        registerHolder(modelClass, factory)
    }

    fun setDataList(list: List<*>?) {
        setItems(list)
    }

    // 注册刷新广播
    private val refreshReceiver = object : AbsBroadcastReceiver() {
        override fun handleAction(context: Context, intent: Intent, action: String) { 
            if (action == "action_refresh") {
                logger2.log(4, "ACTION_REFRESH")
                reloadData()
            }
        }
    }

    /**
     * Kotlin runs initializers in textual order, so this block must stay below refreshReceiver.
     * Placed above it, the block would register a receiver that is not yet initialized.
     */
    init {
        ShortVideoServices.registerReceiver(refreshReceiver, "action_refresh")
    }

    /**
     * Binds a reporter built for the current episode, keyed by its id, to the pool's current
     * player instance. Does nothing when the current item is not a VideoEpisode.
     */
    override fun refreshPlayData() {
        (getItem(currentPosition) as? VideoEpisode)?.let { info ->
            val reporter = ReportHelper.newBuilder().withPageRecorder(pageRecorder)
                .withVideo(info).withType("single").build()
            ReportingService.bindReporter(info.id, reporter, playerPool.instance)
        }
    }

    /**
     * The argument is used as an item position. A missing or non-episode item yields an empty id
     * rather than null.
     */
    override fun getVid(abStatus: Int): String {
        return (getItem(abStatus) as? VideoEpisode)?.id.orEmpty()
    }

    /**
     * Every position shares the one series-level detailModel.
     */
    override fun getVideoModel(abStatus: Int): VideoSeriesModel? {
        return detailModel
    }

    /**
     * Reads the episode at currentPosition and returns its playCount, falling back to 0L when that
     * item is not a VideoEpisode.
     */
    override fun getSavedPosition(abStatus: Int): Long {
        val data = getItem(currentPosition) as? VideoEpisode
        return data?.playCount ?: 0L
    }

    /**
     * Swiping forward tags the session draw_next, and swiping backward tags it draw_pre.
     */
    override fun onPageChanged(oldPosition: Int, isSwipeToNext: Boolean) {
        ReportHelper.getSession().setEnterFrom(if (isSwipeToNext) "draw_next" else "draw_pre")
    }

    // 处理页面选择变化
    override fun handlePageSelected(position: Int): Boolean {
        // If the base class rejects the selection, the edge controls are left as they are.
        if (!super.handlePageSelected(position)) {
            return false
        }
        // The holder is null when the page is not laid out yet; onBindViewHolder repeats the same
        // check for the current position. With one item, position 0 is both first and last, so
        // both buttons are disabled. Example: with 5 items, position 4 disables next only.
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
        if (holder is FullScreenVideoHolder) {
            if (position == items.size - 1) {
                holder.middleLayout.nextVideoView.setImageResource(R.drawable.full_screen_next_disable)
                holder.middleLayout.nextVideoView.isEnabled = false
                holder.middleLayout.nextContainer.isEnabled = false
            }
            if (position == 0) {
                holder.middleLayout.previousVideoView.setImageResource(R.drawable.full_screen_previous_disable)
                holder.middleLayout.previousVideoView.isEnabled = false
                holder.middleLayout.previousContainer.isEnabled = false
            }
        }
        return true
    }

    // 处理最后一页
    override fun onReachLastPage() {
        // A single-episode list gets no toast.
        if (items.size > 1) {
            ToastUtils.showResText(R.string.drama_already_last_episode)
        }
    }

    // 处理第一页
    override fun onReachFirstPage() {
        if (items.size > 1) {
            ToastUtils.showResText(R.string.drama_already_first_episode)
        }
    }

    /**
     * Unregisters the receiver registered in init. Without this call it stays registered.
     */
    override fun releaseAll() {
        super.releaseAll()
        ShortVideoServices.unregisterReceiver(refreshReceiver)
    }

    // 清除播放状态
    private fun clearPlayingStates() {
        // Items that are not VideoEpisode are skipped inside setVideoState.
        for (index in 0 until items.size) {
            setVideoState(index, 0)
        }
    }

    // 解绑当前播放器
    fun unbindCurPlayer() {
        // Only with the feature flag on is the player handed back to ShortPlayerPool under the
        // current id and this adapter re-attached as its listener. pageController.release runs in
        // both cases.
        if (FeatureCheck.isFeatureOn()) {
            val curId = getVid(currentPosition)
            val player = playerPool.instance
            // A muted player is first seeked to its current time, with no completion callback.
            if (player.isMuted) {
                player.seekTo(player.currentPlaybackTime, null)
            }
            ShortPlayerPool.offer(curId, player)
            playerPool.bindPlayerListener(this)
        }
        pageController.release()
        logger2.log(4, "unbindCurPlayer currentSelectPosition:$currentPosition  abtest enable:${FeatureCheck.isFeatureOn()}")
    }

    /**
     * After any status change only the current episode holds state 2. onVideoInfoReady marks it 1,
     * while start and error reset every episode to 0.
     */
    override fun onVideoStatusChanged(status: String, flag: Boolean) {
        super.onVideoStatusChanged(status, flag)
        clearPlayingStates()
        setVideoState(currentPosition, 2)
    }

    /**
     * Items that are not VideoEpisode are ignored because the safe cast yields null.
     */
    private fun setVideoState(index: Int, playState: Int) {
        val data = getItem(index) as? VideoEpisode
        if (data != null) {
            data.status = playState
        }
    }

    override fun onVideoInfoReady(vid: String, success: Boolean) {
        super.onVideoInfoReady(vid, success)
        clearPlayingStates()
        setVideoState(currentPosition, 1)
    }

    override fun onVideoStart(vid: String) {
        super.onVideoStart(vid)
        clearPlayingStates()
    }

    override fun onVideoError(vid: String, error: Error) {
        super.onVideoError(vid, error)
        clearPlayingStates()
    }

    /**
     * Example: with 3 items, finishing position 1 tags draw_auto and moves to 2 with animation.
     * Finishing position 2 leaves the pager where it is, marks that episode 2 and shows the
     * last-episode toast.
     */
    override fun onVideoFinish(vid: String) {
        super.onVideoFinish(vid)
        clearPlayingStates()
        val next = currentPosition + 1
        if (next < items.size) {
            ReportHelper.getSession().setEnterFrom("draw_auto")
            viewPager.setCurrentItem(next, true)
        } else {
            setVideoState(currentPosition, 2)
            ToastUtils.showResText(R.string.drama_already_last_episode)
        }
    }

    override fun onEvent(eventId: Int, data: Any?) {
        when (eventId) {
            R.id.episode_panel -> {
                // Data of any other type is ignored, and nothing is reported.
                val eventObj = data as? LordeRexEpisodeHolderFactory.EpisodeItemClickInfo
                if (eventObj != null) {
                    ReportHelper.getSession().setEnterFrom("choose")
                    // The click is reported before the range check. An out-of-range position, such
                    // as -1 from an unbound holder, is still reported but does not move the pager.
                    ReportingService.handleCurePlayEvent(CommonLayerEvent(30003, eventObj))
                    if (eventObj.position >= 0 && eventObj.position < items.size) {
                        // Jumps without animation, unlike the previous and next buttons.
                        viewPager.setCurrentItem(eventObj.position, false)
                    }
                }
            }

            R.id.previous_container -> {
                val previous = currentPosition - 1
                if (previous >= 0) {
                    viewPager.setCurrentItem(previous, true)
                }
            }

            R.id.full_screen_episode -> {
                ReportingService.handleCurePlayEvent(CommonLayerEvent(30002, null, 2))
            }

            R.id.video_play -> {
                toggleContinuePlay()
            }

            R.id.next_container -> {
                val next = currentPosition + 1
                if (next < items.size) {
                    viewPager.setCurrentItem(next, true)
                }
            }

            else -> {

            }
        }
    }

    /**
     * The holder receives the detail model, click routing to onEvent and this adapter as callback
     * before the base bind runs. The back-to-portrait button, when present in the layout, unbinds
     * the current player.
     */
    override fun onBindViewHolder(holder: AbsRecyclerViewHolder<Any>, position: Int) {
        if (holder is FullScreenVideoHolder) {
            holder.videoDetail = detailModel
            holder.episodeLayout.setLayerOnClick(this)
            holder.middleLayout.setLayerOnClick(this)
            holder.holderCallback = this
            holder.itemView.findViewById<View?>(R.id.back_to_portrait)?.setOnClickListener {
                unbindCurPlayer()
            }
        }
        super.onBindViewHolder(holder, position)
        // Applies the same edge-control disabling as handlePageSelected, here when the page being
        // bound is the selected one.
        if (currentPosition == position) {
            if (holder is FullScreenVideoHolder) {
                if (position == items.size - 1) {
                    holder.middleLayout.nextVideoView.setImageResource(R.drawable.full_screen_next_disable)
                    holder.middleLayout.nextVideoView.isEnabled = false
                    holder.middleLayout.nextContainer.isEnabled = false
                }
                if (position == 0) {
                    holder.middleLayout.previousVideoView.setImageResource(R.drawable.full_screen_previous_disable)
                    holder.middleLayout.previousVideoView.isEnabled = false
                    holder.middleLayout.previousContainer.isEnabled = false
                }
            }
        }
        // Clearing firstImmersivePosition right away makes this block run for only one bind.
        if (firstImmersivePosition >= 0 && firstImmersivePosition == position) {
            logger2.log(4, "onBindViewHolder currentSelectPosition:$currentPosition position:$position firstImmersivePosition:$firstImmersivePosition")
            firstImmersivePosition = -1
            if (holder is FullScreenVideoHolder) {
                holder.hideLayersImmediately()
                // Shows the pool's placeholder bitmap over the page and hides
                // holder.previewCapture again at once if playback has already started. It then
                // drops the pool's reference so the bitmap is used only once, and tells
                // playerCallback to reset.
                holder.itemView.findViewById<ImageView>(R.id.preview_capture).apply {
                    visibility = View.VISIBLE
                    setImageBitmap(ShortPlayerPool.placeholderBitmap)
                    holder.logger.log(
                        4,
                        "onPreviewCaptureVisible this:$holder vis:${holder.previewCapture.visibility} isPlayingJustFirst:${holder.hasStartedPlaying}"
                    )
                    // 视频播放之后，占位元素移除
                    if (holder.hasStartedPlaying) {
                        holder.previewCapture.visibility = View.GONE
                    }
                    ShortPlayerPool.placeholderBitmap = null
                    playerCallback?.onReset()
                }
            }
        }
        logger2.log(4, "onBindViewHolder currentSelectPosition:$currentPosition position:${position} videoHolder:${holder as? FullScreenVideoHolder}")
    }
}
