/*
 * Gson model with a single "enable" flag, false by default. Instances are compared and hashed by
 * that flag alone.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;

public final class PangleWebViewFileLockConfig {

    @SerializedName("enable")
    private final boolean enable;

    public PangleWebViewFileLockConfig(){
        this.enable = false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PangleWebViewFileLockConfig)) {
            return false;
        }
        if (this.enable != ((PangleWebViewFileLockConfig) obj).enable) {
            return false;
        }
        return true;
    }

    /**
     * Returns 1 for true and 0 for false, so equal instances hash equally, as equals requires.
     */
    public int hashCode() {
        int z = this.enable ? 1 : 0;

        if (z != 0) {
            return 1;
        }
        return z;
    }

    public String toString() {
        return AppUtils.buildBoolChar(AppUtils.newBuilderWithText("PangleWebViewFileLockConfigModel(enable="), this.enable, ')');
    }
}
