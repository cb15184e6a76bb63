package app.sdk.npth.config;

/**
 * Names of the crash reporter's folders.
 */
public final class Constants {
    public static final String rootDirName = "npth";
    public static final String logDir = "/log/";

    private Constants() {
    }
}
