/*
 * Wire enum with two constants whose numbers are what appears on the wire; ADAPTER maps numbers to
 * constants through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 进行某种目的的广播,如iBeacon
 */
public enum BeaconType implements WireEnum {
  Unknown(0),

  IBeacon(1);

  public static final ProtoAdapter<BeaconType> ADAPTER = new ProtoAdapter_BeaconType();

  private final int value;

  BeaconType(int value) {
    this.value = value;
  }

  /**
   * Any number other than 0 or 1 yields null instead of a constant, so callers must handle null.
   */
  public static BeaconType fromValue(int value) {
    switch (value) {
      case 0: return Unknown;
      case 1: return IBeacon;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_BeaconType extends EnumAdapter<BeaconType> {
    public ProtoAdapter_BeaconType() {
      super(BeaconType.class);
    }

    @Override
    public BeaconType fromValue(int value) {
      return BeaconType.fromValue(value);
    }
  }
}
