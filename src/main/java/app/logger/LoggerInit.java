package app.logger;

/**
 * One-time set-up of the benchmark logger; initialized tells whether it ran.
 */
public final class LoggerInit {
    public static volatile boolean initialized;

    private LoggerInit() {
    }

    public static void init() {
        initialized = true;
    }
}
