/*
 * Maps four Gson banner settings: an enable flag, a close count, a start chapter index and a
 * close-to-show interval. All of them default to false or 0 and are fixed after construction.
 * equals compares every field, and hashCode combines them in the same order, so equal models
 * always hash alike. There are no getters, so the values are reachable only through these methods
 * and toString.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;

public final class BottomBannerAdModel {

    @SerializedName("closeTimes")
    private final int closeTimes;
    @SerializedName("closeShowIntervalSeconds")
    private final int closeShowIntervalSeconds;
    @SerializedName("enableBanner")
    private final boolean enableBanner;
    @SerializedName("startChapterIndex")
    private final int startChapterIndex;

    public BottomBannerAdModel() {
        this.enableBanner = false;
        this.closeTimes = 0;
        this.startChapterIndex = 0;
        this.closeShowIntervalSeconds = 0;
    }

    @Override
    public String toString() {
        // The last field and the closing parenthesis are passed to AppUtils.buildIntChar instead
        // of being appended in the builder chain.
        return AppUtils.buildIntChar(
                AppUtils.newBuilderWithText("BottomBannerAdModel(enableBanner=")
                        .append(this.enableBanner)
                        .append(", closeTimes=")
                        .append(this.closeTimes)
                        .append(", startChapterIndex=")
                        .append(this.startChapterIndex)
                        .append(", closeShowIntervalSeconds="),
                this.closeShowIntervalSeconds,
                ')'
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BottomBannerAdModel)) {
            return false;
        }

        BottomBannerAdModel that = (BottomBannerAdModel) o;

        if (this.enableBanner != that.enableBanner) {
            return false;
        }
        if (this.closeTimes != that.closeTimes) {
            return false;
        }
        if (this.startChapterIndex != that.startChapterIndex) {
            return false;
        }
        if (this.closeShowIntervalSeconds != that.closeShowIntervalSeconds) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: true, 2, 3, 4 gives ((1*31+2)*31+3)*31+4 = 31810, and the all-default
        // model hashes to 0.
        int result = (enableBanner ? 1 : 0) * 31 + closeTimes;
        result *= 31;
        result += startChapterIndex;
        result *= 31;
        result += closeShowIntervalSeconds;

        return result;
    }
}
