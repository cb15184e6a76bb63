// Stand-in for the xbridge kit's result model of x.getAppInfo (app.bridge.kit.core.screen.model), written from its callers.
package app.bridge.kit.core.screen.model;

public class AppInfoResult {
    public String appId;
    public String installId;
    public String appName;
    public String appVersion;
    public String channel;
    public String language;
    public String fullLanguage;
    public Boolean isTeenMode;
    public String appTheme;
    public String osVersion;
    public String devicePlatform;
    public String deviceModel;
    public String netType;
    public String carrier;
    public Boolean is32Bit;
    public String deviceId;
    public String networkType;
    public String screenOrientation;
    public String updateVersionCode;
    public Integer screenWidth;
    public Integer screenHeight;
    public Integer statusBarHeight;
    public SafeArea safeArea;

    /** The values screenOrientation may take. */
    public enum ScreenOrientation {
        portrait,
        landscape
    }

    /** The margins of the area free of system bars, in dp. */
    public static class SafeArea {
        public final int marginTop;
        public final int marginBottom;
        public final int marginLeft;
        public final int marginRight;

        public SafeArea(int marginTop, int marginBottom, int marginLeft, int marginRight) {
            this.marginTop = marginTop;
            this.marginBottom = marginBottom;
            this.marginLeft = marginLeft;
            this.marginRight = marginRight;
        }
    }
}
