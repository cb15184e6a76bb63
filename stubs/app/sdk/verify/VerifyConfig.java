// Stands in for the verification (Turing) SDK's config, under the shortened name MonitorUtils imports;
// written from that caller. The client config the host builds (bundled.sdk.turing.TuringClient) is one.
package app.sdk.verify;

import app.host.business.verify.impl.HostAccountProvider;

/**
 * The verification module's settings from the host app.
 */
public class VerifyConfig {

    public String appId;

    public HostAccountProvider accountProvider;
}
