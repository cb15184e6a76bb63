/*
 * Gson model for task and reward settings keyed by snake_case names, holding nullable strings and
 * Integers, int load times and counts, an id list and two card lists. The 19-argument constructor
 * takes a mask in which set bit n replaces the n-th parameter, counting from zero, with its
 * default. The no-arg constructor passes 262143, which sets all 18 bits, so every field gets its
 * default. equals, hashCode and toString all cover the 18 fields in declaration order.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ScoreTaskAbModel {
    @SerializedName("ad_treasurebox_open")
    private String adTreasureboxOpen;
    @SerializedName("daily_play_game_placement_id")
    private String dailyPlayGamePlacementId;
    @SerializedName("daily_play_game_v2")
    private String dailyPlayGameV2;
    @SerializedName("daily_reward_ad")
    private String dailyRewardAd;
    @SerializedName("fizzo_offerwall")
    private String fizzoOfferwall;
    @SerializedName("fizzo_read_ab_group")
    private String fizzoReadAbGroup;
    /**
     * Boxed so that an absent value can be null, which is also its default through bit 6.
     */
    @SerializedName("max_done_times")
    private Integer maxDoneTimes;
    @SerializedName("mobile_topup")
    private String mobileTopup;
    /**
     * Primitive; bit 8 supplies the default 5.
     */
    @SerializedName("reward_ad_load_time_sec")
    private int rewardAdLoadTimeSec;
    @SerializedName("task_page_ad")
    private String taskPageAd;
    /**
     * Bit 10 gives a new empty ArrayList as the default.
     */
    @SerializedName("treasurebox_ad_id_list")
    private ArrayList<String> treasureboxAdIdList;
    /**
     * Boxed and null by default through bit 11.
     */
    @SerializedName("treasurebox_ad_interval_time_min")
    private Integer treasureboxAdIntervalTimeMin;
    /**
     * Primitive; bit 12 supplies the default 5.
     */
    @SerializedName("treasurebox_ad_load_time_sec")
    private int treasureboxAdLoadTimeSec;
    /**
     * Bit 13 supplies the default 2.
     */
    @SerializedName("sign_with_ad_popup_close_index")
    private int signWithAdPopupCloseCnt;
    /**
     * Bit 14 supplies the default false.
     */
    @SerializedName("is_before_insid_chapter_undertake")
    private final boolean adFailedCardEnabled;
    @SerializedName("before_insid_chapter_undertake_card")
    private final List<String> adFailedCards;
    /**
     * The constructor accepts this list and adFailedCards independently and does not require their
     * lengths to match.
     */
    @SerializedName("before_insid_chapter_undertake_card_times")
    private final List<Integer> adFailedCardShowTimes;
    /**
     * The default from bit 17 is the empty string, not null.
     */
    @SerializedName("game_snack_url")
    private final String gameSnackUrl;

    public ScoreTaskAbModel() {
        this(null, null, null, null, null,
                null, null, null, 0, null,
                null, null, 0, 0, false,
                null, null, null, 262143);
    }

    /**
     * Each field reads only its own argument and mask bit, so the order of the steps below has no
     * effect on the result; for example, mask 256 with rewardAdLoadTimeSec 9 stores 5, while mask
     * 0 stores 9.
     */
    public ScoreTaskAbModel(String adTreasureboxOpen, String dailyPlayGamePlacementId, String dailyPlayGameV2, String dailyRewardAd, String fizzoOfferwall, String fizzoReadAbGroup, Integer maxDoneTimes, String mobileTopup, int rewardAdLoadTimeSec, String taskPageAd, ArrayList<String> treasureboxAdIdList, Integer treasureboxAdIntervalTimeMin, int treasureboxAdLoadTimeSec, int signWithAdPopupCloseCnt, boolean adFailedCardEnabled, List<String> adFailedCards, List<Integer> adFailedCardShowTimes, String gameSnackUrl, int mask) {
        // Bit 10 gives each instance its own new ArrayList, so default instances do not share the
        // id list.
        ArrayList idList = (mask & 1024) != 0 ? new ArrayList() : treasureboxAdIdList;
        // The then-branch is empty: with bit 12 clear the argument is kept, and with it set the
        // argument is overwritten with 5.
        if ((mask & 4096) == 0) {
        } else {
            treasureboxAdLoadTimeSec = 5;
        }
        // Bits 15 and 16 default both card lists to the same kotlin.collections.EmptyList.INSTANCE reference.
        List failedCards = (32768 & mask) != 0 ? kotlin.collections.EmptyList.INSTANCE : adFailedCards;
        List failedCardShowTimes = (65536 & mask) != 0 ? kotlin.collections.EmptyList.INSTANCE : adFailedCardShowTimes;
        // Bit 17 yields the empty string, so a default instance holds a non-null snack URL.
        String snackUrl = (131072 & mask) != 0 ? "" : gameSnackUrl;
        // Bits 8 and 13 supply 5 and 2 for the two int defaults.
        int loadTimeSec = (mask & 256) != 0 ? 5 : rewardAdLoadTimeSec;
        int closeCnt = (mask & 8192) != 0 ? 2 : signWithAdPopupCloseCnt;
        boolean cardEnabled = adFailedCardEnabled;
        // Bit 14 forces the card switch off whatever was passed.
        if ((mask & 16384) != 0) {
            cardEnabled = false;
        }
        // Bits 0 to 7 reset these strings and the Integer to null; with mask 3 and all arguments
        // non-null, only the first two fields become null.
        this.adTreasureboxOpen = (mask & 1) != 0 ? null : adTreasureboxOpen;
        this.dailyPlayGamePlacementId = (mask & 2) != 0 ? null : dailyPlayGamePlacementId;
        this.dailyPlayGameV2 = (mask & 4) != 0 ? null : dailyPlayGameV2;
        this.dailyRewardAd = (mask & 8) != 0 ? null : dailyRewardAd;
        this.fizzoOfferwall = (mask & 16) != 0 ? null : fizzoOfferwall;
        this.fizzoReadAbGroup = (mask & 32) != 0 ? null : fizzoReadAbGroup;
        this.maxDoneTimes = (mask & 64) != 0 ? null : maxDoneTimes;
        this.mobileTopup = (mask & 128) != 0 ? null : mobileTopup;
        this.rewardAdLoadTimeSec = loadTimeSec;
        this.taskPageAd = (mask & 512) != 0 ? null : taskPageAd;
        this.treasureboxAdIdList = idList;
        this.treasureboxAdIntervalTimeMin = (mask & 2048) != 0 ? null : treasureboxAdIntervalTimeMin;
        this.treasureboxAdLoadTimeSec = treasureboxAdLoadTimeSec;
        this.signWithAdPopupCloseCnt = closeCnt;
        this.adFailedCardEnabled = cardEnabled;
        this.adFailedCards = failedCards;
        this.adFailedCardShowTimes = failedCardShowTimes;
        this.gameSnackUrl = snackUrl;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares fields one by one in declaration order and returns false at the first mismatch;
        // boxed, string and list fields use Objects.equals, so null equals null, while primitives
        // use !=.
        if (this != obj) {
            if (obj instanceof ScoreTaskAbModel) {
                ScoreTaskAbModel scoreTaskAbModel = (ScoreTaskAbModel) obj;
                if (!Objects.equals(this.adTreasureboxOpen, scoreTaskAbModel.adTreasureboxOpen)) {
                    return false;
                }
                if (!Objects.equals(this.dailyPlayGamePlacementId, scoreTaskAbModel.dailyPlayGamePlacementId)) {
                    return false;
                }
                if (!Objects.equals(this.dailyPlayGameV2, scoreTaskAbModel.dailyPlayGameV2)) {
                    return false;
                }
                if (!Objects.equals(this.dailyRewardAd, scoreTaskAbModel.dailyRewardAd)) {
                    return false;
                }
                if (!Objects.equals(this.fizzoOfferwall, scoreTaskAbModel.fizzoOfferwall)) {
                    return false;
                }
                if (!Objects.equals(this.fizzoReadAbGroup, scoreTaskAbModel.fizzoReadAbGroup)) {
                    return false;
                }
                if (!Objects.equals(this.maxDoneTimes, scoreTaskAbModel.maxDoneTimes)) {
                    return false;
                }
                if (!Objects.equals(this.mobileTopup, scoreTaskAbModel.mobileTopup)) {
                    return false;
                }
                if (this.rewardAdLoadTimeSec != scoreTaskAbModel.rewardAdLoadTimeSec) {
                    return false;
                }
                if (!Objects.equals(this.taskPageAd, scoreTaskAbModel.taskPageAd)) {
                    return false;
                }
                // List equality checks elements in order, so the same ids in a different order are
                // not equal.
                if (!Objects.equals(this.treasureboxAdIdList, scoreTaskAbModel.treasureboxAdIdList)) {
                    return false;
                }
                if (!Objects.equals(this.treasureboxAdIntervalTimeMin, scoreTaskAbModel.treasureboxAdIntervalTimeMin)) {
                    return false;
                }
                if (this.treasureboxAdLoadTimeSec != scoreTaskAbModel.treasureboxAdLoadTimeSec) {
                    return false;
                }
                if (this.signWithAdPopupCloseCnt != scoreTaskAbModel.signWithAdPopupCloseCnt) {
                    return false;
                }
                if (this.adFailedCardEnabled != scoreTaskAbModel.adFailedCardEnabled) {
                    return false;
                }
                if (!Objects.equals(this.adFailedCards, scoreTaskAbModel.adFailedCards)) {
                    return false;
                }
                if (!Objects.equals(this.adFailedCardShowTimes, scoreTaskAbModel.adFailedCardShowTimes)) {
                    return false;
                }
                if (!Objects.equals(this.gameSnackUrl, scoreTaskAbModel.gameSnackUrl)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Null in a default instance, since bit 4 resets it.
     */
    public final String getFizzoOfferwall() {
        return this.fizzoOfferwall;
    }

    /**
     * 5 in a default instance.
     */
    public final int getRewardAdLoadTimeSec() {
        return this.rewardAdLoadTimeSec;
    }

    /**
     * 5 in a default instance.
     */
    public final int getTreasureboxAdLoadTimeSec() {
        return this.treasureboxAdLoadTimeSec;
    }

    @Override
    public int hashCode() {
        String adTreasureboxOpen = this.adTreasureboxOpen;
        // Builds the usual 31-multiplier chain over the same fields as equals, with a null adding
        // 0, so equal objects always hash alike; for example, if the first two strings are null,
        // result is still 0 after two steps.
        int result = (adTreasureboxOpen == null ? 0 : adTreasureboxOpen.hashCode()) * 31;
        String dailyPlayGamePlacementId = this.dailyPlayGamePlacementId;
        result = (result + (dailyPlayGamePlacementId == null ? 0 : dailyPlayGamePlacementId.hashCode())) * 31;
        String dailyPlayGameV2 = this.dailyPlayGameV2;
        result = (result + (dailyPlayGameV2 == null ? 0 : dailyPlayGameV2.hashCode())) * 31;
        String dailyRewardAd = this.dailyRewardAd;
        result = (result + (dailyRewardAd == null ? 0 : dailyRewardAd.hashCode())) * 31;
        String fizzoOfferwall = this.fizzoOfferwall;
        result = (result + (fizzoOfferwall == null ? 0 : fizzoOfferwall.hashCode())) * 31;
        String fizzoReadAbGroup = this.fizzoReadAbGroup;
        result = (result + (fizzoReadAbGroup == null ? 0 : fizzoReadAbGroup.hashCode())) * 31;
        Integer maxDoneTimes = this.maxDoneTimes;
        result = (result + (maxDoneTimes == null ? 0 : maxDoneTimes.hashCode())) * 31;
        String mobileTopup = this.mobileTopup;
        // Folds mobileTopup and rewardAdLoadTimeSec in one step: it adds the string's hash,
        // multiplies by 31, adds the int and multiplies by 31 again.
        result = (((result + (mobileTopup == null ? 0 : mobileTopup.hashCode())) * 31) + this.rewardAdLoadTimeSec) * 31;
        String taskPageAd = this.taskPageAd;
        result = (result + (taskPageAd == null ? 0 : taskPageAd.hashCode())) * 31;
        // treasureboxAdIdList hashes as 0 when null.
        // The no-arg constructor sets it to an empty list.
        result = (Objects.hashCode(this.treasureboxAdIdList) + result) * 31;
        // The explicit null check gives the same value as Objects.hashCode would.
        Integer intervalTimeMin = this.treasureboxAdIntervalTimeMin;
        int intervalHash = 0;
        if (intervalTimeMin != null) {
            intervalHash = intervalTimeMin.hashCode();
        }
        // Folds in the interval hash, the treasurebox load time and the close count in one
        // expression, multiplying by 31 after each.
        result = (((((result + intervalHash) * 31) + this.treasureboxAdLoadTimeSec) * 31) + this.signWithAdPopupCloseCnt) * 31;
        // The boolean contributes 1 or 0 before the list hashes are chained on.
        int enabledHash = this.adFailedCardEnabled ? 1 : 0;
        // adFailedCards, adFailedCardShowTimes and gameSnackUrl also hash as 0
        // when null. Mask bits 15, 16 and 17 give them defaults.
        return Objects.hashCode(this.gameSnackUrl) + ((Objects.hashCode(this.adFailedCardShowTimes) + ((Objects.hashCode(this.adFailedCards) + ((result + enabledHash) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        // The label is spelled ScoreTaskABModel with a capital B; fields print in declaration
        // order, and unset boxed or string values print as null.
        StringBuilder sb = new StringBuilder();
        sb.append("ScoreTaskABModel(adTreasureboxOpen=");
        sb.append(this.adTreasureboxOpen);
        sb.append(", dailyPlayGamePlacementId=");
        sb.append(this.dailyPlayGamePlacementId);
        sb.append(", dailyPlayGameV2=");
        sb.append(this.dailyPlayGameV2);
        sb.append(", dailyRewardAd=");
        sb.append(this.dailyRewardAd);
        sb.append(", fizzoOfferwall=");
        sb.append(this.fizzoOfferwall);
        sb.append(", fizzoReadAbGroup=");
        sb.append(this.fizzoReadAbGroup);
        sb.append(", maxDoneTimes=");
        sb.append(this.maxDoneTimes);
        sb.append(", mobileTopup=");
        sb.append(this.mobileTopup);
        sb.append(", rewardAdLoadTimeSec=");
        sb.append(this.rewardAdLoadTimeSec);
        sb.append(", taskPageAd=");
        sb.append(this.taskPageAd);
        sb.append(", treasureboxAdIdList=");
        sb.append(this.treasureboxAdIdList);
        sb.append(", treasureboxAdIntervalTimeMin=");
        sb.append(this.treasureboxAdIntervalTimeMin);
        sb.append(", treasureboxAdLoadTimeSec=");
        sb.append(this.treasureboxAdLoadTimeSec);
        sb.append(", signWithAdPopupCloseCnt=");
        sb.append(this.signWithAdPopupCloseCnt);
        sb.append(", adFailedCardEnabled=");
        sb.append(this.adFailedCardEnabled);
        sb.append(", adFailedCards=");
        // Lists print through their own toString, which gives [] for the default empty lists.
        sb.append(this.adFailedCards);
        sb.append(", adFailedCardShowTimes=");
        sb.append(this.adFailedCardShowTimes);
        sb.append(", gameSnackUrl=");
        sb.append(this.gameSnackUrl);
        sb.append(')');
        return sb.toString();
    }
}
