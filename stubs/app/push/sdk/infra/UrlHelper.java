// Stand-in for the push SDK's url builder (its shortened package as the app imports it), written from its callers: the push host is a setting, empty here.
package app.push.sdk.infra;

public class UrlHelper {
    public static volatile String host = "";

    public static String getUrl(String path) {
        return host + path;
    }
}
