/*
 * Enumerates feedback origins with fixed int codes 0 to 4; Gson maps each constant to and from the
 * string in its SerializedName, and findByValue maps a raw int back to a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum FeedbackSource {
    
    @SerializedName("0")
    BookRate(0),
    
    @SerializedName("1")
    ContentError(1),
    
    @SerializedName("2")
    AudioTTS(2),
    
    @SerializedName("3")
    LongPress(3),
    
    @SerializedName("4")
    UserHomePageReport(4);

    private final int value;

    FeedbackSource(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Example: findByValue(3) gives LongPress, while findByValue(5) or -1 falls to default and
     * gives null.
     */
    public static FeedbackSource findByValue(int value) {
        switch (value) {
            case 0:
                return BookRate;
            case 1:
                return ContentError;
            case 2:
                return AudioTTS;
            case 3:
                return LongPress;
            case 4:
                return UserHomePageReport;
            default:
                return null;
        }
    }
}
