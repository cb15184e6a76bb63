package app.ktx.base.view.util

import android.content.Context
import android.view.View
import android.widget.TextView
import app.task.TaskExecutor
import common.ktx.postDelay
import java.util.Collections

/** dp in pixels for context's display. */
fun dp2px(context: Context, dp: Float): Int = app.util2.AppUtils.dpToPx(context, dp)

/** Gives textView the text appearance style and the colour colorRes. */
fun setTextStyle(textView: TextView, style: Int, colorRes: Int) = app.util2.AppUtils.applyTextStyle(textView, style, colorRes)

/** Press feedback of the given type on view, with no click listener of its own. */
fun setTouchEffect(view: View?, type: Int, colorRes: Int) =
    app.util2.AppUtils.setClickWithFeedback(view, null, type, -1.0f, colorRes, null, null, 0)

private val ranTaskNames: MutableSet<String> = Collections.synchronizedSet(HashSet())

/** Posts task to executor under name the first time name is asked for in this process. */
fun runOnce(executor: TaskExecutor, name: String, task: Function0<*>) {
    if (ranTaskNames.add(name)) {
        executor.postDelay(name, 0L, task)
    }
}
