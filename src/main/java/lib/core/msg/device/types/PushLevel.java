package lib.core.msg.device.types;

/**
 * How much of a push is shown. Stored by its value.
 */
public enum PushLevel {
    Full(0);

    private final int value;

    PushLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PushLevel fromValue(int value) {
        for (PushLevel item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
