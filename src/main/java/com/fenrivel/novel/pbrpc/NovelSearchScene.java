/*
 * Numbers the kinds of search match as a protobuf enum from 0 to 10. fromValue and the nested
 * adapter map an integer back to its constant, and getValue() supplies the number for encoding.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum NovelSearchScene implements WireEnum {
  /**
   * 未知
   */
  NovelSearchScene_Unknown(0),

  /**
   * 1、精确匹配分类
   */
  ExactlyMatchCategory(1),

  /**
   * 2、模糊匹配分类
   */
  FuzzyMatchCategory(2),

  /**
   * 3，精确匹配书籍
   */
  ExactlyMatchBook(3),

  /**
   * 4，精确匹配作者
   */
  ExactlyMatchAuthor(4),

  /**
   * 5，无结果兜底
   */
  NoResultRetain(5),

  /**
   * 6，热搜
   */
  TopQuery(6),

  /**
   * 7，相似书籍搜索
   */
  MatchSimilarBook(7),

  /**
   * 8，匹配漫剧
   */
  MatchComics(8),

  /**
   * 9，站内匹配不到站外匹配到的书
   */
  MatchSiteMissBook(9),

  MatchPassword(10);

  public static final ProtoAdapter<NovelSearchScene> ADAPTER = new ProtoAdapter_NovelSearchScene();

  /**
   * Wire number for this constant; getValue() hands it to the encoder.
   */
  private final int value;

  private NovelSearchScene(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static NovelSearchScene fromValue(int value) {
    // Every number from 0 to 10 has a constant, so only negative numbers or numbers above 10
    // return null. 0 decodes to NovelSearchScene_Unknown, not to null.
    switch (value) {
      case 0: return NovelSearchScene_Unknown;
      case 1: return ExactlyMatchCategory;
      case 2: return FuzzyMatchCategory;
      case 3: return ExactlyMatchBook;
      case 4: return ExactlyMatchAuthor;
      case 5: return NoResultRetain;
      case 6: return TopQuery;
      case 7: return MatchSimilarBook;
      case 8: return MatchComics;
      case 9: return MatchSiteMissBook;
      case 10: return MatchPassword;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_NovelSearchScene extends EnumAdapter<NovelSearchScene> {
    public ProtoAdapter_NovelSearchScene() {
      super(NovelSearchScene.class);
    }

    @Override
    public NovelSearchScene fromValue(int value) {
      return NovelSearchScene.fromValue(value);
    }
  }
}
