// Stand-in for the xbridge SDK's (empty) parameter model of info calls (app.security.bridge.core.support.params), written from its callers.
package app.security.bridge.core.support.params;

public class AppInfoParams {
}
