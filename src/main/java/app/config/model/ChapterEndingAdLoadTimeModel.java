/*
 * Holds the remote limit on how long the chapter-end reward ad may take to load, nested as this
 * model, an android section and an after-chapter-reward section that carries loadTimeoutMs. Every
 * level builds its child with the default-mask constructor, so an unparsed object already has a
 * 5000 ms timeout; Gson then overwrites only the keys present in the JSON. Each level defines
 * value equality, a hash and a readable string that delegate to the level below.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 用于限制章末加载广告时间
 * */
public final class ChapterEndingAdLoadTimeModel {

    /**
     * Built with mask bit 1 set, so the null argument is ignored and a default
     * after-chapter-reward section is created; JSON without an "android" key keeps this default.
     */
    @SerializedName("android")
    private final AndroidConfig android = new AndroidConfig(null, 1);


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChapterEndingAdLoadTimeModel)) return false;

        ChapterEndingAdLoadTimeModel that = (ChapterEndingAdLoadTimeModel) o;

        if (!Intrinsics.areEqual(android, that.android)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = android.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChapterEndingAdLoadTimeModel(android=");
        sb.append(android);
        sb.append(')');
        return sb.toString();
    }

    public static final class AndroidConfig {
        /**
         * A set bit 1 in mask discards afterChapterReward and substitutes a section with the 5000
         * ms default; with mask 0 the argument is stored as given, even null.
         */
        public AndroidConfig(AfterChapterRewardLoadTimeConfig afterChapterReward, int mask) {
            this.afterChapterReward = (mask & 1) != 0 ? new AfterChapterRewardLoadTimeConfig(0, 1) : afterChapterReward;
        }

        public AndroidConfig() {
            this(null, 1);
        }

        @SerializedName("after_chapter_reward")
        private final AfterChapterRewardLoadTimeConfig afterChapterReward;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AndroidConfig)) return false;

            AndroidConfig that = (AndroidConfig) o;

            if (!Intrinsics.areEqual(afterChapterReward, that.afterChapterReward))
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = afterChapterReward.hashCode();
            return result;
        }

        public String toString() {

            StringBuilder sb = AppUtils.newBuilderWithText("AndroidConfig(afterChapterReward=");
            sb.append(afterChapterReward);
            sb.append(')');
            return sb.toString();
        }
    }


    public static final class AfterChapterRewardLoadTimeConfig {

        public AfterChapterRewardLoadTimeConfig(int loadTimeoutMs, int mask) {
            // Bit 1 of mask selects the default: (0, 1) yields 5000, while (2000, 0) yields 2000.
            this.loadTimeoutMs = (mask & 1) != 0 ? 5000 : loadTimeoutMs;
        }

        public AfterChapterRewardLoadTimeConfig(){
            this.loadTimeoutMs = 5000;
        }

        @SerializedName("load_timeout_ms")
        private final int loadTimeoutMs;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AfterChapterRewardLoadTimeConfig)) return false;

            AfterChapterRewardLoadTimeConfig that = (AfterChapterRewardLoadTimeConfig) o;

            // Equality and the hash both rest on the single int, so two sections with the same
            // timeout match as map keys.
            return loadTimeoutMs == that.loadTimeoutMs;
        }

        @Override
        public int hashCode() {
            return loadTimeoutMs;
        }

        @Override
        public String toString() {
            StringBuilder sb = AppUtils.newBuilderWithText("AfterChapterRewardLoadTimeConfig(loadTimeoutMs=");
            sb.append(loadTimeoutMs);
            sb.append(')');
            return sb.toString();
        }
    }
}
