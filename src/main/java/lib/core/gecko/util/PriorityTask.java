/*
 * Base for Runnables tagged with an integer key and a Waiting, Running or Finished state. It also
 * carries order and rank numbers that OrderedExecutor assigns from the static sequence and counts
 * under the PriorityTask class lock.
 */
package lib.core.gecko.util;

import app.util2.AppUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class PriorityTask implements Runnable {
    public static volatile int sequence;

    public final int key;

    /**
     * Holds a TaskState ordinal and starts at Waiting.
     */
    public AtomicInteger state;
    public volatile int rank;
    public volatile int order;

    public PriorityTask(int key) {
        this.key = key;
        this.state = new AtomicInteger(TaskState.Waiting.ordinal());
    }

    public enum TaskState {
        Waiting,
        Running,
        Finished
    }

    @Override
    public String toString() {
        // Renders as "(state-order-rank-key)", for example "(Waiting-7-2-5)", followed by Object's
        // default toString.
        StringBuilder newBuilderWithChar = AppUtils.newBuilderWithChar('(');
        TaskState[] values = TaskState.values();
        String name = values[this.state.get()].name();
        newBuilderWithChar.append(name);
        newBuilderWithChar.append('-');
        newBuilderWithChar.append(order);
        newBuilderWithChar.append('-');
        newBuilderWithChar.append(rank);
        newBuilderWithChar.append('-');
        newBuilderWithChar.append(key);
        newBuilderWithChar.append(')');
        return newBuilderWithChar.append(super.toString()).toString();
    }

    /**
     * Running count of submitted tasks per key, used to give each new task its rank.
     */
    public static final Map<Integer, Integer> counts = new LinkedHashMap();

}
