/*
 * Enumerates display positions, each bound to a fixed wire integer. Gson converts through the
 * SerializedName text, and findByValue maps raw ints back to constants.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum DisplayPosition {
    @SerializedName("0")
    BookStore(0),
    @SerializedName("1")
    BookShelf(1),
    @SerializedName("2")
    SearchStart(2),
    @SerializedName("3")
    SearchResult(3),
    @SerializedName("4")
    SearchResultEmpty(4),
    @SerializedName("5")
    BookEnd(5),
    /**
     * The numbering skips 6 to 8, so BottomCategory is 9 while its ordinal() is 6; use getValue,
     * not ordinal(), for the wire value.
     */
    @SerializedName("9")
    BottomCategory(9),
    @SerializedName("10")
    CommonPlan(10),
    @SerializedName("11")
    ColdStart(11);

    DisplayPosition(int value) {
        this.value = value;
    }

    private final int value;

    /**
     * Ints outside the nine listed values return null, for example findByValue(7), so check the
     * result before using it.
     */
    public static DisplayPosition findByValue(int value) {
        switch (value) {
            case 0:
                return BookStore;
            case 1:
                return BookShelf;
            case 2:
                return SearchStart;
            case 3:
                return SearchResult;
            case 4:
                return SearchResultEmpty;
            case 5:
                return BookEnd;
            case 9:
                return BottomCategory;
            case 10:
                return CommonPlan;
            case 11:
                return ColdStart;
            default:
                return null;
        }
    }
    public int getValue() {
        return value;
    }
}
