// Stands in for the verification (Turing) SDK (bundled.sdk.turing), which no registry serves; written
// from its caller: the client config the host builds, the SDK's config (app.sdk.verify.VerifyConfig)
// with the host's callback as account provider; no verification runs here.
package bundled.sdk.turing;

import android.content.Context;

import sdk.core.network.Callback;

public class TuringClient extends app.sdk.verify.VerifyConfig {
    public final String appName;
    public final String versionName;
    public final String language;
    public final String channel;
    public final Callback callback;
    public final Context context;

    public TuringClient(Builder builder, Object extra) {
        this.appId = builder.appId;
        this.appName = builder.appName;
        this.versionName = builder.versionName;
        this.language = builder.language;
        this.channel = builder.channel;
        this.callback = builder.callback;
        this.accountProvider = builder.callback;
        this.context = builder.context;
    }

    public static class Builder {
        public String appId;
        public String appName;
        public String versionName;
        public String language;
        public String channel;
        public Callback callback;
        public Context context;
    }
}
