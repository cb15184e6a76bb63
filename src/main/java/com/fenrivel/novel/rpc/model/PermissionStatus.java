package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * iOS and Android values share one enum and never overlap. Declaration order differs from numeric
 * order, so ordinal() is not the value.
 */
@RpcKeep
public enum PermissionStatus {
  @SerializedName("10")
  EIOSWhenInUse(10),
  @SerializedName("20")
  EIOSAlways(20),
  @SerializedName("30")
  EIOSNotDetermined(30),
  @SerializedName("40")
  EIOSDenied(40),
  @SerializedName("50")
  EIOSRestricted(50),
  @SerializedName("60")
  EIOSDisabled(60),
  // iOS values end, Android values start
  @SerializedName("1")
  EAndroidOK(1),
  @SerializedName("3")
  EAndroidWhenInUse(3),
  @SerializedName("5")
  EAndroidAlways(5),
  @SerializedName("71")
  EAndroidNO(71),;

  private final int value;

  private PermissionStatus(int value) {
    this.value = value;
  }

  /**
   * Returns the integer value of this constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Finds the constant with the given integer value.
   * @return null if the value is not found.
   */
  public static PermissionStatus findByValue(int value) { 
    // Cases run in numeric order, not declaration order. 0 and any gap, such as 2, return null.
    switch (value) {
      case 1:
        return EAndroidOK;
      case 3:
        return EAndroidWhenInUse;
      case 5:
        return EAndroidAlways;
      case 10:
        return EIOSWhenInUse;
      case 20:
        return EIOSAlways;
      case 30:
        return EIOSNotDetermined;
      case 40:
        return EIOSDenied;
      case 50:
        return EIOSRestricted;
      case 60:
        return EIOSDisabled;
      case 71:
        return EAndroidNO;
      default:
        return null;
    }
  }
}
