/*
 * Enum of two beacon kinds coded 0 and 1, used as the beaconType field of Bluetooth.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public enum BeaconType {

    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    IBeacon(1),
    ;

    private final int value;

    BeaconType(int value) {
      this.value = value;
    }

    /**
     * Any code other than 0 or 1 yields null, not Unknown, so an unrecognised value and the
     * Unknown constant stay distinct.
     */
    public static BeaconType findByValue(int value) { 
      switch (value) {
        case 0:
          return Unknown;
        case 1:
          return IBeacon;
        default:
          return null;
      }
    }

    public int getValue() {
      return value;
    }
}
