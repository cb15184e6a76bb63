/*
 * States whether an item's audio can be used: 0 when the content passes compliance, 1 while the
 * content is being verified, and 2 when no TTS data exists.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ItemAudioAvailability {
    /**
     * 内容合规,可用
     */
    @SerializedName("0")
    Available(0),
    /**
     * 内容合法性校验
     */
    @SerializedName("1")
    ContentVerifying(1),
    /**
     * 无tts数据
     */
    @SerializedName("2")
    NoTtsData(2),
    ;

    private final int value;

    private ItemAudioAvailability(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only code 0 maps to Available. Codes outside 0..2 return null, which is distinct from every
     * constant, including Available.
     */
    public static ItemAudioAvailability findByValue(int value) {
        switch (value) {
            default:
                return null;

            case 0:
                return Available;

            case 1:
                return ContentVerifying;

            case 2:
                return NoTtsData;
        }
    }
}
