package lib.core.apm.trace.items;

/**
 * One method in a traced call stack: its id, how long it ran, when it began, its depth in the
 * stack and how many calls were folded into it.
 */
public class StackEntry {
    public int methodId;
    public int duration;
    public long timestamp;
    public int depth;
    public int count = 1;

    public StackEntry(int methodId, int duration, long timestamp, int depth) {
        this.methodId = methodId;
        this.duration = duration;
        this.timestamp = timestamp;
        this.depth = depth;
    }

    @Override
    public String toString() {
        return depth + "," + methodId + "," + count + "," + duration;
    }
}
