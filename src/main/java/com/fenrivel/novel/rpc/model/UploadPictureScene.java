/*
 * Enumerates picture upload scenes, each tied to an int. Gson writes each constant as the string
 * in its @SerializedName, for example "2" for UserFeedback.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum UploadPictureScene {
    @SerializedName("1")
    UserAvatar(1),
    @SerializedName("2")
    UserFeedback(2),
    @SerializedName("3")
    JSB(3),
    ;

    private final int value;

    private UploadPictureScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps a number back to its constant, so findByValue(3) gives JSB, and any value outside 1 to
     * 3, such as 0 or 4, gives null.
     */
    public static UploadPictureScene findByValue(int value) {
        switch (value) {
            case 1: return UserAvatar;
            case 2: return UserFeedback;
            case 3: return JSB;
            default: return null;
        }
    }
}
