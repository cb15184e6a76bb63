/*
 * Maps six location-source kinds to the wire integers 1 to 6, with an EnumAdapter that converts
 * between numbers and constants through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum Source implements WireEnum {
  Source_GPS(1),

  Source_WiFi(2),

  BaseStation(3),

  Network(4),

  Approximate(5),

  Source_IP(6);

  public static final ProtoAdapter<Source> ADAPTER = new ProtoAdapter_Source();

  private final int value;

  Source(int value) {
    this.value = value;
  }

  /**
   * Returns null for any number outside 1 to 6, and the adapter below passes that null on as the
   * sign that no constant matches.
   */
  public static Source fromValue(int value) {
    switch (value) {
      case 1: return Source_GPS;
      case 2: return Source_WiFi;
      case 3: return BaseStation;
      case 4: return Network;
      case 5: return Approximate;
      case 6: return Source_IP;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_Source extends EnumAdapter<Source> {
    public ProtoAdapter_Source() {
      super(Source.class);
    }

    @Override
    public Source fromValue(int value) {
      return Source.fromValue(value);
    }
  }
}
