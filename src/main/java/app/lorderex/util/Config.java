package app.lorderex.util;

/**
 * Process-wide mutable settings. Strings start empty and flags start false.
 */
public final class Config {
    public static String valueA = "";
    public static String valueB = "";
    public static String valueC = "";
    public static boolean flagD;
    public static boolean flagE;
    public static boolean flagF;
}
