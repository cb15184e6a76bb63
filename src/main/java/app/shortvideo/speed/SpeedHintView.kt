/*
 * Hides a speed hint overlay with a fade and a short vibration, driven by touch events. While
 * isVisible is true, an up or cancel touch calls hide. hide clears the flag, cancels any earlier
 * fade, fades the overlay out, tells the callback that high speed is off, pauses the Lottie
 * animation and vibrates. The property pairs under the adapter comment read and write the same
 * backing fields, so either name changes the same state. fadeAnimate and FadeListener are the
 * shared fade helpers: fade-ins make the view visible first, and fade-outs make it invisible at
 * the end and restore its alpha.
 */
package app.shortvideo.speed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.anim.CubicBezierInterpolator
import app.lorderex.service.ShortVideoServices
import app.util.TagLogger
import com.airbnb.lottie.LottieAnimationView
import java.lang.ref.WeakReference

class SpeedHintView(
    val callback: SpeedChangeListener?
) {
    
    var container: ViewGroup? = null
    var lottieView: LottieAnimationView? = null
    var textView: TextView? = null
    var overlay: ViewGroup? = null
    
    var isVisible = false
    var isAnimating = false
    /**
     * Held weakly, and hide cancels whatever animator it still points to before starting a new
     * fade.
     */
    var animatorRef: WeakReference<Animator>? = null

    // The names the page adapter uses for the same views and state.
    var contentView: ViewGroup?
        get() = container
        set(value) {
            container = value
        }
    var speedLayer: ViewGroup?
        get() = overlay
        set(value) {
            overlay = value
        }
    var speedText: TextView?
        get() = textView
        set(value) {
            textView = value
        }
    var isShowing: Boolean
        get() = isVisible
        set(value) {
            isVisible = value
        }
    val listener: SpeedChangeListener?
        get() = callback

    /**
     * True until the speed layer's views are looked up in the current content view.
     */
    var needBindViews = true

    /**
     * Vibrates without touching isVisible or the overlay.
     */
    fun afterShow() = vibrate()
    
    fun hide() {
        // Returns early when already hidden, so repeated up and cancel events fade and vibrate
        // only once.
        if (!isVisible) return
        isVisible = false
        
        animatorRef?.get()?.cancel()
        
        // Uses the same ease-in-out curve and 300 ms as fadeAnimate. If overlay is null, no fade
        // starts and the stored reference holds null.
        val easeInOut = CubicBezierInterpolator(0.42f, 0.0f, 0.58f, 1.0f)
        val animator = overlay?.let {
            ObjectAnimator.ofFloat(it, "alpha", 1f, 0f).apply {
                interpolator = easeInOut
                addListener(FadeListener(true, it))
                duration = 300L
                start()
            }
        }

        animatorRef = WeakReference(animator)
        
        // isVisible is already false here, so the callback always receives false.
        callback?.setHighSpeed(isVisible)
        
        lottieView?.pauseAnimation()

        vibrate()
    }
    
    /**
     * Uses a 50 ms one-shot at default amplitude on API 26 and later, and the older millisecond
     * overload below that. Any throwable from the vibrator is logged instead of propagating.
     */
    fun vibrate() {
        val context = ShortVideoServices.getApplication()
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(50)
            }
        } catch (e: Throwable) {
            logger.log(3, e.message)
        }
    }
    
    /**
     * Does nothing while hidden. Only ACTION_UP or ACTION_CANCEL hide the view, and other actions
     * or a null event are ignored.
     */
    fun onTouchEventDispatch(event: MotionEvent?) {
        if (!isVisible) return
        when {
            event?.action == MotionEvent.ACTION_UP -> {
                hide()
            }
            event?.action== MotionEvent.ACTION_CANCEL -> {
                hide()
            }
        }
    }
    

    
    companion object{
        val logger = TagLogger("VideoSpeedFrameView",3)

        /**
         * Starts a 300 ms alpha fade on the view at once and returns the running animator so
         * callers can cancel it.
         */
        @JvmStatic
        fun fadeAnimate(fadeOut: Boolean, view: View): Animator {
            val easeInOut = CubicBezierInterpolator(0.42f, 0.0f, 0.58f, 1.0f)

            val animator = if (fadeOut) {
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            } else {
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            }.apply {
                interpolator = easeInOut
                addListener(FadeListener(fadeOut,view))
                duration = 300
                start()
            }

            return animator
        }
    }
    
    /**
     * Sets visibility around a fade: a fade-in starts from alpha 0 and VISIBLE, and a fade-out
     * ends INVISIBLE with alpha put back to 1, so the hidden view keeps full alpha.
     */
    class FadeListener(
        val fadeOut: Boolean,
        val view: View
    ) : Animator.AnimatorListener {
        
        override fun onAnimationStart(animation: Animator) {
            if (!fadeOut) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
            }
        }
        
        override fun onAnimationEnd(animation: Animator) {
            if (fadeOut) {
                view.visibility = View.INVISIBLE
                view.alpha = 1f
            }
        }
        
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
