// Stands in for the verification (Turing) SDK's holder, under the shortened name MonitorUtils imports;
// written from that caller. The same holder as bundled.sdk.turing.NetworkConfigHolder, whose instance
// is this one: the config the host sets there is the one read here.
package app.sdk.verify;

/**
 * Holds the verification module's settings, once the host has given them.
 */
public class NetworkConfigHolder {

    public volatile VerifyConfig config;

    public static class Holder {
        public static final NetworkConfigHolder instance = bundled.sdk.turing.NetworkConfigHolder.Holder.instance;
    }
}
