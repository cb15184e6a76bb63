package app.sdk.verify;

import app.host.business.verify.impl.HostAccountProvider;

/**
 * The verification module's settings from the host app.
 */
public class VerifyConfig {

    public String appId;

    public HostAccountProvider accountProvider;
}
