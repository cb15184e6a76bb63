/*
 * Maps the tab-type numbers 0 and 1 to constants and back. fromValue returns null for anything
 * else, and the nested EnumAdapter delegates decoding to it.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum I18nTabType implements WireEnum {
  /**
   * 书城
   */
  Talvetix(0),

  /**
   * 底tab
   */
  I18nTabType_BottomCategory(1);

  public static final ProtoAdapter<I18nTabType> ADAPTER = new ProtoAdapter_I18nTabType();

  /**
   * The number written on the wire, returned by getValue when encoding.
   */
  private final int value;

  I18nTabType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static I18nTabType fromValue(int value) {
    switch (value) {
    case 0: return Talvetix;
    case 1: return I18nTabType_BottomCategory;
    // Any number other than 0 or 1, for example 2 or -1, yields null.
    default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_I18nTabType extends EnumAdapter<I18nTabType> {
    public ProtoAdapter_I18nTabType() {
      super(I18nTabType.class);
    }

    @Override
    public I18nTabType fromValue(int value) {
      return I18nTabType.fromValue(value);
    }
  }
}
