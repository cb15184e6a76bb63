package app.sdk.crash.constant;

/**
 * Paths of the crash module.
 */
public class Constants {

    // Where the module's native libraries are unpacked, under the app's files directory.
    public static final String libDir = "/npth/selflib/";
}
