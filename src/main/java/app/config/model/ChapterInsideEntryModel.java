/*
 * Maps Gson settings for in-chapter entries: two enable flags, a show style string and two
 * show-count limits. The defaults are false, "style1" and 0. equals checks the five fields in
 * declaration order, and hashCode folds them with multiplier 31 in the same order, so equal
 * instances share a hash. toString labels the two counts with shorter names than their JSON keys.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterInsideEntryModel {

    @SerializedName("enableInsideChapterRewardAd")
    private final boolean enableInsideChapterRewardAd;
    @SerializedName("enableInsideChapterVipSubscribe")
    private final boolean enableInsideChapterVipSubscribe;
    @SerializedName("show_style")
    private final String showStyle;
    @SerializedName("show_inside_chapter_reward_ad_times")
    private final int showInsideChapterRewardAdTimes;
    @SerializedName("show_inside_chapter_vip_subscribe_times")
    private final int showInsideChapterVipSubscribeTimes;

    public ChapterInsideEntryModel() {
        // The style is held to not-null because hashCode calls showStyle.hashCode() directly,
        // which would throw on null.
        Intrinsics.checkNotNullParameter("style1", "showStyle");
        this.enableInsideChapterRewardAd = false;
        this.enableInsideChapterVipSubscribe = false;
        this.showStyle = "style1";
        this.showInsideChapterRewardAdTimes = 0;
        this.showInsideChapterVipSubscribeTimes = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChapterInsideEntryModel)) {
            return false;
        }

        ChapterInsideEntryModel that = (ChapterInsideEntryModel) o;

        if (this.enableInsideChapterRewardAd != that.enableInsideChapterRewardAd) {
            return false;
        }
        if (this.enableInsideChapterVipSubscribe != that.enableInsideChapterVipSubscribe) {
            return false;
        }
        // areEqual compares the strings by content and counts two nulls as equal.
        if (!Intrinsics.areEqual(this.showStyle, that.showStyle)) {
            return false;
        }
        if (this.showInsideChapterRewardAdTimes != that.showInsideChapterRewardAdTimes) {
            return false;
        }
        if (this.showInsideChapterVipSubscribeTimes != that.showInsideChapterVipSubscribeTimes) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int rewardAdInt = this.enableInsideChapterRewardAd ? 1 : 0;
        int vipSubInt = this.enableInsideChapterVipSubscribe ? 1 : 0;

        // With both flags true this starts at 1*31+1 = 32, before the style hash is folded in.
        int result = (rewardAdInt * 31) + vipSubInt;
        result *= 31;
        result += this.showStyle.hashCode();
        result *= 31;
        result += this.showInsideChapterRewardAdTimes;
        result *= 31;
        result += this.showInsideChapterVipSubscribeTimes;

        return result;
    }

    @Override
    public String toString() {
        // The last count and ')' are passed to AppUtils.buildIntChar rather than appended in the
        // chain.
        return AppUtils.buildIntChar(
                AppUtils.newBuilderWithText("ChapterInsideEntryModel(enableInsideChapterRewardAd=")
                        .append(this.enableInsideChapterRewardAd)
                        .append(", enableInsideChapterVipSubscribe=")
                        .append(this.enableInsideChapterVipSubscribe)

                        .append(", showStyle=")
                        .append(this.showStyle)

                        .append(", showRewardTimes=")
                        .append(this.showInsideChapterRewardAdTimes)

                        .append(", showVipTimes="),
                this.showInsideChapterVipSubscribeTimes,
                ')'
        );
    }


}
