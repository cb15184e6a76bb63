/*
 * Gson model for chapter and page ad settings. The no-arg constructor fills in defaults, and Gson
 * then overwrites only the fields whose keys appear in the JSON. Ad unit ids are nested:
 * ChapterAdUnitId holds a native and an interstitial AdUnitId, and each AdUnitId wraps a list of
 * string unit ids. The nested constructors take an int mask, and each set bit replaces the
 * matching argument with an empty value, so their no-arg forms give empty lists rather than nulls.
 * All three classes compare by value and build hashCode and toString from the same fields that
 * equals checks.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterAdConfig {

    @SerializedName("ad_type")
    private final String adType;

    @SerializedName("chapter_ad_unit_id")
    private final ChapterAdUnitId chapterAdUnitId;

    @SerializedName("page_ad_unit_id")
    private final AdUnitId pageAdUnitId;

    @SerializedName("countdown")
    private final int countDown;

    @SerializedName("begin_index")
    private final int beginIndex;

    @SerializedName("request_timeout")
    private final int requestTimeout;

    @SerializedName("enable")
    private final boolean enable;

    @SerializedName("interval")
    private final int interval;

    @SerializedName("min_gap_time")
    private final int minGapTime;

    /**
     * Gson calls this before reading, so every value set here stays in place for a key the JSON
     * leaves out. For example, a config without "enable" keeps ads off.
     */
    public ChapterAdConfig(){
        this.adType = "online";
        // Mask 3 sets both bits, so the native and interstitial ids each start as an AdUnitId with
        // an empty list. ChapterAdUnitId.hashCode dereferences both, so neither may be null.
        this.chapterAdUnitId = new ChapterAdUnitId(null, null, 3);
        // Mask 1 replaces the null argument with an empty list.
        this.pageAdUnitId = new AdUnitId(null, 1);
        this.countDown = 5;
        this.beginIndex = 10;
        this.requestTimeout = 5;
        this.enable = false;
        this.interval = 10;
        this.minGapTime = 15;
    }

    /**
     * Wraps the list under "android_admob_unit_ids". Two instances are equal when their lists are
     * equal element by element.
     */
    public static final class AdUnitId {

        @SerializedName("android_admob_unit_ids")
        private final List<String> androidAdMobUnitIds;

        public AdUnitId(){
            this(null, 1);
        }

        /**
         * If bit 0 of mask is set, the passed list is replaced by an empty list. With the bit clear,
         * pass a non-null list, because hashCode dereferences the field.
         */
        public AdUnitId(List androidAdMobUnitIds, int mask) {
            if ((mask & 1) != 0) {
                androidAdMobUnitIds = EmptyList.INSTANCE;
            }
            this.androidAdMobUnitIds = androidAdMobUnitIds;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdUnitId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.androidAdMobUnitIds, ((AdUnitId) obj).androidAdMobUnitIds)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // An empty list hashes to 1 under the List contract, so a default AdUnitId hashes to
            // 1.
            return this.androidAdMobUnitIds.hashCode();
        }

        public String toString() {
            return AppUtils.newBuilderWithText("AdUnitId(androidAdMobUnitIds=").append(this.androidAdMobUnitIds).append(')').toString();
        }
    }

    /**
     * Pairs the native and interstitial unit ids, each under its own JSON key.
     */
    public static final class ChapterAdUnitId {

        @SerializedName("native_ads")
        private final AdUnitId nativeAd;

        @SerializedName("interstitial_ads")
        private final AdUnitId interstitialAd;

        public ChapterAdUnitId(){
            this(null, null, 3);
        }

        /**
         * Bit 0 of mask replaces nativeAd and bit 1 replaces interstitialAd with a fresh empty-list
         * AdUnitId. Arguments for the set bits are ignored.
         */
        public ChapterAdUnitId(AdUnitId nativeAd, AdUnitId interstitialAd, int mask) {
            if ((mask & 1) != 0) {
                nativeAd = new AdUnitId(null, 1);
            }
            if ((mask & 2) != 0) {
                interstitialAd = new AdUnitId(null, 1);
            }
            this.nativeAd = nativeAd;
            this.interstitialAd = interstitialAd;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChapterAdUnitId)) {
                return false;
            }
            ChapterAdUnitId chapterAdUnitId = (ChapterAdUnitId) obj;
            if (!Intrinsics.areEqual(this.nativeAd, chapterAdUnitId.nativeAd)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.interstitialAd, chapterAdUnitId.interstitialAd)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // With both ids at their defaults, each hashing to 1, this gives 1 + 1 * 31 = 32.
            return this.interstitialAd.hashCode() + (this.nativeAd.hashCode() * 31);
        }

        public String toString() {
            return AppUtils.newBuilderWithText("ChapterAdUnitId(nativeAd=").append(this.nativeAd).append(", interstitialAd=").append(this.interstitialAd).append(')').toString();
        }
    }

    /**
     * Compares the object fields with Intrinsics.areEqual, which counts two nulls as equal, and
     * compares the int and boolean fields with !=. The first difference returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterAdConfig)) {
            return false;
        }
        ChapterAdConfig chapterAdConfig = (ChapterAdConfig) obj;
        if (!Intrinsics.areEqual(this.adType, chapterAdConfig.adType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chapterAdUnitId, chapterAdConfig.chapterAdUnitId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageAdUnitId, chapterAdConfig.pageAdUnitId)) {
            return false;
        }
        if (this.countDown != chapterAdConfig.countDown) {
            return false;
        }
        if (this.beginIndex != chapterAdConfig.beginIndex) {
            return false;
        }
        if (this.requestTimeout != chapterAdConfig.requestTimeout) {
            return false;
        }
        if (this.enable != chapterAdConfig.enable) {
            return false;
        }
        if (this.interval != chapterAdConfig.interval) {
            return false;
        }
        if (this.minGapTime != chapterAdConfig.minGapTime) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in equals order, multiplying the running value by 31 before adding each
        // next field. adType, chapterAdUnitId and pageAdUnitId are dereferenced here, so all three
        // must be non-null.
        int hashCode = (this.chapterAdUnitId.hashCode() + (this.adType.hashCode() * 31)) * 31;
        int hashCode2 = (this.pageAdUnitId.hashCode() + hashCode) * 31;
        int i = this.countDown;

        int i2 = this.beginIndex;

        int i3 = this.requestTimeout;

        // enable adds 1 when true and 0 when false.
        int z = this.enable ? 1 : 0;

        if (z != 0) {
            z = 1;
        }
        // These multiplications wrap around on overflow, as Java int arithmetic does. The result
        // depends on all nine fields taken in this order.
        return (((((hashCode2 + i) * 31 + i2) * 31 + i3) * 31 + z) * 31 + this.interval) * 31 + this.minGapTime;
    }

    public String toString() {
        return AppUtils.buildIntChar(AppUtils.newBuilderWithText("ChapterAdV335Config(adType=").append(this.adType).append(", chapterAdUnitId=").append(this.chapterAdUnitId).append(", pageAdUnitId=").append(this.pageAdUnitId).append(", countDown=").append(this.countDown).append(", beginIndex=").append(this.beginIndex).append(", requestTimeout=").append(this.requestTimeout).append(", enable=").append(this.enable).append(", interval=").append(this.interval).append(", minGapTime="), this.minGapTime, ')');
    }
}
