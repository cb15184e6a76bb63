// Stand-in for the xbridge service SDK's hooks into the host app (its context, router, page
// opener, dialogs, logs and network), written from its callers.
package bridgeservice.depend;

public class HostDependRegistry {
    public static volatile HostDependRegistry instance;

    public Object hostContextDepend;
    public Object hostRouterDepend;
    public Object hostOpenDepend;
    public Object hostStyleUIDepend;
    public Object hostLogDepend;
    public Object hostNetworkDepend;

    public HostDependRegistry(Object parent) {
    }
}
