/*
 * Holds one process-wide argument array in a public static field.
 */
package app.bridge.jsb;

public final class ArgsHolder {
    public static Object[] sharedArgs;
}
