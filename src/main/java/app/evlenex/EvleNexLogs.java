/*
 * Shared static logging values: a named logger, an instance field, and two mutable marker strings.
 */
package app.evlenex;

import base.log.Logger2;

public final class EvleNexLogs {
    public static final Logger2 logger = new Logger2("EvleNexLogUtil");
    public static final EvleNexLogs instance = null;

    public static String methodStartMarker = "method-start————";
    public static String methodEndMarker = "method-end————";
}
