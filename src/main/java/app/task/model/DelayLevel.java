package app.task.model;

/**
 * How far a delay task is put back; TaskInfo2.realPriority is getValue() minus its priority, and
 * a smaller realPriority runs first.
 */
public enum DelayLevel {
    DEFAULT(0);

    private final int value;

    DelayLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
