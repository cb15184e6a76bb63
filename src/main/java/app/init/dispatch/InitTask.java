/*
 * Runnable init task that also exposes the TaskRecord describing it.
 */
package app.init.dispatch;

import app.task.model.TaskRecord;

public interface InitTask extends Runnable {
    TaskRecord getInitTaskInfo();
}
