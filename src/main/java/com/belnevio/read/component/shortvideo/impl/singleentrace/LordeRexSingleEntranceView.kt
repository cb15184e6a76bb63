/*
 * Implements a FrameLayout entrance for a short-video series, with a wide "go single" strip, a
 * half-width next-episode box and a gradient layer, all exposed as fields so other code can drive
 * them. The next-episode box and the gradient start fully transparent. showNextEpisodeLayout fades
 * the box in. The hide and show calls either fade the whole view through
 * SpeedHintView.fadeAnimate, cancelling the previous fade first, or switch visibility at once.
 * updateEpisodeSeries and resetEntranceState restore the initial widths, alphas and offsets.
 */
package com.belnevio.read.component.shortvideo.impl.singleentrace

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.common.shortvideo.core.base.env.AppContextHolder
import app.common.shortvideo.core.base.env.report.event.EventReporter
import app.common.shortvideo.core.base.ui.util.ScreenUtils
import app.shortvideo.speed.SpeedHintView
import lorderex.single.SingleEntranceAnimListener
import lorderex.single.SingleEntranceCallback
import app.video.model.VideoSeriesModel
import app.ui.animation.curve.bezier.easing.CubicBezierInterpolator
import com.belnevio.read.component.shortvideo.impl.R
import java.lang.ref.WeakReference

class LordeRexSingleEntranceView(context: Context) : FrameLayout(context) {

    @JvmField
    var seriesInfo: VideoSeriesModel? = null

    @JvmField
    var backListener: SingleEntranceCallback? = null
    @JvmField
    var readyForDisplay = false

    @JvmField
    val fullWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext()) - ScreenUtils.dpToPx(AppContextHolder.getContext(), 126f)
    @JvmField
    val nextEpisodeWidth = (ScreenUtils.getScreenWidth(AppContextHolder.getContext()) - ScreenUtils.dpToPx(AppContextHolder.getContext(), 138f)) / 2

    @JvmField
    val goSingleLayout: ConstraintLayout
    @JvmField
    val goSingleText: TextView
    @JvmField
    val goSinglePrefix: TextView
    @JvmField
    val nextEpisodeLayout: FrameLayout
    private val nextEpisodeText: TextView
    @JvmField
    val gradientLayer: ImageView
    @JvmField
    val moreIcon: ImageView

    /**
     * Keeps only the latest fade, and the weak reference does not keep it alive. A fade that has
     * already been collected simply cannot be cancelled.
     */
    private var animatorRef: WeakReference<Animator>? = null

    init {
        inflate(context, R.layout.layout_short_series_single_entrance, this)
        goSingleLayout = findViewById(R.id.go_single_layout)
        goSingleText = findViewById(R.id.tv_go_single)
        goSinglePrefix = findViewById(R.id.tv_go_single_prefix)
        nextEpisodeLayout = findViewById(R.id.layout_next_episode)
        nextEpisodeText = findViewById(R.id.tv_next_episode)
        gradientLayer = findViewById(R.id.iv_gradient_layer)
        moreIcon = findViewById(R.id.iv_more)

        // Overrides the inflated width, so the box starts at the same size that resetEntranceState
        // restores.
        nextEpisodeLayout.updateLayoutParams { width = nextEpisodeWidth }
        nextEpisodeLayout.alpha = 0f
        gradientLayer.alpha = 0f
    }

    /**
     * 淡入下一集入口
     */
    fun showNextEpisodeLayout() {
        val animator = ObjectAnimator.ofFloat(nextEpisodeLayout, "alpha", 0f, 1f)
        // The listener gets this view, so it can use the public child fields when the fade changes
        // state.
        animator.addListener(SingleEntranceAnimListener(this))
        animator.interpolator = CubicBezierInterpolator(0.25f, 0.1f, 0.25f, 1.0f)
        animator.duration = 300L
        animator.start()
    }

    /**
     * 点击独剧入口
     */
    fun onGoSingleClick(series: VideoSeriesModel, view: View?) {
        backListener?.onEntranceClick(series, false)
        EventReporter.getInstance().report("watch_full_episodes")
    }

    /**
     * 动画过程中更新独剧入口宽度
     */
    fun onGoSingleWidthUpdate(animator: ValueAnimator) {
        // The cast needs an animator built from Int values. A float animator here throws
        // ClassCastException.
        val newWidth = animator.animatedValue as Int
        goSingleLayout.updateLayoutParams { width = newWidth }
    }

    /**
     * 隐藏独剧入口，参数为 true 时带动画
     */
    fun playEntranceAnimation(isEnterFromFull: Boolean) {
        if (isEnterFromFull) {
            // Cancels any running fade so that two fades do not fight over this view's alpha.
            animatorRef?.get()?.cancel()
            animatorRef = WeakReference(SpeedHintView.fadeAnimate(true, this))
        } else {
            visibility = View.GONE
        }
    }

    /**
     * 显示独剧入口，参数为 true 时带动画
     */
    fun playEntranceRevealAnimation(isEnterFromNearLeft: Boolean) {
        if (isEnterFromNearLeft) {
            animatorRef?.get()?.cancel()
            animatorRef = WeakReference(SpeedHintView.fadeAnimate(false, this))
        } else {
            visibility = View.VISIBLE
        }
    }

    /**
     * 渲染独剧入口态
     */
    fun updateEpisodeSeries() {
        seriesInfo?.let {
            // Skips the reset only when a series is set and the view is either not ready or not on
            // the last episode. For example, episode 5 of 10 returns early. With no series, the
            // reset always runs.
            if (!readyForDisplay || it.currentVideoData.episodeIndex != it.lastEpisodeIndex) return
        }
        resetEntranceState()
    }

    /**
     * 重置独剧入口态
     */
    fun resetEntranceState() {
        // Clearing the flag makes later updateEpisodeSeries calls with a series return early until
        // the flag is set true again.
        readyForDisplay = false
        goSingleLayout.updateLayoutParams {
            width = fullWidth
        }
        goSingleText.visibility = View.VISIBLE
        moreIcon.visibility = View.VISIBLE
        goSingleText.alpha = 1f
        moreIcon.alpha = 1f
        // Undoes any sideways shift of the prefix so that it sits in its layout position again.
        goSinglePrefix.translationX = 0f

        nextEpisodeLayout.updateLayoutParams {
            width = nextEpisodeWidth
        }
        nextEpisodeLayout.alpha = 0f
        gradientLayer.alpha = 0f
    }

    fun setSingleEntranceBackListener(backListener: SingleEntranceCallback?) {
        this.backListener = backListener
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
