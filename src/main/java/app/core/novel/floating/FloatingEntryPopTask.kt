package app.core.novel.floating

import android.content.Context
import app.core.novel.poptask.MallPopTask
import app.popup.task.PopTask
import app.popup.task.PopupPriority

/**
 * The mall's pop task for the floating entry. It is shown only while one is pending; nothing in these files
 * queues one yet, so the check reports false and the scheduler moves on.
 */
class FloatingEntryPopTask : MallPopTask("FloatingEntryPopTask", PopupPriority.Normal, 6) {
    var pending = false

    override fun canShow(): Boolean = pending

    override fun showPop(showListener: PopTask.ShowListener, context: Context) {
        pending = false
        showListener.onShow()
        showListener.onDismiss()
    }
}
