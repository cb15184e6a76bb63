/*
 * Holds one process-wide boolean switch, marked volatile so a write made on any thread is visible
 * to reads on all threads.
 */
package b.t.b.a1.platform;

/** 全局开关。*/
public final class GlobalFlags {

    public static volatile boolean enabled;
}
