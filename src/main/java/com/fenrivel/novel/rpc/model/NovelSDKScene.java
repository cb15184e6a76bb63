/*
 * Lists scene codes as integers in sparse groups running from 0 up to 400. Gson writes each
 * constant as its SerializedName string, and findByValue maps a received integer back to the
 * constant. The constant names are in mixed case and must be used exactly as written.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NovelSDKScene {
    @SerializedName("0")
    Homepage(0),
    @SerializedName("1")
    FreeRegion(1),
    @SerializedName("2")
    FeedMix(2),
    @SerializedName("11")
    Male(11),
    @SerializedName("12")
    Female(12),
    @SerializedName("13")
    Free(13),
    @SerializedName("14")
    ReaderExit(14),
    @SerializedName("15")
    Choice(15),
    @SerializedName("16")
    AudioBook(16),
    @SerializedName("20")
    LittleAd(20),
    @SerializedName("30")
    BottomTabRecommend(30),
    @SerializedName("31")
    BottomTabMale(31),
    @SerializedName("32")
    BottomTabFemale(32),
    @SerializedName("33")
    BottomTabPublication(33),
    @SerializedName("34")
    AdBanner(34),
    @SerializedName("98")
    QuitReaderPopup(98),
    @SerializedName("99")
    QuitSDKPopup(99),
    @SerializedName("100")
    ComicHomepage(100),
    @SerializedName("101")
    ComicCategory(101),
    @SerializedName("200")
    AudioHomepage(200),
    @SerializedName("201")
    AudioCategory(201),
    @SerializedName("202")
    AudioLandingPage(202),
    @SerializedName("300")
    StoryHomepage(300),

    /**
     * This is the last constant, so it ends with the semicolon. Adding a constant after it means
     * moving that semicolon and adding a matching case in findByValue.
     */
    @SerializedName("400")
    PlayletHomepage(400);

    /**
     * The constructor fixes this code, and getValue returns it unchanged.
     */
    private final int value;

    private NovelSDKScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Resolves only the listed codes: 0 to 2, 11 to 16, 20, 30 to 34, 98, 99, 100, 101, 200 to
     * 202, 300 and 400. A code in a gap, such as 3, 17 or 250, returns null. A new constant
     * therefore needs both an enum entry and a case here to round-trip.
     */
    public static NovelSDKScene findByValue(int value) {
        switch (value) {
            case 0: return Homepage;
            case 1: return FreeRegion;
            case 2: return FeedMix;

            case 11: return Male;
            case 12: return Female;
            case 13: return Free;
            case 14: return ReaderExit;
            case 15: return Choice;
            case 16: return AudioBook;
            case 20: return LittleAd;

            case 30: return BottomTabRecommend;
            case 31: return BottomTabMale;
            case 32: return BottomTabFemale;
            case 33: return BottomTabPublication;
            case 34: return AdBanner;
            case 98: return QuitReaderPopup;
            case 99: return QuitSDKPopup;
            case 100: return ComicHomepage;
            case 101: return ComicCategory;
            case 200: return AudioHomepage;
            case 201: return AudioCategory;
            case 202: return AudioLandingPage;
            case 300: return StoryHomepage;
            case 400: return PlayletHomepage;
            default: return null;
        }
    }
}
