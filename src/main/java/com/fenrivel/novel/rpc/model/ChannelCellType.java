/*
 * Wire enum for channel cell kinds: Data is -1 and the rest run 1 to 20 without gaps, each mapped
 * by Gson to its number as text and converted to and from int by getValue and findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ChannelCellType {
    /**
     * Data is the only negative value; Gson reads and writes it as the text "-1".
     */
    @SerializedName("-1")
    Data(-1),
    @SerializedName("1")
    Banner(1),
    @SerializedName("2")
    Navi(2),
    @SerializedName("3")
    Entry(3),
    @SerializedName("4")
    ReadHistory(4),
    @SerializedName("5")
    HotRec(5),
    @SerializedName("6")
    Books1_3(6),
    @SerializedName("7")
    GenderInit(7),
    @SerializedName("8")
    BookWaterFall(8),
    @SerializedName("9")
    ChapterWaterFall(9),
    @SerializedName("10")
    LimitFree(10),
    @SerializedName("11")
    Audio(11),
    @SerializedName("12")
    AddChannel(12),
    @SerializedName("13")
    BookShelf(13),
    @SerializedName("14")
    DragMore(14),
    @SerializedName("15")
    GenderAdjust(15),
    @SerializedName("16")
    HotZone(16),
    @SerializedName("17")
    TopCategory(17),
    @SerializedName("18")
    Rank(18),
    @SerializedName("19")
    Video(19),
    @SerializedName("20")
    HomePageRank(20);

    private final int value;

    private ChannelCellType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ChannelCellType findByValue(int value) {
        switch (value) {
            // No case handles 0: findByValue(0) falls to default and returns null, as do 21 and
            // above.
            case -1:
                return Data;
            case 1:
                return Banner;
            case 2:
                return Navi;
            case 3:
                return Entry;
            case 4:
                return ReadHistory;
            case 5:
                return HotRec;
            case 6:
                return Books1_3;
            case 7:
                return GenderInit;
            case 8:
                return BookWaterFall;
            case 9:
                return ChapterWaterFall;
            case 10:
                return LimitFree;
            case 11:
                return Audio;
            case 12:
                return AddChannel;
            case 13:
                return BookShelf;
            case 14:
                return DragMore;
            case 15:
                return GenderAdjust;
            case 16:
                return HotZone;
            case 17:
                return TopCategory;
            case 18:
                return Rank;
            case 19:
                return Video;
            case 20:
                return HomePageRank;
            default:
                // Unknown numbers give null, not an exception, so callers must null-check the
                // result before switching on it.
                return null;
        }
    }
}
