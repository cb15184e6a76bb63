package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NovelSDKScene {
    /**
     * Values are grouped with gaps, and 3-10, 17-19 and 35-97 are unused among others. Each
     * constant's number must match its annotation string.
     */
    @b_2("0")
    Homepage(0),
    @b_2("1")
    FreeRegion(1),
    @b_2("2")
    FeedMix(2),
    @b_2("11")
    Male(11),
    @b_2("12")
    Female(12),
    @b_2("13")
    Free(13),
    @b_2("14")
    ReaderExit(14),
    @b_2("15")
    Choice(15),
    @b_2("16")
    AudioBook(16),
    @b_2("20")
    LittleAd(20),
    @b_2("30")
    BottomTabRecommend(30),
    @b_2("31")
    BottomTabMale(31),
    @b_2("32")
    BottomTabFemale(32),
    @b_2("33")
    BottomTabPublication(33),
    @b_2("34")
    AdBanner(34),
    /**
     * 98 and 99 sit apart from the 30s block. findByValue maps them explicitly.
     */
    @b_2("98")
    QuitReaderPopup(98),
    @b_2("99")
    QuitSDKPopup(99),
    @b_2("100")
    ComicHomepage(100),
    @b_2("101")
    ComicCategory(101),
    @b_2("200")
    AudioHomepage(200),
    @b_2("201")
    AudioCategory(201),
    @b_2("202")
    AudioLandingPage(202),
    @b_2("300")
    StoryHomepage(300),

    @b_2("400")
    PlayletHomepage(400);

    private final int value;

    private NovelSDKScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any value in a gap, such as 3 or 50, returns null. A new constant needs both an enum entry
     * and a case here.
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
