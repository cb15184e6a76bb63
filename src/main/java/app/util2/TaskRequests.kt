package app.util2

import app.module.ConfigHost
import app.module.TaskRequestResult

/**
 * Requests the task taskKey (no key: the empty one, no params: none) and hands the answer to callback.
 */
fun ConfigHost.requestWithDefaults(
    taskKey: String?,
    ext: Map<String, Any?>? = null,
    callback: (TaskRequestResult) -> Unit
) {
    requestTask(taskKey ?: "", ext ?: emptyMap<String, Any?>(), callback)
}
