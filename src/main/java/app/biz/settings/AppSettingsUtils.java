package app.biz.settings;

/**
 * App-wide switches read at start.
 */
public final class AppSettingsUtils {
    private AppSettingsUtils() {
    }

    /** Whether APM setup is skipped; no setting turns it off, so APM always starts. */
    public static boolean shouldSkipApm() {
        return false;
    }
}
