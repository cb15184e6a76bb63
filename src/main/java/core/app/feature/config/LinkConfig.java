/*
 * Gives the terms and privacy links through one shared instance, reading them from the web URL
 * config on each getLinks call, so a changed config shows on the next call.
 */
package core.app.feature.config;

import app.config4.WebUrlConfig;
import app.webview.bridge.WebUrlConfigHolder;

/**
 * The web page links of the settings (terms of service and privacy policy).
 */
public final class LinkConfig {
    private static final LinkConfig INSTANCE = new LinkConfig();

    public static LinkConfig getInstance() {
        return INSTANCE;
    }

    public Links getLinks() {
        WebUrlConfig config = WebUrlConfigHolder.getInstance().getWebUrlConfigModel2();
        // Each call returns a new Links object whose fields stay fixed even if the config changes
        // later.
        return new Links(config.getTermsUrl(), config.getPrivacyUrl());
    }

    public static final class Links {
        public final String termsOfServiceUrl;
        public final String privacyPolicyUrl;

        public Links(String termsOfServiceUrl, String privacyPolicyUrl) {
            this.termsOfServiceUrl = termsOfServiceUrl;
            this.privacyPolicyUrl = privacyPolicyUrl;
        }
    }
}
