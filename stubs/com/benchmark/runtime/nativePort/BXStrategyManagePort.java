// Stands in for the ByteBench benchmark SDK's native strategy port (com.benchmark), which no
// registry serves; written from its caller: a(appId) registers an app id with the native side,
// which keeps the ids.
package com.benchmark.runtime.nativePort;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class BXStrategyManagePort {
    public final Set<Integer> appIds = new CopyOnWriteArraySet<>();

    public void a(int appId) {
        appIds.add(appId);
    }
}
