/*
 * Three line styles numbered 0 to 2, each carrying that number as its Gson name; getValue and
 * findByValue convert between the int and the constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum BookmarkLineType {
    @SerializedName("0") StraightLine(0),

    @SerializedName("1") WavyLine(1),

    @SerializedName("2") MarkerLine(2);


    private final int value;

    private BookmarkLineType(int value) {
        this.value = value;
    }

    /**
     * Because 0 is a real code here, findByValue(0) gives StraightLine, not null; only ints
     * outside 0 to 2 give null.
     */
    public static com.fenrivel.novel.rpc.model.BookmarkLineType findByValue(int value) {
        switch (value) {
            case 0:
                return StraightLine;
            case 1:
                return WavyLine;
            case 2:
                return MarkerLine;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
