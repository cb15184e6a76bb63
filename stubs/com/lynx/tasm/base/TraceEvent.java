// Stands in for the Lynx UI engine (com.lynx.tasm.base), whose renderer is native and which does not
// run here: a plain stand-in that lets the code that hosts it run. The engine's trace sections are
// not recorded.
package com.lynx.tasm.base;

public final class TraceEvent {
    private TraceEvent() {
    }

    public static void beginSection(long category, String name) {
    }

    public static void endSection(long category, String name) {
    }
}
