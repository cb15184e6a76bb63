/*
 * Comparable that ranks every instance equal; compareTo still casts, so a non-TaskPriority
 * argument throws ClassCastException.
 */
package app.task.model;

public class TaskPriority implements Comparable {

    @Override
    public int compareTo(Object another) {
        TaskPriority other = (TaskPriority) another;
        // 所有实例视为同等优先级
        return 0;
    }

    @Override
    public String toString() {
        new StringBuilder().append("priority:").append(0).append(" taskClassName:");
        throw null;
    }
}
