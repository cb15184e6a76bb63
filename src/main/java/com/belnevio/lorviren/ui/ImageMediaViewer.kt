/*
 * Extends PhotoViewer so that dismissal goes to an external callback and closing plays a fade.
 * beginDismiss only forwards to mediaListener. animateCropIn fades the view out while reporting
 * drag progress from its current value up to 1, then closes.
 */
package com.belnevio.lorviren.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet

import app.media.viewer.PhotoViewListener
import app.media.preview.listener.PreviewCallback

import com.belnevio.lorviren.base.viewer.PhotoViewer

class ImageMediaViewer : PhotoViewer {

    companion object {

        const val INITIAL_STATE = 0
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr)

    @JvmField
    var mediaListener: PreviewCallback? = null

    fun setOnMediaInteractionListener(listener: PreviewCallback) {
        mediaListener = listener
    }


    override fun beginDismiss() {
        // With no listener set, nothing happens here.
        mediaListener?.onRefresh()
    }


    override fun animateCropIn() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            // Read once before the animation starts, so reports run from the drag position at that
            // moment: with progress 0.4 and value 0.5, onDrag gets 0.6*0.5+0.4 = 0.7.
            val progress = dragProgress
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                this@ImageMediaViewer.alpha = 1 - value
                val listener: PhotoViewListener? = photoViewListener
                listener?.onDrag((1 - progress) * value + progress)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    // Runs only after the view has fully faded.
                    photoViewListener?.onClose(true)
                }
            })
        }.start()
    }

}
