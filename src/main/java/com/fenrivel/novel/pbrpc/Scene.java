/*
 * Names the request scene as a Wire enum, mapping each constant to its fixed wire number 0 to 3
 * and mapping numbers back to constants.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum Scene implements WireEnum {
  /**
   * 默认, 普通场景
   */
  Common(0),

  /**
   * 新用户模式
   */
  NewUserMode(1),

  /**
   * 是否儿童模式
   */
  Child(2),

  /**
   * 设备标识id生成
   */
  DeviceIdGenerator(3);

  public static final ProtoAdapter<Scene> ADAPTER = new ProtoAdapter_Scene();

  /**
   * The constant's wire number, returned by getValue when the enum is encoded.
   */
  private final int value;

  Scene(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Scene fromValue(int value) {
    // Numbers outside 0 to 3 give null, which Wire's EnumAdapter reports as an unknown constant.
    switch (value) {
      case 0: return Common;
      case 1: return NewUserMode;
      case 2: return Child;
      case 3: return DeviceIdGenerator;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_Scene extends EnumAdapter<Scene> {
    public ProtoAdapter_Scene() {
      super(Scene.class);
    }

    @Override
    public Scene fromValue(int value) {
      // Delegates to the static lookup so the adapter and callers share one mapping; a new
      // constant needs a matching case there.
      return Scene.fromValue(value);
    }
  }
}
