/*
 * Stores one supplier per Class key and returns an instance only when it fits the requested class.
 * release calls release on each stored instance that is Releasable and removes every entry.
 */
package dorveza.plugin.registry;

import dorveza.plugin.chain.ChainLink;
import dorveza.view.InstanceSupplier;
import dorveza.service.Releasable;
import dorveza.view.ServiceLocator;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * 单 BID 下的服务容器.
 *
 * <p>注册同一类型时：若尚无值则写入新值；若已有值且新值为 {@link ChainLink}，则挂到现有链尾。
 */
public final class ServiceContainer implements ServiceLocator {

    public final ConcurrentHashMap<Class<?>, InstanceSupplier<?>> services =
            new ConcurrentHashMap<>();

    @Override
    public <T> T getService(Class<T> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        // Lookup is by exact Class key, so a value registered under Object.class is not found by
        // getService(String.class).
        InstanceSupplier<?> supplier = services.get(clazz);
        if (supplier == null) {
            return null;
        }
        Object instance = supplier.provideInstance();
        if (instance == null) {
            return null;
        }
        return clazz.isAssignableFrom(instance.getClass()) ? (T) instance : null;
    }

    @Override
    public <T> void register(Class<T> clazz, T instance) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        if (instance == null) {
            // Stores a null supplier value instead of removing the key, so the key still counts as
            // occupied.
            services.put(clazz, new InstanceProvider<>(null));
            return;
        }
        boolean replacedForChain = false;
        if (instance instanceof ChainLink) {
            InstanceSupplier<?> existing = services.get(clazz);
            if (existing != null) {
                // Walks from the stored head to the last link. With A linking to B and B's next
                // null, registering C calls B.setValue(C), giving A, B, C, while the map still
                // holds A.
                Object currentValue = getService(clazz);
                while (currentValue instanceof ChainLink) {
                    ChainLink<?> link = (ChainLink<?>) currentValue;
                    if (link.next() != null) {
                        currentValue = link.next();
                    } else {
                        break;
                    }
                }
                // If the stored value is null or not a ChainLink, nothing is linked.
                // replacedForChain is still set, so the new instance is not stored.
                if (currentValue instanceof ChainLink) {
                    @SuppressWarnings("unchecked")
                    ChainLink<Object> tail = (ChainLink<Object>) currentValue;
                    tail.setValue(instance);
                }
                replacedForChain = true;
            }
        }
        if (!replacedForChain) {
            services.put(clazz, new InstanceProvider<>(instance));
        }
    }

    @Override
    public void release() {
        // Only stored heads are released; later links in a chain are not visited here.
        Iterator<Map.Entry<Class<?>, InstanceSupplier<?>>> it = services.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Class<?>, InstanceSupplier<?>> entry = it.next();
            Object instance = entry.getValue().provideInstance();
            if (instance instanceof Releasable) {
                ((Releasable) instance).release();
            }
            it.remove();
        }
    }
}
