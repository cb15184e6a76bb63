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

    public static volatile android.content.Context applicationContext;
    public static volatile String applicationId;

    /** Keeps the application context and marks the SDK set up. */
    public static void initialize(android.content.Context context) {
        applicationContext = context.getApplicationContext();
        initialized = true;
    }

    public static android.content.Context getApplicationContext() {
        return applicationContext;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isReportingEnabled() {
        return reportingEnabled;
    }
}
