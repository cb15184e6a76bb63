/*
 * Value object for one flag under the JSON key enable, with equals, hashCode and toString built
 * only from that flag.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class BottomBannerMaxAdConfig {
    @SerializedName("enable")
    private final boolean enabled;

    public BottomBannerMaxAdConfig() {
        // The only constructor, and it leaves the flag false; any true value has to be written by
        // deserialization.
        this.enabled = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BottomBannerMaxAdConfig) && this.enabled == ((BottomBannerMaxAdConfig) obj).enabled;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false, so any two equal instances hash alike.
        return this.enabled ? 1 : 0;
    }

    @Override
    public String toString() {
        // The flag is printed under its JSON name enable rather than the field name.
        StringBuilder sb = new StringBuilder("BottomBannerMaxAdConfig(enable=");
        sb.append(this.enabled);
        sb.append(')');
        return sb.toString();
    }
}
