/*
 * Defines DETAIL to SEARCH as a protobuf enum numbered 1 to 5, with an adapter that decodes
 * through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum NovelScene implements WireEnum {
  DETAIL(1),

  SHARE(2),

  BOOKSHELF(3),

  READER(4),

  SEARCH(5);

  public static final ProtoAdapter<NovelScene> ADAPTER = new ProtoAdapter_NovelScene();

  /**
   * Wire number, returned by getValue() for encoding.
   */
  private final int value;

  private NovelScene(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static NovelScene fromValue(int value) {
    switch (value) {
      case 1: return DETAIL;
      case 2: return SHARE;
      case 3: return BOOKSHELF;
      case 4: return READER;
      case 5: return SEARCH;
      // 0, negatives and any number above 5 have no constant and return null.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_NovelScene extends EnumAdapter<NovelScene> {
    public ProtoAdapter_NovelScene() {
      super(NovelScene.class);
    }

    @Override
    public NovelScene fromValue(int value) {
      return NovelScene.fromValue(value);
    }
  }
}
