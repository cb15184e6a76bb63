// Stand-in for the xbridge service SDK's set of services bound into the bridge methods of one
// container, by key, written from its callers.
package bridgeservice.binding;

import java.util.LinkedHashMap;
import java.util.Map;

public class ServiceBinder {
    private final Map<Class<?>, Binding> bindings = new LinkedHashMap<>();

    public void bind(Class<?> key, Binding binding) {
        bindings.put(key, binding);
    }

    public Object get(Class<?> key) {
        Binding binding = bindings.get(key);
        return binding != null ? binding.get() : null;
    }
}
