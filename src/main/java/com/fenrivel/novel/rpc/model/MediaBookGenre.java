/*
 * Enumerates media genres, each with a fixed int code. Gson reads and writes a constant by its
 * SerializedName, which is the code as a string, while getValue and findByValue convert between a
 * constant and its int. The codes run 0 to 12, 201 to 207, 251 to 257 and 901 to 903, so numbers
 * in the gaps between these groups match no constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum MediaBookGenre {
    /**
     * Each SerializedName string must equal the constructor argument; if the two diverge, JSON and
     * findByValue map the same constant to different codes.
     */
    @SerializedName("0")
    NOVEL(0),

    @SerializedName("1")
    COMIC(1),

    @SerializedName("2")
    OTHER(2),

    @SerializedName("3")
    VIDEO(3),

    @SerializedName("4")
    VOICE(4),

    @SerializedName("5")
    MAGAZINE(5),

    @SerializedName("6")
    PUBLISH(6),

    @SerializedName("7")
    CONTE(7),

    @SerializedName("8")
    STORY(8),

    @SerializedName("9")
    DIALOGUE(9),

    @SerializedName("10")
    SINGLE_MUSIC(10),

    @SerializedName("11")
    SINGLE_NEWS(11),

    @SerializedName("12")
    DYNAMIC_MUSIC_COLLECTION(12),

    /**
     * Some constant names mix case, such as Radio and News; they stand as declared, and
     * Enum.valueOf by name needs that exact spelling.
     */
    @SerializedName("201")
    Radio(201),

    @SerializedName("202")
    SHORT_PLAY(202),

    @SerializedName("203")
    CP_SHORT_PLAY(203),

    @SerializedName("204")
    ANCIENT(204),

    @SerializedName("205")
    MOTION_COMIC(205),

    @SerializedName("206")
    ORIGIN_PLAYLET(206),

    @SerializedName("207")
    PODCAST(207),

    @SerializedName("251")
    SINGLE_INTER_VIDEO(251),

    @SerializedName("252")
    DOUYIN_VIDEO(252),

    @SerializedName("253")
    DOUYIN_MUSIC(253),

    @SerializedName("254")
    News(254),

    @SerializedName("255")
    IntlRecommendVideo(255),

    @SerializedName("256")
    Unreal(256),

    /** 广告素材 */
    @SerializedName("257")
    AD_MATERIAL(257),

    @SerializedName("901")
    SINGLE_VIDEO_COLLECTION(901),

    @SerializedName("902")
    SHORT_COLLECTION(902),

    @SerializedName("903")
    MUSIC_ALBUM_COLLECTION(903);

    /**
     * The int code for each constant, final and set once by the constructor.
     */
    private final int value;

    MediaBookGenre(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Maps an int code back to its constant with a switch over each listed code; for example, 205
     * gives MOTION_COMIC.
     */
    public static MediaBookGenre findByValue(int value) {
        switch (value) {
            case 0:
                return NOVEL;
            case 1:
                return COMIC;
            case 2:
                return OTHER;
            case 3:
                return VIDEO;
            case 4:
                return VOICE;
            case 5:
                return MAGAZINE;
            case 6:
                return PUBLISH;
            case 7:
                return CONTE;
            case 8:
                return STORY;
            case 9:
                return DIALOGUE;
            case 10:
                return SINGLE_MUSIC;
            case 11:
                return SINGLE_NEWS;
            case 12:
                return DYNAMIC_MUSIC_COLLECTION;
            case 201:
                return Radio;
            case 202:
                return SHORT_PLAY;
            case 203:
                return CP_SHORT_PLAY;
            case 204:
                return ANCIENT;
            case 205:
                return MOTION_COMIC;
            case 206:
                return ORIGIN_PLAYLET;
            case 207:
                return PODCAST;
            case 251:
                return SINGLE_INTER_VIDEO;
            case 252:
                return DOUYIN_VIDEO;
            case 253:
                return DOUYIN_MUSIC;
            case 254:
                return News;
            case 255:
                return IntlRecommendVideo;
            case 256:
                return Unreal;
            case 257:
                return AD_MATERIAL;
            case 901:
                return SINGLE_VIDEO_COLLECTION;
            case 902:
                return SHORT_COLLECTION;
            case 903:
                return MUSIC_ALBUM_COLLECTION;
        }
        // Any code outside the listed cases, such as 13 or 200, falls through to here and yields
        // null, so callers must handle a missing genre.
        return null;
    }
}
