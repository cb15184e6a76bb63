// Stand-in for the xbridge service SDK's binding of a service into a bridge method, written from
// its callers: a binding hands out the service it holds.
package bridgeservice.binding;

public interface Binding {
    Object get();
}
