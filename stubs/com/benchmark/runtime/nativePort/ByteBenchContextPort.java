// Stands in for the ByteBench benchmark SDK (com.benchmark), which no registry serves; written from
// its caller: a(context) hands the host's runtime context to the native side; it keeps it.
package com.benchmark.runtime.nativePort;

public class ByteBenchContextPort {
    public volatile Object context;

    public void a(Object context) {
        this.context = context;
    }
}
