package app.common.base.ext.ui

import android.app.Activity
import android.content.Context
import android.view.View
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse
import com.fenrivel.novel.rpc.model.GetUserFeedbackReasonInfoRequest
import com.fenrivel.novel.rpc.model.GetUserFeedbackReasonInfoResponse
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
}
