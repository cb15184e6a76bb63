package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
@RpcKeep
public enum I18nNovelGenre {
    @SerializedName("0")
    NOVEL(0),
    @SerializedName("1")
    COMIC(1),
    @SerializedName("2")
    AUDIO(2),
    @SerializedName("3")
    CP_SHORT_PLAY(3),
    ;

    private final int value;

    I18nNovelGenre(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for a number without a constant.
     */
    public static I18nNovelGenre findByValue(int value) {
        switch (value) {
            case 0:
                return NOVEL;
            case 1:
                return COMIC;
            case 2:
                return AUDIO;
            case 3:
                return CP_SHORT_PLAY;
            default:
                return null;
        }
    }
}
