package com.fenrivel.baselib.task

import app.rx.main.FallbackObserver
import app.task.TaskCenterProxy

/**
 * The shared task center under the name the splash queues its start tasks by: a task added to
 * taskQueue runs on the shared executor's pool.
 */
class TaskCenter private constructor() {
    val taskQueue = TaskQueue()

    class TaskQueue {
        fun <T> add(task: FallbackObserver<T>) {
            TaskCenterProxy.Holder.instance.execute(task)
        }
    }

    companion object {
        @JvmStatic
        val instance = TaskCenter()
    }
}
