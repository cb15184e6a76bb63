// Stand-in for the Pia web runtime SDK's registry of runtime callbacks, written from its callers.
package app.runtime.core.registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RuntimeRegistry {
    private final List<Object> callbacks = new CopyOnWriteArrayList<>();

    public void register(Object callback) {
        callbacks.add(callback);
    }
}
