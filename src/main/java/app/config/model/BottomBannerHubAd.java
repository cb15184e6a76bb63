/*
 * Value object for one flag under the JSON key enableBannerHub, with equals, hashCode and toString
 * all based on that flag alone.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class BottomBannerHubAd {
    @SerializedName("enableBannerHub")
    private final boolean enableBannerHub;

    public BottomBannerHubAd() {
        // This is the only constructor and it leaves the final field false, so a true value can
        // only arrive from outside it, such as through Gson's reflection.
        this.enableBannerHub = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BottomBannerHubAd) && this.enableBannerHub == ((BottomBannerHubAd) obj).enableBannerHub;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, which agrees with equals because both look only at this
        // flag.
        return this.enableBannerHub ? 1 : 0;
    }

    @Override
    public String toString() {
        // The printed label is BottomBannerHubAdModel and the flag prints as enable, not under the
        // names used in the code.
        StringBuilder sb = new StringBuilder("BottomBannerHubAdModel(enable=");
        sb.append(this.enableBannerHub);
        sb.append(')');
        return sb.toString();
    }
}
