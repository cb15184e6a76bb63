/*
 * Single remote switch for the chapter hub banner, off unless the JSON "enable" key sets it, with
 * value equality and a readable string.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;

public final class ChapterHubBannerModel {

    @SerializedName("enable")
    private final boolean enable;

    /**
     * Gson uses this constructor before filling fields, so a document missing "enable" leaves the
     * banner off.
     */
    public ChapterHubBannerModel() {
        enable = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChapterHubBannerModel)) return false;

        ChapterHubBannerModel that = (ChapterHubBannerModel) o;

        return enable == that.enable;
    }

    @Override
    public int hashCode() {
        // Hash is 1 when enabled and 0 otherwise, consistent with equals on the one field.
        int result = enable ? 1 : 0;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = AppUtils.newBuilderWithText("ChapterHubBannerModel(enable=");
        sb.append(enable);
        sb.append(')');
        return sb.toString();
    }
}
