/*
 * Describes a banner ad setup as a tree of immutable values. At the top are a close count, two
 * flags, an AdPositionFreqControlConfig pairing two starting-index records, and an Android block
 * of four ad slot records, each with an id list, a load timeout and a priority. Every nested class
 * has a mask constructor, in which a set bit swaps the matching argument for its default, plus a
 * no-arg constructor that sets every bit. equals, hashCode and toString go field by field in
 * declaration order at every level, so two models are equal only when their whole trees match.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * 书架Banner广告模型
 */
public final class BookShelfBannerAdModel {

    /**
     * 广告位频控配置
     */
    @SerializedName("ad_position_freq_control_config")
    private final AdPositionFreqControlConfig adPositionFreqControlConfig;

    /**
     * Holds the four ad slot records. The no-arg constructor fills it with defaults, and hashCode
     * calls its hashCode directly, so it must be non-null.
     */
    @SerializedName("android")
    private final Android android;

    /**
     * Starts at 3, the only non-zero default at this level.
     */
    @SerializedName("closeTimes")
    private final int closeTimes;

    @SerializedName("enable")
    private final boolean enable;

    @SerializedName("enableAdmob")
    private final boolean enableAdmob;

    /**
     * Builds the all-default tree in one step. Mask 3 gives two starting-index records with index
     * 1, and mask 15 gives four slot records, each with a fresh empty id list, timeout 5000 and
     * priority 0.
     */
    public BookShelfBannerAdModel() {
        AdPositionFreqControlConfig defaultFreqControlConfig = new AdPositionFreqControlConfig(null, null, 3);
        Android defaultAndroid = new Android(null, null, null, null, 15);
        this.adPositionFreqControlConfig = defaultFreqControlConfig;
        this.android = defaultAndroid;
        this.closeTimes = 3;
        this.enable = false;
        this.enableAdmob = false;
    }

    /**
     * Checks identity first, then the two nested blocks with Intrinsics.areEqual, which treats two
     * nulls as equal, then the three primitives; it returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without reaching the cast.
        if (!(obj instanceof BookShelfBannerAdModel)) {
            return false;
        }
        BookShelfBannerAdModel bookShelfBannerAdModel = (BookShelfBannerAdModel) obj;
        if (!Intrinsics.areEqual(this.adPositionFreqControlConfig, bookShelfBannerAdModel.adPositionFreqControlConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.android, bookShelfBannerAdModel.android)) {
            return false;
        }
        if (this.closeTimes != bookShelfBannerAdModel.closeTimes) {
            return false;
        }
        if (this.enable != bookShelfBannerAdModel.enable) {
            return false;
        }
        return this.enableAdmob == bookShelfBannerAdModel.enableAdmob;
    }

    /**
     * Folds the five fields with multiplier 31 in declaration order, counting booleans as 1 or 0,
     * so it agrees with equals; int overflow simply wraps. With nested hashes A and B, closeTimes
     * 3 and both flags false, the result is (((A*31 + B)*31 + 3)*31 + 0)*31 + 0. Both nested
     * blocks must be non-null.
     */
    @Override
    public int hashCode() {
        int hashCode = this.adPositionFreqControlConfig.hashCode() * 31;
        int hashCode2 = ((this.android.hashCode() + hashCode) * 31 + this.closeTimes) * 31;
        int hashCode3 = (hashCode2 + (this.enable ? 1 : 0)) * 31;
        return hashCode3 + (this.enableAdmob ? 1 : 0);
    }

    /**
     * Each nested block prints through its own toString, so one call renders the whole tree on one
     * line.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BookShelfBannerAdModel(adPositionFreqControlConfig=");
        sb.append(this.adPositionFreqControlConfig);
        sb.append(", android=");
        sb.append(this.android);
        sb.append(", closeTimes=");
        sb.append(this.closeTimes);
        sb.append(", enable=");
        sb.append(this.enable);
        sb.append(", enableAdmob=");
        sb.append(this.enableAdmob);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Pairs the two starting-index records stored under ad_position_freq_control_config.
     */
    public static final class AdPositionFreqControlConfig {

        @SerializedName("book_shelf_banner_hub")
        private final BookShelfBannerHubFreqControlConfig bookShelfBannerHub;

        @SerializedName("read_history_banner_hub")
        private final ReadHistoryBannerHubFreqControlConfig readHistoryBannerHub;

        // each set bit in mask replaces the matching argument with its default
        public AdPositionFreqControlConfig(BookShelfBannerHubFreqControlConfig bookShelfBannerHub, ReadHistoryBannerHubFreqControlConfig readHistoryBannerHub, int mask) {
            // Bit 1 replaces the shelf record and bit 2 the history record with new instances
            // whose index is 1; unmasked arguments are stored as passed, null included.
            this.bookShelfBannerHub = (mask & 1) != 0 ? new BookShelfBannerHubFreqControlConfig(0, 1) : bookShelfBannerHub;
            this.readHistoryBannerHub = (mask & 2) != 0 ? new ReadHistoryBannerHubFreqControlConfig(0, 1) : readHistoryBannerHub;
        }

        public AdPositionFreqControlConfig() {
            this(null, null, 3);
        }

        /**
         * Compares both records null-safely, first the shelf record, then the history record.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdPositionFreqControlConfig)) {
                return false;
            }
            AdPositionFreqControlConfig adPositionFreqControlConfig = (AdPositionFreqControlConfig) obj;
            if (!Intrinsics.areEqual(this.bookShelfBannerHub, adPositionFreqControlConfig.bookShelfBannerHub)) {
                return false;
            }
            return Intrinsics.areEqual(this.readHistoryBannerHub, adPositionFreqControlConfig.readHistoryBannerHub);
        }

        /**
         * Multiplies the shelf hash by 31 and adds the history hash; it dereferences both records,
         * so both must be non-null.
         */
        @Override
        public int hashCode() {
            return (this.bookShelfBannerHub.hashCode() * 31) + this.readHistoryBannerHub.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("AdPositionFreqControlConfig(bookShelfBannerHub=");
            sb.append(this.bookShelfBannerHub);
            sb.append(", readHistoryBannerHub=");
            sb.append(this.readHistoryBannerHub);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds the four ad slot records, each a list of ad ids, a load timeout and a priority.
     */
    public static final class Android {

        @SerializedName("book_shelf_banner_hub")
        private final BookShelfBannerHub bookShelfBannerHub;

        @SerializedName("read_history_banner_hub")
        private final ReadHistoryBannerHub readHistoryBannerHub;

        @SerializedName("book_shelf_banner")
        private final BookShelfBanner bookShelfBanner;

        @SerializedName("read_history_banner")
        private final ReadHistoryBanner readHistoryBanner;

        // each set bit in mask replaces the matching argument with its default
        public Android(BookShelfBannerHub bookShelfBannerHub, ReadHistoryBannerHub readHistoryBannerHub, BookShelfBanner bookShelfBanner, ReadHistoryBanner readHistoryBanner, int mask) {
            // Bits 1, 2, 4 and 8 select defaults for the four records in declaration order. For
            // example, mask 5 builds default bookShelfBannerHub and bookShelfBanner records and
            // keeps the two history arguments as passed.
            this.bookShelfBannerHub = (mask & 1) != 0 ? new BookShelfBannerHub(null, 0, 0, 7) : bookShelfBannerHub;
            this.readHistoryBannerHub = (mask & 2) != 0 ? new ReadHistoryBannerHub(null, 0, 0, 7) : readHistoryBannerHub;
            this.bookShelfBanner = (mask & 4) != 0 ? new BookShelfBanner(null, 0, 0, 7) : bookShelfBanner;
            this.readHistoryBanner = (mask & 8) != 0 ? new ReadHistoryBanner(null, 0, 0, 7) : readHistoryBanner;
        }

        /**
         * Mask 15 sets all four bits, so each slot gets its own default record.
         */
        public Android() {
            this(null, null, null, null, 15);
        }

        /**
         * Compares the four records null-safely in declaration order and stops at the first that
         * differs.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Android)) {
                return false;
            }
            Android android = (Android) obj;
            if (!Intrinsics.areEqual(this.bookShelfBannerHub, android.bookShelfBannerHub)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.readHistoryBannerHub, android.readHistoryBannerHub)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bookShelfBanner, android.bookShelfBanner)) {
                return false;
            }
            return Intrinsics.areEqual(this.readHistoryBanner, android.readHistoryBanner);
        }

        /**
         * Folds the four record hashes with multiplier 31 in declaration order; none of them may
         * be null.
         */
        @Override
        public int hashCode() {
            return (((((this.bookShelfBannerHub.hashCode() * 31) + this.readHistoryBannerHub.hashCode()) * 31) + this.bookShelfBanner.hashCode()) * 31) + this.readHistoryBanner.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Android(bookShelfBannerHub=");
            sb.append(this.bookShelfBannerHub);
            sb.append(", readHistoryBannerHub=");
            sb.append(this.readHistoryBannerHub);
            sb.append(", bookShelfBanner=");
            sb.append(this.bookShelfBanner);
            sb.append(", readHistoryBanner=");
            sb.append(this.readHistoryBanner);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * One ad slot: ad id strings, a load timeout and a priority, defaulting to an empty list, 5000
     * and 0.
     */
    public static final class BookShelfBannerHub {

        @SerializedName("load_timeout_ms")
        private final int loadTimeoutMs;

        @SerializedName("priority")
        private final int priority;

        @SerializedName("ad_id_list")
        private final ArrayList<String> adIdList;

        // each set bit in mask replaces the matching argument with its default
        public BookShelfBannerHub(ArrayList adIdList, int loadTimeoutMs, int priority, int mask) {
            // Each bit stands for one argument: 1 for the list, 2 for the timeout, 4 for the
            // priority. For example, (ids, 3000, 2, mask 2) keeps ids and priority 2 but stores
            // timeout 5000. A masked list is a new ArrayList, so default instances never share
            // one.
            this.adIdList = (mask & 1) != 0 ? new ArrayList<String>() : adIdList;
            this.loadTimeoutMs = (mask & 2) != 0 ? 5000 : loadTimeoutMs;
            this.priority = (mask & 4) != 0 ? 0 : priority;
        }

        public BookShelfBannerHub() {
            this(null, 0, 0, 7);
        }

        /**
         * The lists are compared with Intrinsics.areEqual, which for two ArrayLists means equal
         * size and equal elements in the same order.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BookShelfBannerHub)) {
                return false;
            }
            BookShelfBannerHub bookShelfBannerHub = (BookShelfBannerHub) obj;
            if (!Intrinsics.areEqual(this.adIdList, bookShelfBannerHub.adIdList)) {
                return false;
            }
            if (this.loadTimeoutMs != bookShelfBannerHub.loadTimeoutMs) {
                return false;
            }
            return this.priority == bookShelfBannerHub.priority;
        }

        /**
         * Starts from the list's hash, which depends on element order, then folds in timeout and
         * priority. For the defaults, an empty list hashes to 1, so the result is (1*31 + 5000)*31
         * + 0 = 155961.
         */
        @Override
        public int hashCode() {
            return (((this.adIdList.hashCode() * 31) + this.loadTimeoutMs) * 31) + this.priority;
        }

        /**
         * The list prints through its own toString, as bracketed, comma-separated ids.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("BookShelfBannerHub(adIdList=");
            sb.append(this.adIdList);
            sb.append(", loadTimeoutMs=");
            sb.append(this.loadTimeoutMs);
            sb.append(", priority=");
            sb.append(this.priority);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Same fields, keys, defaults and equality rules as BookShelfBannerHub, but it is a separate
     * final class, so an instance never equals a BookShelfBannerHub holding the same values.
     */
    public static final class ReadHistoryBannerHub {

        @SerializedName("load_timeout_ms")
        private final int loadTimeoutMs;

        @SerializedName("priority")
        private final int priority;

        @SerializedName("ad_id_list")
        private final ArrayList<String> adIdList;

        // each set bit in mask replaces the matching argument with its default
        public ReadHistoryBannerHub(ArrayList adIdList, int loadTimeoutMs, int priority, int mask) {
            // Mask bits 1, 2 and 4 pick an empty list, timeout 5000 and priority 0; mask 0 keeps
            // all three arguments.
            this.adIdList = (mask & 1) != 0 ? new ArrayList<String>() : adIdList;
            this.loadTimeoutMs = (mask & 2) != 0 ? 5000 : loadTimeoutMs;
            this.priority = (mask & 4) != 0 ? 0 : priority;
        }

        public ReadHistoryBannerHub() {
            this(null, 0, 0, 7);
        }

        /**
         * Equal only to another ReadHistoryBannerHub with an equal list, timeout and priority.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ReadHistoryBannerHub)) {
                return false;
            }
            ReadHistoryBannerHub readHistoryBannerHub = (ReadHistoryBannerHub) obj;
            if (!Intrinsics.areEqual(this.adIdList, readHistoryBannerHub.adIdList)) {
                return false;
            }
            if (this.loadTimeoutMs != readHistoryBannerHub.loadTimeoutMs) {
                return false;
            }
            return this.priority == readHistoryBannerHub.priority;
        }

        /**
         * Requires a non-null list. It uses the same 31-based fold as the other slot types, so
         * equal values in different slot types hash alike even though they are never equal.
         */
        @Override
        public int hashCode() {
            return (((this.adIdList.hashCode() * 31) + this.loadTimeoutMs) * 31) + this.priority;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("ReadHistoryBannerHub(adIdList=");
            sb.append(this.adIdList);
            sb.append(", loadTimeoutMs=");
            sb.append(this.loadTimeoutMs);
            sb.append(", priority=");
            sb.append(this.priority);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Same shape and defaults as BookShelfBannerHub, kept as its own final class, so equals
     * against any other slot type is always false.
     */
    public static final class BookShelfBanner {

        @SerializedName("load_timeout_ms")
        private final int loadTimeoutMs;

        @SerializedName("priority")
        private final int priority;

        @SerializedName("ad_id_list")
        private final ArrayList<String> adIdList;

        // each set bit in mask replaces the matching argument with its default
        public BookShelfBanner(ArrayList adIdList, int loadTimeoutMs, int priority, int mask) {
            // Example: mask 5 (bits 1 and 4) gives an empty list and priority 0 while keeping the
            // passed timeout.
            this.adIdList = (mask & 1) != 0 ? new ArrayList<String>() : adIdList;
            this.loadTimeoutMs = (mask & 2) != 0 ? 5000 : loadTimeoutMs;
            this.priority = (mask & 4) != 0 ? 0 : priority;
        }

        public BookShelfBanner() {
            this(null, 0, 0, 7);
        }

        /**
         * Lists are compared element by element in order, then timeout, then priority.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BookShelfBanner)) {
                return false;
            }
            BookShelfBanner bookShelfBanner = (BookShelfBanner) obj;
            if (!Intrinsics.areEqual(this.adIdList, bookShelfBanner.adIdList)) {
                return false;
            }
            if (this.loadTimeoutMs != bookShelfBanner.loadTimeoutMs) {
                return false;
            }
            return this.priority == bookShelfBanner.priority;
        }

        /**
         * Takes the list hash first, then timeout and priority with multiplier 31; the list must
         * be non-null.
         */
        @Override
        public int hashCode() {
            return (((this.adIdList.hashCode() * 31) + this.loadTimeoutMs) * 31) + this.priority;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("BookShelfBanner(adIdList=");
            sb.append(this.adIdList);
            sb.append(", loadTimeoutMs=");
            sb.append(this.loadTimeoutMs);
            sb.append(", priority=");
            sb.append(this.priority);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Fourth slot type with the same fields and defaults; equals accepts only ReadHistoryBanner
     * instances.
     */
    public static final class ReadHistoryBanner {

        @SerializedName("load_timeout_ms")
        private final int loadTimeoutMs;

        @SerializedName("priority")
        private final int priority;

        @SerializedName("ad_id_list")
        private final ArrayList<String> adIdList;

        // each set bit in mask replaces the matching argument with its default
        public ReadHistoryBanner(ArrayList adIdList, int loadTimeoutMs, int priority, int mask) {
            // Example: (ids, 8000, 1, mask 0) stores all three arguments as passed, a null list
            // included.
            this.adIdList = (mask & 1) != 0 ? new ArrayList<String>() : adIdList;
            this.loadTimeoutMs = (mask & 2) != 0 ? 5000 : loadTimeoutMs;
            this.priority = (mask & 4) != 0 ? 0 : priority;
        }

        public ReadHistoryBanner() {
            this(null, 0, 0, 7);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ReadHistoryBanner)) {
                return false;
            }
            ReadHistoryBanner readHistoryBanner = (ReadHistoryBanner) obj;
            if (!Intrinsics.areEqual(this.adIdList, readHistoryBanner.adIdList)) {
                return false;
            }
            if (this.loadTimeoutMs != readHistoryBanner.loadTimeoutMs) {
                return false;
            }
            return this.priority == readHistoryBanner.priority;
        }

        /**
         * Same fold as the other slots, so it needs a non-null list.
         */
        @Override
        public int hashCode() {
            return (((this.adIdList.hashCode() * 31) + this.loadTimeoutMs) * 31) + this.priority;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("ReadHistoryBanner(adIdList=");
            sb.append(this.adIdList);
            sb.append(", loadTimeoutMs=");
            sb.append(this.loadTimeoutMs);
            sb.append(", priority=");
            sb.append(this.priority);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Wraps one index, read from start_book_shelf_index, whose default is 1 rather than 0.
     */
    public static final class ReadHistoryBannerHubFreqControlConfig {

        @SerializedName("start_book_shelf_index")
        private final int startBookShelfIndex;

        /**
         * Mask 1 overrides the passed 0, so a fresh instance holds 1.
         */
        public ReadHistoryBannerHubFreqControlConfig() {
            this(0, 1);
        }

        // a set bit 1 in mask selects the default index 1
        public ReadHistoryBannerHubFreqControlConfig(int startBookShelfIndex, int mask) {
            // Example: (4, 0) stores 4, and (4, 1) stores 1.
            this.startBookShelfIndex = (mask & 1) != 0 ? 1 : startBookShelfIndex;
        }

        /**
         * Equal when the other object is this type and the indexes match.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ReadHistoryBannerHubFreqControlConfig)) {
                return false;
            }
            return this.startBookShelfIndex == ((ReadHistoryBannerHubFreqControlConfig) obj).startBookShelfIndex;
        }

        /**
         * Returns the index itself, which keeps it consistent with equals; two configs with index
         * 1 both hash to 1.
         */
        @Override
        public int hashCode() {
            return this.startBookShelfIndex;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("ReadHistoryBannerHubFreqControlConfig(startShowAdEnterCount=");
            sb.append(this.startBookShelfIndex);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Same single index field and default of 1 as ReadHistoryBannerHubFreqControlConfig, but a
     * distinct type, so instances of the two never compare equal.
     */
    public static final class BookShelfBannerHubFreqControlConfig {

        @SerializedName("start_book_shelf_index")
        private final int startBookShelfIndex;

        public BookShelfBannerHubFreqControlConfig() {
            this(0, 1);
        }

        // a set bit 1 in mask selects the default index 1
        public BookShelfBannerHubFreqControlConfig(int startBookShelfIndex, int mask) {
            // Any odd mask selects 1; an even mask keeps the argument, even 0 or a negative value.
            this.startBookShelfIndex = (mask & 1) != 0 ? 1 : startBookShelfIndex;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BookShelfBannerHubFreqControlConfig)) {
                return false;
            }
            // Only the index is compared, after the type check.
            return this.startBookShelfIndex == ((BookShelfBannerHubFreqControlConfig) obj).startBookShelfIndex;
        }

        @Override
        public int hashCode() {
            return this.startBookShelfIndex;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("BookShelfBannerHubFreqControlConfig(startShowAdEnterCount=");
            sb.append(this.startBookShelfIndex);
            sb.append(')');
            return sb.toString();
        }
    }
}
