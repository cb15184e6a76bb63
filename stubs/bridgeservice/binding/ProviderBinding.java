// Stand-in for the xbridge service SDK's binding of a provider object (a factory, listener or id
// source), written from its callers.
package bridgeservice.binding;

public class ProviderBinding implements Binding {
    private final Object provider;

    public ProviderBinding(Object provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provider;
    }
}
