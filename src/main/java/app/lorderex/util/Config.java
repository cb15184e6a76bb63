/*
 * Static mutable state shared across callers: three strings that start empty and four booleans
 * that start false.
 */
package app.lorderex.util;

public final class Config {
    public static String seriesId = "";
    public static String firstVid = "";
    public static String scene = "";
    public static boolean otherVidPlayed;
    public static boolean tryPlayingReported;
    public static boolean startReported;
    public static boolean isPlayerSuccess;
}
