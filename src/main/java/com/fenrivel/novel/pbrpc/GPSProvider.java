/*
 * Maps five location-provider constants to fixed wire numbers 1 to 5 and back, with a nested
 * EnumAdapter that GPS uses to read and write its provider field.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GPSProvider implements WireEnum {
  AMap(1),

  Google(2),

  /**
   * android系统定位
   */
  AndroidSystem(3),

  /**
   * ios 定位
   */
  IOSSystem(4),

  ByteLocation(5);

  public static final ProtoAdapter<GPSProvider> ADAPTER = new ProtoAdapter_GPSProvider();

  /**
   * This is the number sent on the wire, so changing it changes how already encoded data decodes.
   */
  private final int value;

  GPSProvider(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static GPSProvider fromValue(int value) {
    // Returns null for any other number, including 0. The adapter then raises
    // EnumConstantNotFoundException, which GPS.decode turns into an unknown field.
    switch (value) {
      case 1: return AMap;
      case 2: return Google;
      case 3: return AndroidSystem;
      case 4: return IOSSystem;
      case 5: return ByteLocation;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_GPSProvider extends EnumAdapter<GPSProvider> {
    public ProtoAdapter_GPSProvider() {
      super(GPSProvider.class);
    }

    @Override
    public GPSProvider fromValue(int value) {
      return GPSProvider.fromValue(value);
    }
  }
}
