/*
 * A process-wide registry of Fresco MemoryTrimmable objects. RegistryFactory creates it lazily
 * under a lock, and callers reach it through getInstance. Register and unregister both work on one
 * set while holding a private lock, so concurrent calls do not corrupt it.
 */
package app.image.monitor.memory;

import app.image.LogUtils2;
import app.settings.ssconfig.AppUtilsKt;

import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class AppMemoryTrimmableRegistry implements MemoryTrimmableRegistry {
    public static final AppMemoryTrimmableRegistry NONE = null;

    /**
     * Guarded by lock. LinkedHashSet keeps registration order and stores an object only once, even
     * if it is registered twice.
     */
    public final Set<MemoryTrimmable> trimmables = new LinkedHashSet();
    public final Object lock = new Object();
    public static final Lazy lazyInstance = AppUtilsKt.lazyWithMode(
            LazyThreadSafetyMode.SYNCHRONIZED,
            RegistryFactory.INSTANCE
    );

    public static AppMemoryTrimmableRegistry getInstance() {
        return (AppMemoryTrimmableRegistry) lazyInstance.getValue();
    }

    @Override
    public void registerMemoryTrimmable(MemoryTrimmable memoryTrimmable) {
        synchronized (this.lock) {
            LogUtils2.infoLogAlt("MemoryTrimmable", "registerMemoryTrimmable");
            this.trimmables.add(memoryTrimmable);
        }
    }

    @Override
    public void unregisterMemoryTrimmable(MemoryTrimmable memoryTrimmable) {
        synchronized (this.lock) {
            this.trimmables.remove(memoryTrimmable);
        }
    }
}
