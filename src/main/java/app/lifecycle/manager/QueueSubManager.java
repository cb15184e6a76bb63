/*
 * Per-activity queue that runs one ActivityTask at a time. The head of taskQueue is the current
 * task, started by startNext, and removing it starts the next one. Urgent tasks displace the
 * current task and go to the front. Lifecycle events go to every queued task, and destroy clears
 * the queue, reporting errors instead of throwing.
 */
package app.lifecycle.manager;

import app.lifecycle.queue.ActivityTask;
import app.lifecycle.queue.PageTaskQueue;
import app.util2.AppUtils;

import push.util.PushUtils;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * 负责每个页面任务的队列管理，实现添加、移除和执行逻辑
 */
public final class QueueSubManager implements PageTaskQueue {

    public final LinkedList<ActivityTask> taskQueue = new LinkedList<>();
    public ActivityTask currentTask;
    public boolean running;

    @Override
    public void onResume() {
        // 页面显示时处理队列中的任务
        for (ActivityTask task : taskQueue) {
            task.onResume();
        }
    }

    @Override
    public void onPause() {
        // 页面暂停时处理队列中的任务
        for (ActivityTask task : taskQueue) {
            task.onPause();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // 页面销毁时清理队列
            for (ActivityTask task : taskQueue) {
                task.onDestroy();
            }
            taskQueue.clear();
        } catch (Throwable e) {
            String errMsg = AppUtils.builderOf("QueueSubManager onDestroy, err msg: ").append(e.getMessage()).toString();
            PushUtils.reportUnreachable(errMsg);
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void addTask(ActivityTask task) {
        if (task == null) {
            return;
        }
        if (task.isUrgent()) {
            // 紧急任务，移除当前任务，插到队首立即运行
            TypeIntrinsics.asMutableCollection(taskQueue).remove(currentTask);
            currentTask = null;
            running = false;
            taskQueue.offerFirst(task);
            startNext();
        } else {
            // A normal task starts at once only when the queue was empty; otherwise it waits
            // behind earlier tasks.
            if (taskQueue.isEmpty()) {
                taskQueue.offer(task);
                startNext();
            } else {
                // 普通任务直接添加到队尾
                taskQueue.offer(task);
            }
        }
    }

    @Override
    public void removeTask(ActivityTask task) {
        // Only the current task can be removed; any other queued task stays queued.
        if (Intrinsics.areEqual(task, currentTask)) {
            TypeIntrinsics.asMutableCollection(taskQueue).remove(currentTask);
            currentTask = null;
            running = false;
            startNext();
        }
    }

    public final void startNext() {
        if (!taskQueue.isEmpty()) {
            // peek leaves the task in place, so the head stays current until it is removed.
            currentTask = taskQueue.peek();
            running = true;
            if (currentTask != null) {
                currentTask.start();
            }
        }
    }
}
