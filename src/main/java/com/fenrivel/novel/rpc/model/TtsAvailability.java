/*
 * Lists five availability states, codes 0 to 4; 0 is Available and each other code names a reason
 * it is not. findByValue and getValue convert between code and constant.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum TtsAvailability {
    @SerializedName(value = "0")
    Available(0),// 0可用,
    @SerializedName(value = "1")
    NoTtsData(1),// 1无音频数据
    @SerializedName(value = "2")
    RegionDisabled(2),// 2区域策略限制
    @SerializedName(value = "3")
    LackCopyright(3),// 3缺少版权
    @SerializedName(value = "4")
    LanguageNotSupported(4);// 4不支持该语言

    private final int value;

    private TtsAvailability(int theValue) {
        value = theValue;
    }

    public static TtsAvailability findByValue(int value) {
        switch (value) {
            case 0 :
                return Available;
            case 1 :
                return NoTtsData;
            case 2 :
                return RegionDisabled;
            case 3 :
                return LackCopyright;
            case 4 :
                return LanguageNotSupported;
            // An unknown code returns null, not Available, so a null check must come before
            // treating the result as available.
            default :
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
