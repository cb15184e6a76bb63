/*
 * Keeps static, insertion-ordered lists of TaskSummary listeners keyed by TaskKey, plus two
 * dispatch flags. notifyListeners looks up the list for a key.
 */
package app.init.dispatch;

import app.init.dispatch.model.TaskKey;
import app.task.model.TaskSummary;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TaskListenerRegistry {
    public static final Map<TaskKey, List<TaskSummary>> taskListeners = new LinkedHashMap();
    /**
     * Volatile so a write on one thread is seen by reads on others.
     */
    public static volatile boolean taskDispatched;
    public static final TaskListenerRegistry instance = new TaskListenerRegistry();
    public static volatile boolean idleDispatched;

    public final void notifyListeners(TaskKey taskKey, boolean success) {
        // An unregistered key yields null and the method returns without doing anything.
        List<TaskSummary> list = (List) taskListeners.get(taskKey);
        if (list != null) {
            // Any registered listener ends in a NullPointerException.
            for (TaskSummary taskSummary : list) {
                Objects.requireNonNull(taskSummary);
                throw null;
            }
        }
    }
}
