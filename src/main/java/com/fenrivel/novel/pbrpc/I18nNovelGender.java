/*
 * Maps the protobuf gender numbers -1 to 2 to Java constants and back. The nested EnumAdapter
 * decodes through fromValue, and getValue supplies the number written when encoding.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum I18nNovelGender implements WireEnum {
  /**
   * A negative value is allowed here; as a protobuf int32 enum, -1 encodes as a ten-byte varint.
   */
  UNKNOWN(-1),

  /**
   * 女性向
   */
  FEMALE(0),

  /**
   * 男性向
   */
  MALE(1),

  GENERAL(2);

  public static final ProtoAdapter<I18nNovelGender> ADAPTER = new ProtoAdapter_I18nNovelGender();

  private final int value;

  I18nNovelGender(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static I18nNovelGender fromValue(int value) {
    switch (value) {
    case -1: return UNKNOWN;
    case 0: return FEMALE;
    case 1: return MALE;
    case 2: return GENERAL;
    // Any other number, such as 3, gives null, and the adapter relies on that null to detect an
    // unrecognised value.
    default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_I18nNovelGender extends EnumAdapter<I18nNovelGender> {
    public ProtoAdapter_I18nNovelGender() {
      super(I18nNovelGender.class);
    }

    @Override
    public I18nNovelGender fromValue(int value) {
      return I18nNovelGender.fromValue(value);
    }
  }
}
