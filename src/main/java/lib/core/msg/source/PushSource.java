package lib.core.msg.source;

/**
 * Where a push came from. Stored by its value.
 */
public enum PushSource {
    ORIGIN(0);

    private final int value;

    PushSource(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PushSource fromValue(int value) {
        for (PushSource item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
