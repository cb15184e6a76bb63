// Stand-in for the push SDK's app description (its shortened package as the app imports it), written from its callers.
package app.push;

public class PushAppConfig {
    public int aid;
    public String appName;
    public String channel;
    public int versionCode;
    public String versionName;
    public int updateVersionCode;
}
