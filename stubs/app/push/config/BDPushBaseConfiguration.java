// Stand-in for the push SDK's base configuration (its shortened package as the app imports it), written from its callers: the app description, the push host and the SDK's switch, kept as given.
package app.push.config;

import app.push.PushAppConfig;

public class BDPushBaseConfiguration {
    public final PushAppConfig appConfig;
    public final String host;
    public final boolean option;

    public BDPushBaseConfiguration(PushAppConfig appConfig, String host, boolean option) {
        this.appConfig = appConfig;
        this.host = host;
        this.option = option;
    }
}
