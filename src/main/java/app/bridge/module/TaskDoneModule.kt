/*
 * Marks one or more tasks as done for the page. Each integer id in task_id is passed to the task
 * manager, and the page gets one success reply after every returned Single has finished. Results
 * also go out on the message bus as TaskKey events, carrying the task key on success and an empty
 * key on error.
 */
package app.bridge.module

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService
import com.ss.android.messagebus.BusProvider
import app.widget.scheme.ServiceLocator
import app.image.LogUtils2
import app.common.json.toList
import alvenix.page.model.TaskInfo2
import alvenix.page.task.TaskKey
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONObject

object TaskDoneModule {

    /**
     * 告诉任务列表这个任务完成了
     */
    @BridgeMethod(value = "alvenixNotifyTaskDone", privilege = "protected", sync = "ASYNC")
    fun alvenixUpdateTaskList(@BridgeContext bContext: IBridgeContext, @BridgeParam("__all_params__") params: JSONObject) {
        var taskIds: JSONArray? = params.optJSONArray("task_id")
        LogUtils2.infoLog(
            "AlveNixNotifyTaskDoneModule",
            "alvenixNotifyTaskDone, taskIds= %s",
            taskIds
        )
        // An empty array is treated like a missing one, so both get the "task_id is empty" error.
        if (taskIds != null && taskIds.length() <= 0) {
            taskIds = null
        }
        if (taskIds == null) {
            bContext.callback(BridgeResult.createErrorResult("task_id is empty"))
        } else {
            // The counter starts at 1 as a guard for the loop itself; each non-null Single adds
            // one, its doFinally removes one, and the closing finish.run removes the guard. With
            // two Singles it rises 1→3 and reaches 0 only after all three decrements, in whatever
            // order they happen; with no Singles it drops from 1 to 0 at once and the reply is
            // sent immediately.
            val pending = AtomicInteger(1)
            val done = TaskDoneAction(bContext)
            val finish = Action { if (pending.decrementAndGet() == 0) done.run() }
            for (taskId in taskIds.toList()) {
                // Entries that are not Int are skipped and never touch the counter.
                if (taskId !is Int) continue
                val single = ServiceLocator.getService(IAlveNixLiteService::class.java).getTaskManager().notifyTaskDone(taskId)
                if (single != null) pending.incrementAndGet()
                single?.doFinally(finish)
                    ?.subscribe(TaskDoneSuccessConsumer(taskId), TaskDoneErrorConsumer(taskId))
            }
            finish.run()
        }
    }

    class TaskDoneAction(private val bContext: IBridgeContext) : Action {
        override fun run() {
            bContext.callback(BridgeResult.createSuccessResult(msg = "success"))
        }
    }

    class TaskDoneSuccessConsumer(private val taskId: Any?) : Consumer<Any?> {
        override fun accept(t: Any?) {
            val taskInfo2 = t as TaskInfo2?
            taskInfo2?.isCompleted = true
            val taskKey = taskInfo2?.key ?: ""
            val tId = (taskId as Number).toInt()
            BusProvider.post(TaskKey(taskKey, tId))
        }
    }

    class TaskDoneErrorConsumer(private val taskId: Any?) : Consumer<Any?> {
        override fun accept(t: Any?) {
            val exception = t as Throwable
            LogUtils2.errorLogAlt(
                "AlveNixNotifyTaskDoneModule",
                "error, msg= %s",
                exception.message
            )
            val tId = (taskId as Number).toInt()
            BusProvider.post(TaskKey("", tId))
        }
    }
}
