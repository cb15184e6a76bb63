/*
 * Holds a web view timeout read from web_view_timeout, which the constructor sets to 7000.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class WebViewTimeoutConfig {
    @SerializedName("web_view_timeout")
    private final int webViewTimeout;

    public WebViewTimeoutConfig() {
        this.webViewTimeout = 7000;
    }
}
