/*
 * Enumerates app groups with codes 1 to 24. Gson writes each constant as its quoted code, and
 * findByValue converts codes back to constants.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum AppGroupEnum {
    /**
     * Codes run from 1 to 24 with no gaps and in declaration order, so each code is one more than
     * the constant's ordinal. The code still comes from the constructor argument, so do not
     * substitute ordinal() for getValue().
     */
    @SerializedName("1") MAJOR(1),
    @SerializedName("2") INDEPENDENT_APP(2),
    @SerializedName("3") QUICK_NOVEL(3),
    @SerializedName("4") NOVEL_APP(4),
    @SerializedName("5") NOVEL_FM(5),
    @SerializedName("6") NOVEL_OPEN_VIVO(6),
    @SerializedName("7") DOUYIN(7),
    @SerializedName("8") WORLD_DANCE(8),
    @SerializedName("9") NOVELSALE_QUICKAPP(9),
    @SerializedName("10") MUYE_SERIAL(10),
    @SerializedName("11") COMIC(11),
    @SerializedName("12") WORLD_DANCE_MYTOPIA(12),
    @SerializedName("13") QIEZI(13),
    @SerializedName("14") NOVELFM_LITE(14),
    @SerializedName("15") NOVEL_HONGGUO(15),
    @SerializedName("16") READAMO(16),
    @SerializedName("17") NOVEL_HUAWEI_ALL_SEARCH(17),
    @SerializedName("18") HOWY(18),
    @SerializedName("19") NOVEL_COMMON_SDK(19),
    @SerializedName("20") NEWS_ARTICLE_SEARCH(20),
    @SerializedName("21") MUYE_STORY(21),
    @SerializedName("22") HONGGUO_THEATER_MINI_PROGRAM(22),
    @SerializedName("23") HONGGUO_THEATER_MINI_PROGRAM_SALE(23),
    /**
     * A new constant needs three matching parts: its annotation string, its constructor value and
     * a case in findByValue. Otherwise lookup and JSON will disagree.
     */
    @SerializedName("24") FANQIE_NOVLE_MINI_PROGRAM(24);

    /**
     * This field is final and set once in the constructor, so a constant's code never changes at
     * run time.
     */
    private final int value;

    private AppGroupEnum(int value) {
        this.value = value;
    }

    /**
     * Uses a single switch over 1 to 24. Zero, negative codes and 25 or above all return null, for
     * example findByValue(25).
     */
    public static AppGroupEnum findByValue(int value) {
        switch (value) {
            case 1:
                return MAJOR;
            case 2:
                return INDEPENDENT_APP;
            case 3:
                return QUICK_NOVEL;
            case 4:
                return NOVEL_APP;
            case 5:
                return NOVEL_FM;
            case 6:
                return NOVEL_OPEN_VIVO;
            case 7:
                return DOUYIN;
            case 8:
                return WORLD_DANCE;
            case 9:
                return NOVELSALE_QUICKAPP;
            case 10:
                return MUYE_SERIAL;
            case 11:
                return COMIC;
            case 12:
                return WORLD_DANCE_MYTOPIA;
            case 13:
                return QIEZI;
            case 14:
                return NOVELFM_LITE;
            case 15:
                return NOVEL_HONGGUO;
            case 16:
                return READAMO;
            case 17:
                return NOVEL_HUAWEI_ALL_SEARCH;
            case 18:
                return HOWY;
            case 19:
                return NOVEL_COMMON_SDK;
            case 20:
                return NEWS_ARTICLE_SEARCH;
            case 21:
                return MUYE_STORY;
            case 22:
                return HONGGUO_THEATER_MINI_PROGRAM;
            case 23:
                return HONGGUO_THEATER_MINI_PROGRAM_SALE;
            case 24:
                return FANQIE_NOVLE_MINI_PROGRAM;
            default:
                return null;
        }
    }

    /**
     * Returns the same number as the constant's annotation string, for example 7 for the constant
     * annotated "7".
     */
    public int getValue() {
        return this.value;
    }
}
