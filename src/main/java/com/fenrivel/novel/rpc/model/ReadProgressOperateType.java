/*
 * Lists the kinds of reading or listening activity a progress record can describe, with contiguous
 * codes 0 to 19. Gson writes each constant as the quoted code, getValue gives the int form, and
 * findByValue maps a raw int back to the constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
@SuppressWarnings("unused")
public enum ReadProgressOperateType {
  @SerializedName("0")
  Read(0),
  @SerializedName("1")
  Listen(1),
  @SerializedName("2")
  ListenMusic(2),
  @SerializedName("3")
  ListenXigua(3),
  @SerializedName("4")
  ReadComic(4),
  @SerializedName("5")
  ReadNovel(5),
  @SerializedName("6")
  ListenRadio(6),
  /**
   * 听抖音用户的书
   */
  @SerializedName("7")
  ListenDouyinUser(7),
  /**
   * 听我们给抖音的推荐
   */
  @SerializedName("8")
  ListenDouyinRecommend(8),
  @SerializedName("9")
  ReadComicByVolume(9),
  /**
   * 视频推荐我们的书
   */
  @SerializedName("10")
  VideoPushBookToRecommend(10),
  /**
   * 短剧
   */
  @SerializedName("11")
  ShortPlay(11),
  @SerializedName("12")
  ReadPublish(12),
  /**
   * 从ugc的歌单听
   */
  @SerializedName("13")
  ListenUgcSongBook(13),
  @SerializedName("14")
  ListenSingleNews(14),
  @SerializedName("15")
  ReadOffsiteBook(15),
  @SerializedName("16")
  ListenSingleNewsUser(16),
  @SerializedName("17")
  ListenDYCollectMusic(17),
  @SerializedName("18")
  AncientLib(18),

  /**
   * Holds the last code, 19. A new constant needs a matching SerializedName string, a constructor
   * value and a new case in findByValue to round-trip.
   */
  @SerializedName("19")
  ADMaterial(19);

  ReadProgressOperateType(int value) {
    this.value = value;
  }
  /**
   * The code stored here is what goes on the wire. It equals ordinal() for each constant only
   * because the constants are declared in code order 0 to 19, so reordering or inserting constants
   * would split the two.
   */
  private final int value;
  public int getValue() {
    return this.value;
  }
  /**
   * Each case returns the constant whose code matches, one per value from 0 to 19. Any other
   * input, for example 20 or -1, falls through to null, so callers must handle an unknown activity
   * code.
   */
  public static ReadProgressOperateType findByValue(int value) {
    switch (value) {
      case 0: {
        return ReadProgressOperateType.Read;
      }
      case 1: {
        return ReadProgressOperateType.Listen;
      }
      case 2: {
        return ReadProgressOperateType.ListenMusic;
      }
      case 3: {
        return ReadProgressOperateType.ListenXigua;
      }
      case 4: {
        return ReadProgressOperateType.ReadComic;
      }
      case 5: {
        return ReadProgressOperateType.ReadNovel;
      }
      case 6: {
        return ReadProgressOperateType.ListenRadio;
      }
      case 7: {
        return ReadProgressOperateType.ListenDouyinUser;
      }
      case 8: {
        return ReadProgressOperateType.ListenDouyinRecommend;
      }
      case 9: {
        return ReadProgressOperateType.ReadComicByVolume;
      }
      case 10: {
        return ReadProgressOperateType.VideoPushBookToRecommend;
      }
      case 11: {
        return ReadProgressOperateType.ShortPlay;
      }
      case 12: {
        return ReadProgressOperateType.ReadPublish;
      }
      case 13: {
        return ReadProgressOperateType.ListenUgcSongBook;
      }
      case 14: {
        return ReadProgressOperateType.ListenSingleNews;
      }
      case 15: {
        return ReadProgressOperateType.ReadOffsiteBook;
      }
      case 16: {
        return ReadProgressOperateType.ListenSingleNewsUser;
      }
      case 17: {
        return ReadProgressOperateType.ListenDYCollectMusic;
      }
      case 18: {
        return ReadProgressOperateType.AncientLib;
      }
      case 19: {
        return ReadProgressOperateType.ADMaterial;
      }
      default: {
        return null;
      }
    }
  }

}
