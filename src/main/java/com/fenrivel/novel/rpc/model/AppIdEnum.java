/*
 * Maps numeric application ids to named constants and back, for use in RPC model objects. Each
 * constant carries its id in two forms: as the int stored in value, which getValue returns, and as
 * the string in its SerializedName annotation, which Gson uses when it writes or reads the
 * constant in JSON. findByValue goes the other way, from an int to a constant, through a switch.
 * That gives three places for each id that must agree: the annotation, the constructor argument
 * and the case label. For example, NEWS_ARTICLE is written to JSON as "13", getValue returns 13,
 * and findByValue(13) returns NEWS_ARTICLE.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum AppIdEnum {
    /**
     * Gson writes this constant as the JSON string "13" from the annotation instead of its Java
     * name, and reads that string back to NEWS_ARTICLE. The string must equal the constructor
     * argument beside it, or JSON and findByValue will disagree about which id this constant has.
     */
    @SerializedName("13")
    NEWS_ARTICLE(13),
    @SerializedName("35")
    NEWS_ARTICLE_LITE(35),
    @SerializedName("19")
    NEWS_ARTICLE_SOCIAL(19),
    @SerializedName("1505")
    READING(1505),
    @SerializedName("1748")
    QUICK_TOMATO(1748),
    @SerializedName("1319")
    SUPER(1319),
    @SerializedName("1918")
    READING_QUICKAPP(1918),
    @SerializedName("1967")
    NOVEL_APP(1967),
    @SerializedName("1994")
    NOVEL_MINI_PROGRAM(1994),
    @SerializedName("1394")
    FLIPCHAT(1394),
    @SerializedName("2728")
    TT_SEARCH_APP(2728),
    @SerializedName("32")
    VIDEO_ARTICLE(32),
    @SerializedName("3040")
    NOVEL_FM(3040),
    @SerializedName("2503")
    MUYE(2503),
    @SerializedName("3846")
    WRITER_ASSISTANT(3846),
    @SerializedName("5072")
    NOVEL_BYTE(5072),
    @SerializedName("34")
    OPEN_NEWS(34),
    @SerializedName("183213")
    VIVO(183213),
    @SerializedName("388818")
    HUAWEI_ALL_SEARCH(388818),
    @SerializedName("2329")
    DOUYIN_LITE(2329),
    @SerializedName("1112")
    DOUYIN_HOTSOON(1112),
    @SerializedName("4171")
    WORLD_DANCE(4171),
    @SerializedName("4836")
    NOVELSALE_QUICKAPP(4836),
    @SerializedName("4842")
    NOVELSALE_DISTRIBUTOR(4842),
    @SerializedName("5472")
    NOVELSALE_APPGROUP(5472),
    @SerializedName("450383")
    NOVELSALE_HAINAN(450383),
    @SerializedName("512822")
    NOVELSALE_QINGSHUI(512822),
    @SerializedName("537711")
    NOVELSALE_DOUYIN(537711),
    @SerializedName("564293")
    NOVELSALE_DY_SHORT_STORY(564293),
    @SerializedName("590094")
    NOVELSALE_NOVEL_WX(590094),
    @SerializedName("398614")
    READAMO(398614),
    @SerializedName("438956")
    TOIMOI(438956),
    @SerializedName("439545")
    VOYON(439545),
    @SerializedName("477512")
    NOVELSALE_SERIES(477512),
    @SerializedName("403330")
    NOVELSALE_COMIC_DISTRIBUTOR(403330),
    @SerializedName("552313")
    NOVELSALE_BOARDERLINE(552313),
    @SerializedName("6589")
    NOVELSJ_BROWSER(6589),
    @SerializedName("298454")
    WUKONG_SEARCH(298454),

    @SerializedName("1128")
    DOUYIN(1128),
    @SerializedName("8099")
    COMIC(8099),
    @SerializedName("8481")
    WORLD_DANCE_MYTOPIA(8481),
    @SerializedName("364836")
    COMIC_WEB(364836),
    @SerializedName("365135")
    QIEZI(365135),
    @SerializedName("379563")
    MYTOPIA_WEB(379563),
    @SerializedName("8662")
    NOVEL_HONGGUO(8662),
    @SerializedName("507386")
    NOVEL_CHANGDU(507386),
    @SerializedName("507427")
    NOVEL_DANHUA(507427),
    @SerializedName("510893")
    NOVEL_VARIANT_ROOT(510893),
    @SerializedName("513755")
    NOVEL_HONGGUO_WEB(513755),

    @SerializedName("8661")
    NOVELFM_LITE(8661),
    @SerializedName("315828")
    NEWS_ARTICLE_HOWY(315828),
    @SerializedName("426946")
    NOVEL_COMMON_SDK(426946),
    @SerializedName("565945")
    MUYE_STORY_MINI_PROGRAM(565945),
    @SerializedName("564505")
    MUYE_STORY(564505),
    @SerializedName("584215")
    MUYE_THEATER_MINI_PROGRAM(584215),
    @SerializedName("569736")
    HONGGUO_THEATER_MINI_PROGRAM(569736),
    @SerializedName("576105")
    HONGGUO_THEATER_MINI_PROGRAM_SALE(576105),
    @SerializedName("596084")
    FANQIE_NOVLE_MINI_PROGRAM(596084),
    @SerializedName("304001")
    NOVELFM_MUSIC(304001),
    @SerializedName("4939")
    NEWS_ARTICLE_SEARCH(4939),
    @SerializedName("24")
    NEWS_ARTICLE_WEB(24),
    @SerializedName("304801")
    VOLC_CUSTOMIZE(304801),
    @SerializedName("8663")
    AWEME_HOTSOON(8663),
    @SerializedName("1407")
    PANGOLIN_UNION(1407),

    /**
     * New constants go above this semicolon. Each one also needs a case in findByValue, or looking
     * up its id returns null even though the constant exists.
     */
    ;
    /**
     * The numeric id passed to the constructor. It is fixed for each constant and getValue returns
     * it unchanged.
     */
    private final int value;

    /**
     * Enum constructors are implicitly private, so ids can only come from the constants declared
     * above.
     */
    AppIdEnum(int value) {
        this.value = value;
    }

    /**
     * Turns an int id back into its constant through a switch, as the inverse of getValue. The
     * case order differs from the declaration order, which cannot change the result because Java
     * requires case labels to be unique. For example, findByValue(1505) returns READING, and
     * findByValue(596084) returns FANQIE_NOVLE_MINI_PROGRAM even though that constant is declared
     * near the end.
     */
    public static AppIdEnum findByValue(int value) {
        switch (value) {
            case 13:
                return NEWS_ARTICLE;
            case 35:
                return NEWS_ARTICLE_LITE;
            case 19:
                return NEWS_ARTICLE_SOCIAL;
            case 1505:
                return READING;
            case 1748:
                return QUICK_TOMATO;
            case 1319:
                return SUPER;
            case 1918:
                return READING_QUICKAPP;
            case 8481:
                return WORLD_DANCE_MYTOPIA;
            case 1967:
                return NOVEL_APP;
            case 1994:
                return NOVEL_MINI_PROGRAM;
            case 596084:
                return FANQIE_NOVLE_MINI_PROGRAM;
            case 1394:
                return FLIPCHAT;
            case 2728:
                return TT_SEARCH_APP;
            case 32:
                return VIDEO_ARTICLE;
            case 3040:
                return NOVEL_FM;
            case 3846:
                return WRITER_ASSISTANT;
            case 5072:
                return NOVEL_BYTE;
            case 34:
                return OPEN_NEWS;
            case 2503:
                return MUYE;
            case 183213:
                return VIVO;
            case 388818:
                return HUAWEI_ALL_SEARCH;
            case 298454:
                return WUKONG_SEARCH;
            case 1112:
                return DOUYIN_HOTSOON;
            case 2329:
                return DOUYIN_LITE;
            case 1128:
                return DOUYIN;
            case 8099:
                return COMIC;
            case 4171:
                return WORLD_DANCE;
            case 364836:
                return COMIC_WEB;
            case 403330:
                return NOVELSALE_COMIC_DISTRIBUTOR;
            case 450383:
                return NOVELSALE_HAINAN;
            case 512822:
                return NOVELSALE_QINGSHUI;
            case 4836:
                return NOVELSALE_QUICKAPP;
            case 552313:
                return NOVELSALE_BOARDERLINE;
            case 590094:
                return NOVELSALE_NOVEL_WX;
            case 5472:
                return NOVELSALE_APPGROUP;
            case 537711:
                return NOVELSALE_DOUYIN;
            case 564293:
                return NOVELSALE_DY_SHORT_STORY;
            case 4842:
                return NOVELSALE_DISTRIBUTOR;
            case 365135:
                return QIEZI;
            case 398614:
                return READAMO;
            case 438956:
                return TOIMOI;
            case 439545:
                return VOYON;
            case 379563:
                return MYTOPIA_WEB;
            case 477512:
                return NOVELSALE_SERIES;
            case 8662:
                return NOVEL_HONGGUO;

            case 507386:
                return NOVEL_CHANGDU;
            case 507427:
                return NOVEL_DANHUA;
            case 510893:
                return NOVEL_VARIANT_ROOT;
            case 513755:
                return NOVEL_HONGGUO_WEB;

            case 8661:
                return NOVELFM_LITE;
            case 6589:
                return NOVELSJ_BROWSER;
            case 315828:
                return NEWS_ARTICLE_HOWY;
            case 426946:
                return NOVEL_COMMON_SDK;
            case 565945:
                return MUYE_STORY_MINI_PROGRAM;
            case 564505:
                return MUYE_STORY;
            case 584215:
                return MUYE_THEATER_MINI_PROGRAM;
            case 569736:
                return HONGGUO_THEATER_MINI_PROGRAM;
            case 576105:
                return HONGGUO_THEATER_MINI_PROGRAM_SALE;
            case 304001:
                return NOVELFM_MUSIC;
            case 24:
                return NEWS_ARTICLE_WEB;
            case 304801:
                return VOLC_CUSTOMIZE;
            case 8663:
                return AWEME_HOTSOON;
            case 1407:
                return PANGOLIN_UNION;
            case 4939:
                return NEWS_ARTICLE_SEARCH;
            // Any id not listed, such as 0 or a negative number, yields null instead of throwing.
            // Callers must null-check the result before using it, for example before calling
            // getValue on it.
            default:
                return null;
        }
    }

    /**
     * Returns the id given at construction, for example 1748 for QUICK_TOMATO. This int, not
     * ordinal(), is what findByValue expects.
     */
    public int getValue() {
        return value;
    }
}
