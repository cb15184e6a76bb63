package app.popup.task;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Orders by priority first (Force at the head), then by getOrder, then by getRegisterTime. A null
 * task sorts first.
 */
public final class PopPriorityComparator<T> implements Comparator {
    public static final PopPriorityComparator INSTANCE = new PopPriorityComparator();

    @Override
    public final int compare(Object o, Object o1) {
        PopTask obj1 = (PopTask) o;
        PopTask obj2 = (PopTask) o1;
        if (obj1 == null) return -1;
        if (obj2 == null) return 1;
        if (obj1.getPriority() != obj2.getPriority()) {
            return obj1.getPriority().compareTo(obj2.getPriority());
        }
        if (obj1.getOrder() != obj2.getOrder()) {
            return Intrinsics.compare(obj1.getOrder(), obj2.getOrder());
        }
        return Intrinsics.compare(obj1.getRegisterTime(), obj2.getRegisterTime());
    }
}
