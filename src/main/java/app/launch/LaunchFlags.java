/*
 * Process-wide launch flags kept as plain mutable static fields.
 */
package app.launch;

public final class LaunchFlags {
    public static boolean isInitialized = false;
    public static String currentScene;
    public static boolean isDebug;
}
