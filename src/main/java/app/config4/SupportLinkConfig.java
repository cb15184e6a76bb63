/*
 * Lists the link schemes treated as supported and, as a fallback, web URL prefixes, both as arrays
 * read from JSON through Gson; DEFAULT holds one of each.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public class SupportLinkConfig {
    public final static SupportLinkConfig DEFAULT = new SupportLinkConfig(
            new String[]{"whatsapp"},
            new String[]{"https://www.whatsapp.com"});

    /**
     * 支持的链接的scheme, 如:whatsapp
     */
    @SerializedName("support_scheme")
    private final String[] supportSchemes;

    /**
     * 如果scheme不支持,则判断一些网页前缀
     */
    @SerializedName("support_url_prefix")
    private final String[] supportUrlPrefixes;

    public SupportLinkConfig(String[] schemes, String[] urlPrefixes) {
        supportSchemes = schemes;
        supportUrlPrefixes = urlPrefixes;
    }

    /**
     * Returns the stored array itself, so a caller's change to an element also changes this
     * config, including DEFAULT.
     */
    public String[] getSupportSchemes() {
        return supportSchemes;
    }

    public String[] getSupportUrlPrefixes() {
        return supportUrlPrefixes;
    }
}
