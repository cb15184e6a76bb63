package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum AppGroupEnum {
    @b_2("1") MAJOR(1),
    @b_2("2") INDEPENDENT_APP(2),
    @b_2("3") QUICK_NOVEL(3),
    @b_2("4") NOVEL_APP(4),
    @b_2("5") NOVEL_FM(5),
    @b_2("6") NOVEL_OPEN_VIVO(6),
    @b_2("7") DOUYIN(7),
    @b_2("8") WORLD_DANCE(8),
    @b_2("9") NOVELSALE_QUICKAPP(9),
    @b_2("10") MUYE_SERIAL(10),
    @b_2("11") COMIC(11),
    @b_2("12") WORLD_DANCE_MYTOPIA(12),
    @b_2("13") QIEZI(13),
    @b_2("14") NOVELFM_LITE(14),
    @b_2("15") NOVEL_HONGGUO(15),
    @b_2("16") READAMO(16),
    @b_2("17") NOVEL_HUAWEI_ALL_SEARCH(17),
    @b_2("18") HOWY(18),
    @b_2("19") NOVEL_COMMON_SDK(19),
    @b_2("20") NEWS_ARTICLE_SEARCH(20),
    @b_2("21") MUYE_STORY(21),
    @b_2("22") HONGGUO_THEATER_MINI_PROGRAM(22),
    @b_2("23") HONGGUO_THEATER_MINI_PROGRAM_SALE(23),
    @b_2("24") FANQIE_NOVLE_MINI_PROGRAM(24);

    private final int value;

    private AppGroupEnum(int value) {
        this.value = value;
    }

    /**
     * The explicit switch makes 0, negatives and anything above 24 return null instead of
     * throwing. Each new constant needs a matching case.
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

    public int getValue() {
        return this.value;
    }
}
