/*
 * Numbers the tab types as a protobuf enum in separate ranges: 0 to 9, 20 to 22, 40 to 45, then
 * 60, 61 and 80. fromValue turns an integer back into its constant, and the nested adapter
 * delegates to it. getValue() supplies the number that is written when a tab type is encoded.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum NovelTabType implements WireEnum {
  /**
   * 女频
   */
  NovelTabType_FEMALE(0),

  /**
   * 男频
   */
  NovelTabType_MALE(1),

  /**
   * 推荐
   */
  NovelTabType_RECOMMEND(2),

  NEW_BOOK(3),

  /**
   * 视频
   */
  VIDEO(4),

  /**
   * 音频
   */
  AUDIO(5),

  /**
   * 出版
   */
  PUBLICATION(6),

  /**
   * 默认
   */
  WD_DEFAULT(7),

  /**
   * 有声书
   */
  AUDIO_BOOK(8),

  FEED_MIX(9),

  COMIC_RECOMMEND(20),

  /**
   * 漫剧分类页面展示
   */
  NovelTabType_COMIC_CATEGORY(21),

  /**
   * 漫剧 排行榜
   */
  COMIC_RANK_LIST(22),

  AUDIO_RECOMMEND(40),

  /**
   * 音频分类页面展示
   */
  AUDIO_CATEGORY(41),

  /**
   * 音频排行榜
   */
  AUDIO_RANK_LIST(42),

  /**
   * 音频男生频道
   */
  AUDIO_MALE(43),

  /**
   * 音频女生频道
   */
  AUDIO_FEMALE(44),

  /**
   * 音频落地页
   */
  AUDIO_LANDING(45),

  /**
   * 短故事专辑排行榜
   */
  NovelTabType_STORY_ALBUM_RANK_LIST(60),

  /**
   * 短故事专辑分类排行榜
   */
  NovelTabType_STORY_ALBUM_CATEGORY_RANK_LIST(61),
  
  PLAYLET_HOMEPAGE(80);

  public static final ProtoAdapter<NovelTabType> ADAPTER = new ProtoAdapter_NovelTabType();

  /**
   * Wire number set by the declaration and returned by getValue().
   */
  private final int value;

  private NovelTabType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static NovelTabType fromValue(int value) {
    // The cases follow no numeric order, but each of the 22 declared numbers appears exactly once.
    // A number in a gap, such as 10, 23 or 46, returns null, which the adapter treats as
    // unrecognised.
    switch (value) {
      case 0: return NovelTabType_FEMALE;
      case 1: return NovelTabType_MALE;
      case 2: return NovelTabType_RECOMMEND;
      case 3: return NEW_BOOK;
      case 4: return VIDEO;
      case 5: return AUDIO;
      case 6: return PUBLICATION;
      case 7: return WD_DEFAULT;
      case 8: return AUDIO_BOOK;
      case 9: return FEED_MIX;
      case 40: return AUDIO_RECOMMEND;
      case 41: return AUDIO_CATEGORY;
      case 42: return AUDIO_RANK_LIST;
      case 43: return AUDIO_MALE;
      case 44: return AUDIO_FEMALE;
      case 45: return AUDIO_LANDING;
      case 20: return COMIC_RECOMMEND;
      case 21: return NovelTabType_COMIC_CATEGORY;
      case 22: return COMIC_RANK_LIST;
      case 60: return NovelTabType_STORY_ALBUM_RANK_LIST;
      case 61: return NovelTabType_STORY_ALBUM_CATEGORY_RANK_LIST;
      case 80: return PLAYLET_HOMEPAGE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_NovelTabType extends EnumAdapter<NovelTabType> {
    public ProtoAdapter_NovelTabType() {
      super(NovelTabType.class);
    }

    /**
     * Delegating keeps the adapter's mapping identical to the public fromValue, so a new case
     * added there is picked up here too.
     */
    @Override
    public NovelTabType fromValue(int value) {
      return NovelTabType.fromValue(value);
    }
  }
}
