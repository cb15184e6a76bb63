package lib.core.msg.device.types;

/**
 * The topic a push belongs to. Stored by its value.
 */
public enum PushTopic {
    SpecTopic(0);

    private final int value;

    PushTopic(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PushTopic fromValue(int value) {
        for (PushTopic item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
