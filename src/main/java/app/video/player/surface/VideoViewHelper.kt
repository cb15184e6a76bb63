/*
 * Sizes a video view from the space its parent offers and the video's own pixel size. The host
 * view passes its measure specs to measure, which stores the parent size. setVideoSize and
 * setDisplayMode store the video size and a numbered mode, and request a new layout when either
 * changes. calculateVideoViewSize reads all three stored values to pick the width and height, so
 * measure should run before it in each pass.
 */
package app.video.player.surface

import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.lorderex.service.ShortVideoServices
import app.util.TagLogger

class VideoViewHelper(private val videoView: View) {

    /**
     * Stays 0 until measure runs.
     */
    private var parentWidth = 0

    private var parentHeight = 0

    /**
     * While either video dimension is 0 or less, calculateVideoViewSize returns 0 by 0.
     */
    private var videoWidth = 0

    private var videoHeight = 0

    private val logger = TagLogger("VideoViewHelper", 3)

    /**
     * A video in mode 4 whose width-to-height ratio is above this value is moved to mode 1.
     */
    private val ratioThreshold = 1.667f

    /**
     * Starts at 4. calculateVideoViewSize may overwrite it with 1, and that value stays for later
     * calls and for the comparison in setDisplayMode.
     */
    private var displayMode = 4

    fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int, childWidth: Int, childHeight: Int) {
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        // Used only when a spec is UNSPECIFIED. AT_MOST or EXACTLY take the spec size instead.
        var width = childWidth + videoView.paddingLeft + videoView.paddingRight
        var height = childHeight + videoView.paddingTop + videoView.paddingBottom

        if (heightMode == View.MeasureSpec.AT_MOST || heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize
        }
        if (widthMode == View.MeasureSpec.AT_MOST || widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize
        }

        this.parentWidth = width
        this.parentHeight = height
        logger.log(Log.INFO, "calculateParentSize parentWidth:$parentWidth parentHeight:$parentHeight ")
    }

    fun calculateVideoViewSize(): Pair<Int, Int> {
        var width = 0
        var height = 0

        if (videoWidth > 0 && videoHeight > 0) {
            width = this.parentWidth
            height = this.parentHeight
            // Both ratios are width over height, so a larger value means a wider shape.
            var parentRatio = width.toFloat() / height
            var videoRatio = videoWidth.toFloat() / videoHeight

            // Wide videos in the default mode switch to fitting the width
            if (4 == displayMode && videoRatio > ratioThreshold) {
                // Example: a 1920x1080 video has ratio 1.778, so in a 1080x1920 portrait parent
                // mode 1 gives 1080 by 607.
                displayMode = 1
            }

            // Landscape always fits the video inside the parent
            val appliedDisplayMode = if (videoView.resources.configuration.orientation == 1) displayMode else 6
            // Modes 2, 1 and 5 keep one parent side and do not bound the other. A mode with no
            // branch returns the parent size unchanged.
            when (appliedDisplayMode) {
                2 -> width = (height.toFloat() * videoRatio).toInt()
                1, 5 -> height = (width.toFloat() / videoRatio).toInt()
                // The side that would overflow is shrunk, so neither side exceeds the parent.
                3 -> {
                    if (videoRatio >= parentRatio) {
                        height = (width.toFloat() / videoRatio).toInt()
                    } else {
                        width = (height.toFloat() * videoRatio).toInt()
                    }
                }

                // The reverse choice: the result covers the parent, and one side may exceed it.
                4 -> {
                    if (videoRatio >= parentRatio) {
                        width = (height.toFloat() * videoRatio).toInt()
                    } else {
                        height = (width.toFloat() / videoRatio).toInt()
                    }
                }

                // For a 1280x720 video in a 1920x1080 parent, the scale is 1.5, giving exactly
                // 1920 by 1080 with no fallback to the height.
                6 -> {
                    height = this.parentHeight
                    width = this.parentWidth
                    parentRatio = width.toFloat() / videoWidth.toFloat()
                    height = (videoHeight.toFloat() * parentRatio).toInt()
                    if (height > this.parentHeight) {
                        videoRatio = this.parentHeight.toFloat() / videoHeight.toFloat()
                        width = (videoWidth.toFloat() * videoRatio).toInt()
                        height = this.parentHeight
                    }
                }
            }

            logger.log(Log.INFO, "calculateVideoViewSize width:$width height:$height parentWidth:$parentWidth parentHeight:$parentHeight videoWidth:$videoWidth videoHeight:$videoHeight displayMode:$displayMode displayMode:$appliedDisplayMode")
        } else {
            logger.log(Log.INFO, "calculateVideoViewSize videoWidth:$videoWidth videoHeight:$videoHeight")
        }

        return Pair(width, height)
    }

    fun setDisplayMode(displayMode: Int) {
        logger.log(Log.INFO, "setDisplayMode newDisplayMode:$displayMode portraitDisplayMode:${this.displayMode}")
        if (this.displayMode != displayMode) {
            this.displayMode = displayMode
            (videoView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0

            if (5 == displayMode) {
                val lp = videoView.layoutParams as android.view.ViewGroup.MarginLayoutParams
                val context = ShortVideoServices.getApplication()
                // If the platform dimension is not found, the id is 0 and the margin stays 0.
                val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight = if (resourceId > 0) {
                    context.resources.getDimensionPixelSize(resourceId)
                } else {
                    0
                }
                lp.topMargin = statusBarHeight / 2
            }

            videoView.requestLayout()
        }
    }

    fun setVideoSize(width: Int, height: Int) {
        logger.log(Log.INFO, "setVideoSize width:$width height:$height videoWidth:$videoWidth videoHeight:$videoHeight")
        // Repeating the same size triggers no relayout.
        if (width != this.videoWidth || height != this.videoHeight) {
            this.videoWidth = width
            this.videoHeight = height
            videoView.requestLayout()
        }
    }
}
