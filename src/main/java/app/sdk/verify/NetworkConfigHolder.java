package app.sdk.verify;

/**
 * Holds the verification module's settings, once the host has given them.
 */
public class NetworkConfigHolder {

    public volatile VerifyConfig config;

    public static class Holder {
        public static final NetworkConfigHolder instance = new NetworkConfigHolder();
    }
}
