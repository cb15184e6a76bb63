// Stand-in for the Pia web runtime SDK's A/B test report (what the host tells the runtime about the
// user, device and app for its experiments), written from its caller: the values it is built with
// and the version pattern the caller matches versions with.
package app.runtime.core;

import java.util.regex.Pattern;

public final class ReportInfo {
    /** The leading dotted numbers of a version, e.g. "4.5.4" of "4.5.4-beta" or of "454" alone. */
    public static final Pattern VERSION_PATTERN = Pattern.compile("\\d+(\\.\\d+)*");

    public final String userId;
    public final String experimentReport;
    public final String appName;
    public final String channel;
    public final String deviceModel;
    public final String osVersion;
    public final String appVersion;
    public final String region;
    public final boolean debug;
    public final long aid;
    public final long expireTime;
    public final String extra;

    public ReportInfo(String userId, String experimentReport, String appName, String channel, String deviceModel,
                      String osVersion, String appVersion, String region, boolean debug, long aid, long expireTime,
                      String extra) {
        this.userId = userId;
        this.experimentReport = experimentReport;
        this.appName = appName;
        this.channel = channel;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.region = region;
        this.debug = debug;
        this.aid = aid;
        this.expireTime = expireTime;
        this.extra = extra;
    }
}
