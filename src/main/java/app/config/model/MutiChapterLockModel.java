/*
 * Describes the multi-chapter lock as parsed from remote JSON: an android section listing ad ids
 * with a priority, a frequency-control section holding the lock thresholds, and a popup style
 * string. The field initialisers and the no-arg constructor build every nested level from its
 * default-mask constructor, so an unparsed object already has an empty id list, zero priority,
 * all-zero thresholds and style "A"; Gson then replaces only the keys it finds. Each class
 * compares, hashes and prints by all of its fields, delegating to the nested classes for the
 * sections.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * 多章锁
 */
public final class MutiChapterLockModel {

    /**
     * Starts with an empty ad id list and priority 0, kept when the JSON has no "android" key.
     */
    @SerializedName("android")
    private final Android android = new Android(null, 1);

    /**
     * Starts with all four lock thresholds at 0 until the JSON supplies this section.
     */
    @SerializedName("ad_position_freq_control_config")
    private final AdPositionFreqControlConfig adPositionFreqControlConfig = new AdPositionFreqControlConfig(null, 1);

    @SerializedName("lock_popup_style")
    private final String lockPopupStyle;

    /**
     * Gson uses this constructor, so the style stays "A" unless "lock_popup_style" is present.
     */
    public MutiChapterLockModel() {
        lockPopupStyle = "A";
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MutiChapterLockModel)) return false;

        MutiChapterLockModel that = (MutiChapterLockModel) o;

        if (!Intrinsics.areEqual(android, that.android)) return false;
        if (!Intrinsics.areEqual(adPositionFreqControlConfig, that.adPositionFreqControlConfig))
            return false;
        if (!Intrinsics.areEqual(lockPopupStyle, that.lockPopupStyle)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes as (android * 31 + freq) * 31 + style, in the same order
        // equals checks them.
        int result = android.hashCode();
        result = 31 * result + adPositionFreqControlConfig.hashCode();
        result = 31 * result + lockPopupStyle.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = AppUtils.newBuilderWithText("MutiChapterLockModel(android=");
        sb.append(android);
        sb.append(", adPositionFreqControlConfig=");
        sb.append(adPositionFreqControlConfig);
        sb.append(", lockPopupStyle=");
        sb.append(lockPopupStyle);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Wraps the lock thresholds under the key "lock_chapter_hub", the same key the android section
     * uses for its ad list, though the two JSON objects have different shapes.
     */
    public static final class AdPositionFreqControlConfig {

        public AdPositionFreqControlConfig(LockChapterHub lockChapterHub, int mask) {
            // Mask bit 1 swaps the argument for a LockChapterHub built with mask 15, that is all
            // four thresholds 0.
            this.lockChapterHub = (mask & 1) != 0 ? new LockChapterHub(0, 0, 0, 0, 15) : lockChapterHub;
        }

        public AdPositionFreqControlConfig() {
            this(null, 1);
        }

        @SerializedName("lock_chapter_hub")
        private final LockChapterHub lockChapterHub;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdPositionFreqControlConfig)) return false;

            AdPositionFreqControlConfig that = (AdPositionFreqControlConfig) o;

            if (!Intrinsics.areEqual(lockChapterHub, that.lockChapterHub)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = lockChapterHub.hashCode();
            return result;
        }

        @Override
        public String toString() {
            StringBuilder sb = AppUtils.newBuilderWithText("AdPositionFreqControlConfig(lockChapterHub=");
            sb.append(lockChapterHub);
            sb.append(')');
            return sb.toString();
        }
    }


    /**
     * Four integer thresholds for the chapter lock, each 0 by default, compared field by field and
     * hashed in declaration order.
     */
    public static final class LockChapterHub {

        /**
         * Bits 1, 2, 4 and 8 reset startChapterIndex, chapterStepNum, adShowMaxTimes and
         * userDailyMinChapterCount to 0 in that order; mask 15 resets them all.
         */
        public LockChapterHub(int startChapterIndex, int chapterStepNum, int adShowMaxTimes, int userDailyMinChapterCount, int mask) {
            this.startChapterIndex = (mask & 1) != 0 ? 0 : startChapterIndex;
            this.chapterStepNum = (mask & 2) != 0 ? 0 : chapterStepNum;
            this.adShowMaxTimes = (mask & 4) != 0 ? 0 : adShowMaxTimes;
            this.userDailyMinChapterCount = (mask & 8) != 0 ? 0 : userDailyMinChapterCount;
        }

        public LockChapterHub() {
            this(0, 0, 0, 0, 15);
        }

        // 从第几章开始锁
        @SerializedName("start_chapter_index")
        private final int startChapterIndex;

        // 章节锁的间隔跨度
        @SerializedName("chapter_step_num")
        private final int chapterStepNum;

        // 广告展示次数最大值
        @SerializedName("ad_show_max_times")
        private final int adShowMaxTimes;

        // 用户每日阅读的最低章节数
        @SerializedName("user_daily_min_chapter_count")
        private final int userDailyMinChapterCount;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LockChapterHub)) return false;

            LockChapterHub that = (LockChapterHub) o;

            if (startChapterIndex != that.startChapterIndex) return false;
            if (chapterStepNum != that.chapterStepNum) return false;
            if (adShowMaxTimes != that.adShowMaxTimes) return false;
            return userDailyMinChapterCount == that.userDailyMinChapterCount;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier fold: thresholds (2, 3, 1, 5) give ((2*31+3)*31+1)*31+5 =
            // 62501, and all zeros give 0.
            int result = startChapterIndex;
            result = 31 * result + chapterStepNum;
            result = 31 * result + adShowMaxTimes;
            result = 31 * result + userDailyMinChapterCount;
            return result;
        }

        @Override
        public final String toString() {
            StringBuilder sb = AppUtils.newBuilderWithText("LockChapterHub(startChapterIndex=");
            sb.append(startChapterIndex);
            sb.append(", chapterStepNum=");
            sb.append(chapterStepNum);
            sb.append(", adShowMaxTimes=");
            sb.append(adShowMaxTimes);
            sb.append(", userDailyMinChapterCount=");
            sb.append(userDailyMinChapterCount);
            sb.append(')');
            return sb.toString();
        }
    }


    /**
     * Android section holding the ad id list and its priority under "lock_chapter_hub".
     */
    public static final class Android {
        public Android(LockChapterHubList lockChapterHubList, int mask) {
            // Mask bit 1 builds a LockChapterHubList with mask 3, giving an empty list and
            // priority 0.
            this.lockChapterHubList = (mask & 1) != 0 ? new LockChapterHubList(null, 0, 3) : lockChapterHubList;
        }

        public Android() {
            this(null, 1);
        }

        @SerializedName("lock_chapter_hub")
        private final LockChapterHubList lockChapterHubList;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Android)) return false;

            Android that = (Android) o;

            if (!Intrinsics.areEqual(lockChapterHubList, that.lockChapterHubList)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = lockChapterHubList.hashCode();
            return result;
        }

        @Override
        public String toString() {
            StringBuilder sb = AppUtils.newBuilderWithText("Android(lockChapterHubList=");
            sb.append(lockChapterHubList);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Ad ids for the lock plus a priority; equality compares the list element by element in order,
     * then the priority.
     */
    public static final class LockChapterHubList {
        public LockChapterHubList(ArrayList adIdList, int priority, int mask) {
            // Each default instance gets its own new list, so defaults never share one mutable
            // list; with bit 1 clear the caller's list is stored without copying.
            this.adIdList = (mask & 1) != 0 ? new ArrayList<String>() : adIdList;
            // Bit 2 resets priority to 0 independently of the list.
            this.priority = (mask & 2) != 0 ? 0 : priority;
        }

        public LockChapterHubList() {
            this(null, 0, 3);
        }

        @SerializedName("ad_id_list")
        private final ArrayList<String> adIdList;

        @SerializedName("priority")
        private final int priority;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LockChapterHubList)) return false;

            LockChapterHubList that = (LockChapterHubList) o;

            if (!Intrinsics.areEqual(adIdList, that.adIdList)) return false;
            if (priority != that.priority) return false;

            return true;
        }

        @Override
        public final int hashCode() {
            // Folds the list hash with the priority as list hash * 31 + priority, so an empty list
            // (hash 1) with priority 0 gives 31.
            int result = adIdList.hashCode();
            result = 31 * result + priority;
            return result;
        }

        @Override
        public final String toString() {
            StringBuilder sb = AppUtils.newBuilderWithText("LockChapterHubList(adIdList=");
            sb.append(adIdList);
            sb.append(", priority=");
            sb.append(priority);
            sb.append(')');
            return sb.toString();
        }
    }

}
