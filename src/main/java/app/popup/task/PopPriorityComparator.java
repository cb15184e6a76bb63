/*
 * Orders popup tasks for the manager's priority queue, where the least element is the head. Tasks
 * sort first by priority ordinal, so Force comes before Important and Normal. Ties go to the lower
 * order value, then to the earlier register time. A null task sorts before anything.
 */
package app.popup.task;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class PopPriorityComparator<T> implements Comparator {
    public static final PopPriorityComparator INSTANCE = new PopPriorityComparator();

    @Override
    public final int compare(Object left, Object right) {
        PopTask leftTask = (PopTask) left;
        PopTask rightTask = (PopTask) right;
        // A null left is checked first, so compare(null, null) returns -1.
        if (leftTask == null) return -1;
        if (rightTask == null) return 1;
        if (leftTask.getPriority() != rightTask.getPriority()) {
            return leftTask.getPriority().compareTo(rightTask.getPriority());
        }
        if (leftTask.getOrder() != rightTask.getOrder()) {
            return Intrinsics.compare(leftTask.getOrder(), rightTask.getOrder());
        }
        // Example: two Normal tasks with order 0, registered at 1000 and 1200, compare as
        // negative. The task registered at 1000 reaches the head first.
        return Intrinsics.compare(leftTask.getRegisterTime(), rightTask.getRegisterTime());
    }
}
