// Stands in for the verification SDK's (bdturing) network settings; written from its callers: settings answer their defaults (extra SDK header off).
package lib.app.turing;

public final class NetworkConfigHolder {
    public static final class Config {
        public static Settings mSettings = new Settings();
    }

    public static final class Settings {
        public final Options options = new Options();
    }

    public static final class Options {
        public boolean enabled;
    }
}
