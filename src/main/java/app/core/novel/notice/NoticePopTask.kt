package app.core.novel.notice

import android.content.Context
import app.core.novel.poptask.MallPopTask
import app.popup.task.PopTask
import app.popup.task.PopupPriority

/**
 * The mall's pop task for a notice. It is shown only while one is pending; nothing in these files
 * queues one yet, so the check reports false and the scheduler moves on.
 */
class NoticePopTask : MallPopTask("NoticePopTask", PopupPriority.Normal, 4) {
    var pending = false

    override fun canShow(): Boolean = pending

    override fun showPop(showListener: PopTask.ShowListener, context: Context) {
        pending = false
        showListener.onShow()
        showListener.onDismiss()
    }
}
