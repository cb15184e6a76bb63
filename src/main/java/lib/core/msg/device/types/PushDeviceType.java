package lib.core.msg.device.types;

/**
 * The kind of target a push goes to. Stored by its value.
 */
public enum PushDeviceType {
    Device(0);

    private final int value;

    PushDeviceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PushDeviceType fromValue(int value) {
        for (PushDeviceType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
