package lib.core.msg.device.types;

/**
 * How a push list is brought up to date. Stored by its value.
 */
public enum PushStrategy {
    Increment(0);

    private final int value;

    PushStrategy(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PushStrategy fromValue(int value) {
        for (PushStrategy item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
