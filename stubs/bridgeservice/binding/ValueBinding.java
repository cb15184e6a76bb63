// Stand-in for the xbridge service SDK's binding of a fixed value, written from its callers.
package bridgeservice.binding;

public class ValueBinding implements Binding {
    private final Object value;

    public ValueBinding(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
