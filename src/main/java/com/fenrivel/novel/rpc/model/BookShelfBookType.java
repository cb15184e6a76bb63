/*
 * Enum of bookshelf item kinds, each with an int code. Gson maps the SerializedName strings, and
 * findByValue maps raw ints.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public enum BookShelfBookType {

    @SerializedName("0")
    Normal(0),

    @SerializedName("1")
    Listen(1),

    @SerializedName("2")
    OutsideBook(2),

    @SerializedName("3")
    ListenMusic(3),

    @SerializedName("4")
    ListenXigua(4),

    @SerializedName("5")
    ComicRead(5),

    @SerializedName("6")
    ListenRadio(6),

    @SerializedName("7")
    ListenDouYin(7),

    @SerializedName("8")
    DouyinPublish(8),

    @SerializedName("9")
    ShortPlay(9),

    @SerializedName("10")
    OffsiteBook(10),

    @SerializedName("11")
    ListenDYCollectMusic(11),

    /**
     * The codes run without gaps from 0 to 11 and then jump to 18 for this constant.
     */
    @SerializedName("18")
    AncientLib(18),
    ;

    private final int value;

    BookShelfBookType(int value) {
      this.value = value;
    }

    /**
     * The explicit switch keeps lookups correct across the gap. findByValue(11) returns
     * ListenDYCollectMusic and findByValue(18) returns AncientLib, while any code from 12 through
     * 17, like any negative code, returns null; a new constant needs a matching case here.
     */
    public static BookShelfBookType findByValue(int value) { 
      switch (value) {
        case 0:
          return Normal;
        case 1:
          return Listen;
        case 2:
          return OutsideBook;
        case 3:
          return ListenMusic;
        case 4:
          return ListenXigua;
        case 5:
          return ComicRead;
        case 6:
          return ListenRadio;
        case 7:
          return ListenDouYin;
        case 8:
          return DouyinPublish;
        case 9:
          return ShortPlay;
        case 10:
          return OffsiteBook;
        case 11:
          return ListenDYCollectMusic;
        case 18:
          return AncientLib;
        default:
          return null;
      }
    }

    public int getValue() {
      return value;
    }
}
