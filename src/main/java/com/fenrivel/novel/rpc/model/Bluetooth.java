/*
 * Gson-mapped record of one scanned Bluetooth device or beacon: identifiers, signal value, a
 * timestamp, beacon fields and raw data.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class Bluetooth implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamType.class;

  @SerializedName("BSSID")
  public String bSSID;

  @SerializedName("RSSI")
  public long rSSI;

  public long timestamp;

  @SerializedName("SSID")
  public String sSID;

  public String uuid;

  public long major;

  public long minor;

  /**
   * Holds null when the incoming string matches no BeaconType SerializedName, since Gson yields
   * null for unknown enum names.
   */
  public com.fenrivel.novel.rpc.model.BeaconType beaconType;

  public String rawData;
}
