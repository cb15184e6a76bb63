package base.app.common.launch;

/**
 * Timing of the launch up to the book mall: set once by the mall's preload (start, and whether the
 * preload began at process start) and once by the cover monitor's flush (end, reported).
 */
public final class LaunchState {
    public static volatile long startTime;
    public static volatile long endTime;
    public static volatile boolean isInit;
    public static volatile boolean reported;

    private LaunchState() {
    }
}
