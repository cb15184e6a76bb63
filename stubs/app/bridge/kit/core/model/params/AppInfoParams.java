// Stand-in for the xbridge kit's (empty) parameter model of x.getAppInfo (app.bridge.kit.core.model.params), written from its callers.
package app.bridge.kit.core.model.params;

public class AppInfoParams {
}
