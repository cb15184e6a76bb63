package common.ktx

import app.rx.main.FallbackObserver
import app.task.TaskExecutor

/** Runs block as the task named taskName once delay milliseconds have passed. */
fun TaskExecutor.postDelay(taskName: String, delay: Long, block: Function0<*>) {
    executeDelayed(object : FallbackObserver<Any>(taskName) {
        override fun onEmpty() {
            block.invoke()
        }
    }, delay)
}
