/*
 * Holds whether the adaptive banner is on and its height, read by Gson from enable and
 * adaptive_banner_height. It adds value equality, hashing and a string form, and defaults to off
 * with a height of 70.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;

public final class AdaptiveBannerModel {
    @SerializedName("adaptive_banner_height")
    private final int adaptiveBannerHeight;
    @SerializedName("enable")
    private final boolean enable;

    /**
     * Gson sets the fields after this constructor runs, so a key missing from the JSON keeps false
     * or 70.
     */
    public AdaptiveBannerModel() {
        this.enable = false;
        this.adaptiveBannerHeight = 70;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdaptiveBannerModel)) {
            return false;
        }
        AdaptiveBannerModel adaptiveBannerModel = (AdaptiveBannerModel) obj;
        if (this.enable != adaptiveBannerModel.enable) {
            return false;
        }
        if (this.adaptiveBannerHeight != adaptiveBannerModel.adaptiveBannerHeight) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean enabled = this.enable;
        // The flag maps to 1 for true and 0 for false, then the height is mixed in: enabled at 70
        // gives 1*31+70 = 101, and disabled at 70 gives 70.
        int enabledHash = 1;
        if (!enabled) {
            enabledHash = enabled ? 1 : 0;
        }
        return (enabledHash * 31) + this.adaptiveBannerHeight;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithText("AdaptiveBannerModel(enable=");
        builder.append(this.enable);
        builder.append(", adaptiveBannerHeight=");
        return AppUtils.appendAndBuild(builder, this.adaptiveBannerHeight, ')');
    }
}
