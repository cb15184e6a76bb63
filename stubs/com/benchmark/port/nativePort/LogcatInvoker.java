// Stands in for the ByteBench benchmark SDK (com.benchmark), which no registry serves; written from
// its caller: a(level) sets the native side's log level; it keeps it.
package com.benchmark.port.nativePort;

public class LogcatInvoker {
    public static volatile byte level;

    public static void a(byte logLevel) {
        level = logLevel;
    }
}
