package app.common.base.ext.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse
import com.fenrivel.novel.rpc.model.GetUserFeedbackReasonInfoRequest
import com.fenrivel.novel.rpc.model.GetUserFeedbackReasonInfoResponse
import app.anim.AnimatorBuilder
import io.reactivex.Observable

/**
 * The view and request helpers the profile page calls; each hands on to the helper of
 * app.player.callback that does the work.
 */
object CommonExt {

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = app.player.callback.dp2px(context, dp)

    @JvmStatic
    fun findActivity(context: Context?): Activity? = app.player.callback.findActivity(context)

    /** A throttled click listener that also dims the view while it is pressed (type as in bindPressFeedback). */
    @JvmStatic
    fun setPressClickListener(view: View, action: () -> Any?, type: Int) =
        app.player.callback.bindPressFeedback(view, { action() }, type)

    @JvmStatic
    fun setThrottleClickListener(view: View, action: () -> Any?) =
        app.player.callback.setThrottledClickListener(view) { action() }

    @JvmStatic
    fun getCommonPlan(request: GetCommonPlanRequest): Observable<GetCommonPlanResponse> =
        app.player.callback.getCommonPlan(request)

    @JvmStatic
    fun getFeedbackReasons(request: GetUserFeedbackReasonInfoRequest): Observable<GetUserFeedbackReasonInfoResponse> =
        app.player.callback.getUserFeedbackReasonInfo(request)

    /** Builds value animations played together (anim { values; action; onStart }); start() plays them. */
    @JvmStatic
    fun animSet(init: AnimSet.() -> Unit): AnimatorBuilder.Starter {
        val builder = AnimatorBuilder()
        AnimSet(builder).init()
        return AnimatorBuilder.Starter(builder)
    }

    class AnimSet(private val builder: AnimatorBuilder) {
        /** One animator over values; action gets each frame's value, onStart runs when it starts. */
        fun anim(init: ValueAnim.() -> Unit) {
            val spec = ValueAnim().apply(init)
            val animator = ValueAnimator.ofFloat(*spec.values)
            animator.duration = spec.duration
            spec.action?.let { action -> animator.addUpdateListener { action(it.animatedValue) } }
            spec.onStart?.let { start ->
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) = start()
                })
            }
            builder.animators.add(animator)
        }
    }

    class ValueAnim {
        var values: FloatArray = floatArrayOf(0f, 1f)
        var duration: Long = 300
        var action: ((Any) -> Unit)? = null
        var onStart: (() -> Unit)? = null
    }
}
