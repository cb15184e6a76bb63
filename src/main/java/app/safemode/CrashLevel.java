package app.safemode;

/**
 * How many crashes in a row the safe mode still counts as low: up to LOW, the settings and
 * experiments start as usual; above it they wait for the safe mode's fix.
 */
public enum CrashLevel {
    LOW(1);

    private final int value;

    CrashLevel(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
