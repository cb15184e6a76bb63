package app.sdk.npth;

/**
 * Switches of the crash reporter's upload side.
 */
public final class NpthConfig {
    /**
     * When set, nothing is uploaded: every upload answers "not sent".
     */
    public static volatile boolean disableUpload;

    private NpthConfig() {
    }
}
