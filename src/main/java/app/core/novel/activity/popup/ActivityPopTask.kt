package app.core.novel.activity.popup

import android.content.Context
import app.core.novel.poptask.MallPopTask
import app.popup.task.PopTask
import app.popup.task.PopupPriority

/**
 * The mall's pop task for an operation activity popup. It is shown only while one is pending; nothing in these files
 * queues one yet, so the check reports false and the scheduler moves on.
 */
class ActivityPopTask : MallPopTask("ActivityPopTask", PopupPriority.Normal, 5) {
    var pending = false

    override fun canShow(): Boolean = pending

    override fun showPop(showListener: PopTask.ShowListener, context: Context) {
        pending = false
        showListener.onShow()
        showListener.onDismiss()
    }
}
