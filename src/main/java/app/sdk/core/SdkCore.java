package app.sdk.core;

/**
 * Whether the SDK is set up and may report its own errors.
 */
public final class SdkCore {
    public static final SdkCore INSTANCE = new SdkCore();

    public static volatile boolean initialized;
    public static volatile boolean reportingEnabled;

    private SdkCore() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isReportingEnabled() {
        return reportingEnabled;
    }
}
