// Stand-in for the push SDK's client intelligence settings of local push (its shortened package as the app imports it), written from its callers: off by default.
package app.base.sdk.settings.model.intelligence;

public class ClientIntelligenceSettings {
    public boolean enableClientIntelligenceLocalPush;
    public int maxTryPullTimes = 3;
    public long checkIntervalMillis = 60_000L;
    /** The switch the push gate reads under its short name. */
    public boolean c;
}
