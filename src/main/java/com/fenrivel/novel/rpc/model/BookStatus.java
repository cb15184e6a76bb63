/*
 * Four book status codes numbered 1 to 4, whose Gson names are the same digits as strings;
 * findByValue and getValue convert between the int and the constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum BookStatus {
    @SerializedName("1") UpShelf(1),

    @SerializedName("2") StayToShelf(2),

    @SerializedName("3") DownShelf(3),

    @SerializedName("4") DownShelfAtDetail(4);


    private final int value;

    private BookStatus(int value) {
        this.value = value;
    }

    /**
     * Unknown ints such as 0 or 5 return null rather than throwing.
     */
    public static com.fenrivel.novel.rpc.model.BookStatus findByValue(int value) {
        switch (value) {
            case 1:
                return UpShelf;
            case 2:
                return StayToShelf;
            case 3:
                return DownShelf;
            case 4:
                return DownShelfAtDetail;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
