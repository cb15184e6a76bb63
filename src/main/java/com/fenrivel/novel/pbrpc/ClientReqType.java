/*
 * Maps each client request kind to the integer code sent on the wire, 0 to 7, and supplies the
 * Wire adapter that turns those codes back into constants through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ClientReqType implements WireEnum {
  ClientReqType_Unknown(0),

  Refresh(1),

  /**
   * 加载更多
   */
  LoadMore(2),

  Open(3),

  /**
   * 其他
   */
  Other(4),

  InterestCallback(5),

  GenderRecover(6),

  /**
   * first open
   */
  FirstOpen(7);

  public static final ProtoAdapter<ClientReqType> ADAPTER = new ProtoAdapter_ClientReqType();

  private final int value;

  ClientReqType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ClientReqType fromValue(int value) {
    // Codes outside the listed cases, such as 8 or -1, give null rather than an exception, so
    // callers must handle a code with no constant here.
    switch (value) {
      case 0: return ClientReqType_Unknown;
      case 1: return Refresh;
      case 2: return LoadMore;
      case 3: return Open;
      case 4: return Other;
      case 5: return InterestCallback;
      case 6: return GenderRecover;
      case 7: return FirstOpen;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_ClientReqType extends EnumAdapter<ClientReqType> {
    public ProtoAdapter_ClientReqType() {
      super(ClientReqType.class);
    }

    @Override
    public ClientReqType fromValue(int value) {
      return ClientReqType.fromValue(value);
    }
  }
}
