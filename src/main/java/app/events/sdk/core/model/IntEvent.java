package app.events.sdk.core.model;

/**
 * An event that carries one int.
 */
public final class IntEvent {
    public final int value;

    public IntEvent(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "IntEvent(" + value + ")";
    }
}
