package app.sdk.npth.config;

/**
 * Names of the crash reporter's folders.
 */
public final class Constants {
    public static final String rootDirName = "npth";
    public static final String logDir = "/log/";
    // Where the reporter's native libraries are unpacked, under the app's files directory.
    public static final String libDir = "/npth/selflib/";

    private Constants() {
    }
}
