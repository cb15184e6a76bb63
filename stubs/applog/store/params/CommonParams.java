// Stand-in for the event-log SDK's common parameters (applog.store.params.CommonParams), written from
// its callers: it keeps the values it is given.
package applog.store.params;

public final class CommonParams {
    public static volatile Object appContext;
    public static volatile String customVersion;
    public static volatile String channel;

    private CommonParams() {
    }
}
