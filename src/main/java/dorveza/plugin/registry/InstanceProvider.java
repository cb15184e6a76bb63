/*
 * Returns the one instance given at construction, possibly null, on every call.
 */
package dorveza.plugin.registry;

import dorveza.view.InstanceSupplier;

/**
 * 提供固定的实例.
 */
public final class InstanceProvider<T> implements InstanceSupplier<T> {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T provideInstance() {
        return instance;
    }
}
