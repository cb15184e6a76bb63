/*
 * Reports a failed response on whatever thread runs it by calling ResourceUtils.reportEvent with a
 * message picked by kind.
 */
package network.request

import app.gecko.resource.ResourceUtils

class ErrorReportTask : Runnable {

    val task: NetworkRequestTask
    val kind: Int
    val value: Any?

    constructor(kind: Int, task: NetworkRequestTask, value: Any?) {
        this.kind = kind
        this.task = task
        this.value = value
    }

    override fun run() {
        when(this.kind) {
            0 -> {
                // Kind 0 takes a nullable String, so a null value becomes the text "body is null".
                ResourceUtils.reportEvent(task.responseCallback, 0, (this@ErrorReportTask.value as String?) ?: "body is null", null, 4, null)
            }

            1 -> {
                // Kind 1 expects an Exception and falls back to fixed text when its message is
                // null.
                ResourceUtils.reportEvent(task.responseCallback, 0, (this@ErrorReportTask.value as Exception).message ?: "get data from stream exception", null, 4, null)
            }

            else -> throw NullPointerException()
        }
    }
}
