/*
 * Point of interest carrying ids from several sources, type codes, name, flags, confidence,
 * distance, scores and a timestamp. All of them sit under capitalized JSON keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PoiInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  @SerializedName("AwemeID")
  public String awemeID;

  @SerializedName("AmapID")
  public String amapID;

  @SerializedName("Typecode")
  public String typecode;

  @SerializedName("AwemeTypeCode")
  public String awemeTypeCode;

  @SerializedName("LocationID")
  public String locationID;

  @SerializedName("Name")
  public String name;

  /**
   * Booleans default to false when their keys are missing, so false cannot be told apart from
   * absent.
   */
  @SerializedName("IsHotEnterPoi")
  public boolean isHotEnterPoi;

  /**
   * Confidence, Distance and EvaluateScore are doubles, while MerchantStatus and QualityScore are
   * longs. Missing keys leave 0.
   */
  @SerializedName("Confidence")
  public double confidence;

  @SerializedName("Distance")
  public double distance;

  @SerializedName("MerchantStatus")
  public long merchantStatus;

  @SerializedName("Source")
  public String source;

  @SerializedName("EvaluateScore")
  public double evaluateScore;

  @SerializedName("HasService")
  public boolean hasService;

  @SerializedName("QualityScore")
  public long qualityScore;

  @SerializedName("Timestamp")
  public long timestamp;
}
