/*
 * Holds three string lists from JSON through Gson: a channel whitelist and two prefix lists. Each
 * starts empty, so an absent key yields an empty list instead of null.
 */
package app.config4;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class GeckoConfigModel {
    /**
     * 白名单机制
     */
    @SerializedName("internal")
    private List<String> internalChannels = new ArrayList();
    /**
     * 内部前缀
     */
    @SerializedName("prefixes")
    private List<String> internalPrefixes = new ArrayList();
    /**
     * forest 内部前缀
     */
    @SerializedName("forest_prefixes")
    private List<String> forestInternalPrefixes = new ArrayList();

    public final List<String> getForestInternalPrefixes() {
        return forestInternalPrefixes;
    }

    public final List<String> getInternalPrefixes() {
        return internalPrefixes;
    }

    /**
     * internalChannels has no getter and appears only here, alongside the two prefix lists.
     */
    public String toString() {
        return "GeckoConfigModel(internalChannels=" + this.internalChannels +
                ", internalPrefixes=" + this.internalPrefixes +
                ", forestInternalPrefixes=" + this.forestInternalPrefixes +
                ')';
    }
}
