package com.fenrivel.novel.rpc.model;

import lib.net.rpc.param.ParamLocation;
import lib.json.serial.annotation.FieldAlias;

@com.bytedance.rpc.annotation.RpcKeep
public class Bluetooth implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamLocation.class;

  /**
   * The aliases fix the wire keys as uppercase BSSID, RSSI and SSID, unlike the lowercase field
   * names.
   */
  @FieldAlias("BSSID")
  public String bSSID;

  @FieldAlias("RSSI")
  public long rSSI;

  public long timestamp;

  @FieldAlias("SSID")
  public String sSID;

  public String uuid;

  public long major;

  public long minor;

  public com.fenrivel.novel.rpc.model.BeaconType beaconType;

  public String rawData;
}
