/*
 * Enum of three statuses with fixed wire numbers 1 to 3, plus an adapter that maps numbers back to
 * constants through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum HomeUserStatus implements WireEnum {
  /**
   * The numbers, not the constant names or their order, are what goes on the wire, so they must
   * stay unchanged.
   */
  Normal(1),

  Cancle(2),

  Notexist(3);

  public static final ProtoAdapter<HomeUserStatus> ADAPTER = new ProtoAdapter_HomeUserStatus();

  private final int value;

  HomeUserStatus(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static HomeUserStatus fromValue(int value) {
    switch (value) {
      case 1: return Normal;
      case 2: return Cancle;
      case 3: return Notexist;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_HomeUserStatus extends EnumAdapter<HomeUserStatus> {
    public ProtoAdapter_HomeUserStatus() {
      super(HomeUserStatus.class);
    }

    @Override
    public HomeUserStatus fromValue(int value) {
      return HomeUserStatus.fromValue(value);
    }
  }
}
