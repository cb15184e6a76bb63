package app.talvetix.similar

import app.task.TaskExecutor
import common.ktx.postDelay

/** Runs block as the task named taskName once delay milliseconds have passed. */
internal fun TaskExecutor.postDelayed(taskName: String, delay: Long, block: Function0<*>) =
    postDelay(taskName, delay, block)
