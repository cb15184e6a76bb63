/*
 * Models a chapter-end reward hub ad setting as a tree: an outer enable flag, then an Android
 * node, then an AfterChapterRewardHub with an ad id list, a load timeout and a priority. Each
 * level compares with the null-safe Intrinsics.areEqual, hashes with the 31-multiplier pattern and
 * has a labeled toString, so equal trees hash alike. Construction runs top-down: the outer
 * constructor builds Android with mask 1, which builds the hub with mask 7, giving an empty list,
 * 5000 ms and priority 18.
 */
package app.config.model;

import java.util.ArrayList;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterEndRewardHubAdModel {
    @com.google.gson.annotations.SerializedName("android")
    private final Android androidConfig;
    @com.google.gson.annotations.SerializedName("enable")
    private final boolean enabled;

    /**
     * Holds only the hub; its equals, hashCode and toString all delegate to that object.
     */
    public static final class Android {
        @com.google.gson.annotations.SerializedName("after_chapter_reward_hub")
        private final AfterChapterRewardHub afterChapterRewardHub;

        public Android() {
            this(null, 1);
        }

        /**
         * With bit 1 set, the argument is ignored and a fresh all-default hub is built, so the
         * no-argument constructor never stores null.
         */
        public Android(AfterChapterRewardHub afterChapterRewardHub, int mask) {
            AfterChapterRewardHub hub = afterChapterRewardHub;
            if ((mask & 1) != 0) {
                hub = new AfterChapterRewardHub(null, 0, 0, 7);
            }
            this.afterChapterRewardHub = hub;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Android)) {
                return false;
            }
            Android androidR = (Android) obj;
            return Intrinsics.areEqual(this.afterChapterRewardHub, androidR.afterChapterRewardHub);
        }

        @Override
        public int hashCode() {
            // This is the hub's own hash, which the outer hashCode then folds in.
            return this.afterChapterRewardHub.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder textBuilder = AppUtils.newBuilderWithText("Android(afterChapterRewardHub=");
            textBuilder.append(this.afterChapterRewardHub);
            textBuilder.append(')');
            return textBuilder.toString();
        }
    }

    public static final class AfterChapterRewardHub {
        @com.google.gson.annotations.SerializedName("ad_id_list")
        private final ArrayList<String> adIdList;
        @com.google.gson.annotations.SerializedName("load_timeout_ms")
        private final int loadTimeoutMs;
        @com.google.gson.annotations.SerializedName("priority")
        private final int priority;

        // Each set bit in mask replaces the matching argument with its default value
        public AfterChapterRewardHub(ArrayList adIdList, int loadTimeoutMs, int priority, int mask) {
            ArrayList<String> adIds;
            if ((mask & 1) != 0) {
                adIds = new ArrayList<>();
            } else {
                adIds = adIdList;
            }
            // The defaults are an empty list for bit 1, a 5000 ms timeout for bit 2 and priority
            // 18 for bit 4; mask 2 with (ids, 0, 7) keeps ids and priority 7 but sets the timeout
            // to 5000.
            int timeout = (mask & 2) != 0 ? 5000 : loadTimeoutMs;
            int order = (mask & 4) != 0 ? 18 : priority;
            this.adIdList = adIds;
            this.loadTimeoutMs = timeout;
            this.priority = order;
        }

        public AfterChapterRewardHub() {
            this(null, 0, 0, 7);
        }

        @Override
        public boolean equals(Object otherObj) {
            if (this == otherObj) {
                return true;
            }
            if (!(otherObj instanceof AfterChapterRewardHub)) {
                return false;
            }
            AfterChapterRewardHub hubL = (AfterChapterRewardHub) otherObj;
            // The id lists compare element by element in order, so the same ids in a different
            // order make two hubs unequal.
            if (!Intrinsics.areEqual(this.adIdList, hubL.adIdList)) {
                return false;
            }
            if (this.loadTimeoutMs != hubL.loadTimeoutMs) {
                return false;
            }
            return this.priority == hubL.priority;
        }

        @Override
        public int hashCode() {
            // For the defaults, an empty ArrayList hashes to 1, so (1 * 31 + 5000) * 31 + 18 =
            // 155979.
            return (((this.adIdList.hashCode() * 31) + this.loadTimeoutMs) * 31) + this.priority;
        }

        @Override
        public String toString() {
            StringBuilder textBuilder = AppUtils.newBuilderWithText("AfterChapterRewardHub(adIdList=");
            textBuilder.append(this.adIdList);
            textBuilder.append(", loadTimeoutMs=");
            textBuilder.append(this.loadTimeoutMs);
            textBuilder.append(", priority=");
            return AppUtils.buildIntChar(textBuilder, this.priority, ')');
        }
    }

    /**
     * The Android node gets its default hub, and the whole setting starts disabled.
     */
    public ChapterEndRewardHubAdModel() {
        Android androidModel = new Android(null, 1);
        this.androidConfig = androidModel;
        this.enabled = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterEndRewardHubAdModel)) {
            return false;
        }
        ChapterEndRewardHubAdModel chapterEndRewardHubAdModel = (ChapterEndRewardHubAdModel) obj;
        return Intrinsics.areEqual(this.androidConfig, chapterEndRewardHubAdModel.androidConfig) && this.enabled == chapterEndRewardHubAdModel.enabled;
    }

    @Override
    public int hashCode() {
        // With default contents this is 155979 * 31 + 0 = 4835349; an enabled setting adds 1.
        return (this.androidConfig.hashCode() * 31) + (this.enabled ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder textBuilder = AppUtils.newBuilderWithText("ChapterEndRewardHubAdModel(android=");
        textBuilder.append(this.androidConfig);
        textBuilder.append(", enable=");
        // The text nests the Android and hub texts inside the outer label and ends with the enable
        // flag.
        return AppUtils.buildBoolChar(textBuilder, this.enabled, ')');
    }
}
