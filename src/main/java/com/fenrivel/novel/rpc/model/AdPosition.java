/*
 * Enum of 22 ad positions numbered 1 to 22, where each constant's int value equals its
 * SerializedName string, so JSON parsing and findByValue agree on the numbering. No constant
 * exists for 0.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum AdPosition {
    @SerializedName("1")
    BeforeChapter(1),
    @SerializedName("2")
    AfterChapterReward(2),
    @SerializedName("3")
    AppLaunch(3),
    @SerializedName("4")
    InsideChapter(4),
    @SerializedName("5")
    LockChapter(5),
    @SerializedName("6")
    BottomBanner(6),
    @SerializedName("7")
    BeforeChapterHub(7),
    @SerializedName("8")
    InsideChapterHub(8),
    @SerializedName("9")
    BookDownloadReward(9),
    @SerializedName("10")
    BottomBannerHub(10),
    @SerializedName("11")
    InsideChapterReward(11),
    @SerializedName("12")
    AfterChapterRewardHub(12),
    @SerializedName("13")
    LockChapterHub(13),
    @SerializedName("14")
    BookShelfBannerHub(14),
    @SerializedName("15")
    ReadHistoryBannerHub(15),
    @SerializedName("16")
    BookShelfBanner(16),
    @SerializedName("17")
    ReadHistoryBanner(17),
    @SerializedName("18")
    BeforeChapterMax(18),
    @SerializedName("19")
    BottomBannerMax(19),
    @SerializedName("20")
    InsideChapterMax(20),
    @SerializedName("21")
    LockChapterMax(21),
    @SerializedName("22")
    VipRewardMax(22);
    /**
     * Holds the number used on the wire, not the ordinal: BeforeChapter has ordinal 0 but value 1.
     */
    private final int value;

    private AdPosition(int value) {
        this.value = value;
    }

    /**
     * Switches from wire number to constant; for example, 13 gives LockChapterHub, while 0,
     * negatives and anything above 22 return null. A new constant needs its own case here as well
     * as a SerializedName, or findByValue returns null for it.
     */
    public static AdPosition findByValue(int i) {
        switch (i) {
            case 1:
                return BeforeChapter;
            case 2:
                return AfterChapterReward;
            case 3:
                return AppLaunch;
            case 4:
                return InsideChapter;
            case 5:
                return LockChapter;
            case 6:
                return BottomBanner;
            case 7:
                return BeforeChapterHub;
            case 8:
                return InsideChapterHub;
            case 9:
                return BookDownloadReward;
            case 10:
                return BottomBannerHub;
            case 11:
                return InsideChapterReward;
            case 12:
                return AfterChapterRewardHub;
            case 13:
                return LockChapterHub;
            case 14:
                return BookShelfBannerHub;
            case 15:
                return ReadHistoryBannerHub;
            case 16:
                return BookShelfBanner;
            case 17:
                return ReadHistoryBanner;
            case 18:
                return BeforeChapterMax;
            case 19:
                return BottomBannerMax;
            case 20:
                return InsideChapterMax;
            case 21:
                return LockChapterMax;
            case 22:
                return VipRewardMax;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
