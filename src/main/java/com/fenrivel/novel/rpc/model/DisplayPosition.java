package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum DisplayPosition {
    @b_2("0")
    BookStore(0),
    @b_2("1")
    BookShelf(1),
    @b_2("2")
    SearchStart(2),
    @b_2("3")
    SearchResult(3),
    @b_2("4")
    SearchResultEmpty(4),
    @b_2("5")
    BookEnd(5),
    /**
     * Declared seventh, so ordinal() is 6 while getValue() is 9. Store getValue(), never the
     * ordinal.
     */
    @b_2("9")
    BottomCategory(9),
    @b_2("10")
    CommonPlan(10),
    @b_2("11")
    ColdStart(11);

    DisplayPosition(int value) {
        this.value = value;
    }

    private final int value;

    /**
     * Values 6 to 8 have no constant, so findByValue(6) returns null, as does any other unlisted
     * value.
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
