/*
 * Remote switch for the native ad size optimisation, off by default, with value equality on its
 * single flag.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;

/* 广告尺寸相关的优化 */
public final class NativeAdRatioOptModel {


    @SerializedName("enable")
    private final boolean enable;

    /**
     * Runs before Gson fills fields, so a missing "enable" key keeps the optimisation off.
     */
    public NativeAdRatioOptModel() {
        enable = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NativeAdRatioOptModel)) return false;

        NativeAdRatioOptModel that = (NativeAdRatioOptModel) o;

        return enable == that.enable;
    }

    @Override
    public int hashCode() {
        // Hash is 1 for true and 0 for false.
        int result = enable ? 1 : 0;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = AppUtils.newBuilderWithText("NativeAdRatioOptModel(enable=");
        sb.append(enable);
        sb.append(')');
        return sb.toString();
    }
}
